/*
 * Stand-in for the app's back-end server: answers each request from files in a folder
 * (the real HTTP back-end can't be had). The answer to "/a/b" is the file <folder>/a/b,
 * or <folder>/a/b.json; anything else is 404. Each request is logged as one
 * tab-separated line: METHOD, path, query, form fields/parts, status.
 *
 * Run: java BackendStandIn.java <answers folder> <port> [<log file>]
 * (the log file defaults to backend-requests.log in the current directory).
 */
package com.selranex.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile(";\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    private final File folder;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Writer log;

    private BackendStandIn(File folder, int port, File logFile) throws IOException {
        this.folder = folder.getCanonicalFile();
        this.log = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8);
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static BackendStandIn start(File folder, int port, File log) throws IOException {
        return new BackendStandIn(folder, port, log);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (this) {
            try { log.close(); } catch (IOException ignored) { }
        }
    }

    public static void main(String[] args) throws Exception {
        if (args.length < 2) {
            System.err.println("usage: BackendStandIn <answers folder> <port> [<log file>]");
            System.exit(2);
        }
        File logFile = new File(args.length > 2 ? args[2] : "backend-requests.log");
        BackendStandIn s = start(new File(args[0]), Integer.parseInt(args[1]), logFile);
        System.out.println("backend stand-in on " + s.baseUrl() + "/ answering from " + s.folder);
        Thread.currentThread().join(); // run until killed
    }

    /**
     * The path alone picks the answer: method, query and body go only into the log and never
     * change status or content, so a POST to /a/b gets the same file as a GET.
     */
    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = readAll(ex.getRequestBody());
            String path = ex.getRequestURI().getPath(); // already percent-decoded
            String query = ex.getRequestURI().getRawQuery();
            File file = find(path == null ? "" : path);
            int status;
            byte[] answer;
            if (file != null) {
                status = 200;
                answer = Files.readAllBytes(file.toPath());
                ex.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            } else {
                status = 404;
                answer = ("not found: " + path + "\n").getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
            }
            logLine(ex.getRequestMethod(), path, query == null ? "-" : query,
                    fields(ex.getRequestHeaders().getFirst("Content-Type"), body), status);
            if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
                ex.getResponseHeaders().set("Content-Length", String.valueOf(answer.length));
                ex.sendResponseHeaders(status, -1);
            } else {
                ex.sendResponseHeaders(status, answer.length);
                OutputStream out = ex.getResponseBody();
                out.write(answer);
                out.close();
            }
        } finally {
            ex.close();
        }
    }

    /** The answer file for a request path, or null: exact path first, then path + ".json". */
    private File find(String path) throws IOException {
        if (path.contains("..")) return null;
        String rel = path.startsWith("/") ? path.substring(1) : path;
        for (String candidate : new String[] {rel, rel + ".json"}) {
            if (candidate.isEmpty()) continue;
            File f = new File(folder, candidate).getCanonicalFile();
            if (f.isFile() && f.getPath().startsWith(folder.getPath() + File.separator)) return f;
        }
        return null;
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".json")) return "application/json; charset=utf-8";
        if (n.endsWith(".html") || n.endsWith(".htm")) return "text/html; charset=utf-8";
        if (n.endsWith(".txt")) return "text/plain; charset=utf-8";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** The request's form fields and parts as "a=1&b=@file", "body:<n bytes>" or "-". */
    private static String fields(String contentType, byte[] body) throws IOException {
        String ct = contentType == null ? "" : contentType.toLowerCase(Locale.ROOT);
        List<String> out = new ArrayList<String>();
        if (ct.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                out.add(URLDecoder.decode(name, "UTF-8") + "=" + URLDecoder.decode(value, "UTF-8"));
            }
        } else if (ct.startsWith("multipart/form-data")) {
            Matcher b = BOUNDARY.matcher(contentType);
            if (b.find()) out.addAll(parts(body, b.group(1) != null ? b.group(1) : b.group(2)));
        }
        if (!out.isEmpty()) return String.join("&", out);
        return body.length > 0 ? "body:" + body.length + " bytes" : "-";
    }

    /** Splits a multipart body on its boundary; ISO-8859-1 keeps bytes and chars one to one. */
    private static List<String> parts(byte[] body, String boundary) {
        List<String> out = new ArrayList<String>();
        String[] chunks = new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote("--" + boundary), -1);
        for (int i = 1; i < chunks.length; i++) { // chunks[0] is the preamble
            String part = chunks[i];
            if (part.startsWith("--")) break; // closing delimiter
            if (part.startsWith("\r\n")) part = part.substring(2);
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String disposition = "";
            for (String header : part.substring(0, split).split("\r\n")) {
                if (header.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                    disposition = header.substring("content-disposition:".length());
                }
            }
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(disposition);
            Matcher file = FILENAME.matcher(disposition);
            String n = utf8(name.find() ? name.group(1) : "?");
            out.add(file.find() ? n + "=@" + utf8(file.group(1))
                                : n + "=" + utf8(content));
        }
        return out;
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        in.close();
        return buf.toByteArray();
    }

    private synchronized void logLine(String method, String path, String query, String fields, int status) {
        try {
            log.write(method + "\t" + oneLine(path) + "\t" + oneLine(query) + "\t" + oneLine(fields) + "\t" + status + "\n");
            log.flush();
        } catch (IOException e) {
            System.err.println("backend stand-in: cannot write log: " + e);
        }
    }

    private static String oneLine(String s) {
        return s == null ? "-" : s.replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n");
    }
}
