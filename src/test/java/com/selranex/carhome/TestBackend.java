package com.selranex.carhome;

import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.daltevex.tcraftlib.app.LogConfig;
import com.daltevex.tcraftlib.net.HttpClient;
import com.selranex.backend.BackendStandIn;
import com.selranex.carhome.config.ApiConfig;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The back-end stand-in for tests: one server per sandbox, its answers folder emptied by each start().
 */
public final class TestBackend {

    private static BackendStandIn server;
    private static File folder;
    private static File log;

    private TestBackend() {
    }

    /**
     * A new server for each test, so that a request left over from an earlier test can't reach its log; FileProvider
     * forgets the earlier test's shared folders.
     */
    public static String start() throws IOException {
        if (server != null) {
            server.stop();
            clear(folder);
        }
        folder = Files.createTempDirectory("answers").toFile();
        log = File.createTempFile("requests", ".log");
        server = BackendStandIn.start(folder, 0, log);
        try {
            Field client = HttpClient.class.getDeclaredField("instance");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty(ApiConfig.BASE_URL_PROPERTY, server.baseUrl());
        ApiConfig.init(RuntimeEnvironment.getApplication());
        LogConfig.apply(new LogConfig.Builder().setBaseUrl(server.baseUrl()));
        return server.baseUrl();
    }

    public static void answer(String path, String body) throws IOException {
        answer(path, body.getBytes(StandardCharsets.UTF_8));
    }

    public static void answer(String path, byte[] body) throws IOException {
        File file = new File(folder, path.startsWith("/") ? path.substring(1) : path);
        file.getParentFile().mkdirs();
        // Written beside it and moved in, so a request in flight never reads a half-written answer.
        File part = new File(file.getPath() + ".part");
        Files.write(part.toPath(), body);
        Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    /** One line per request: method, path, query, form fields, status (tab-separated). */
    public static List<String> requests() throws IOException {
        return Files.readAllLines(log.toPath(), StandardCharsets.UTF_8);
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 30 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the list shows n rows of its adapter's data (an empty view counts as a child, not as a row). */
    public static boolean showsRows(RecyclerView list, int n) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        int rows = adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size()
                : adapter == null ? 0 : adapter.getItemCount();
        return rows == n && list.getChildCount() >= n;
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clear(file);
            }
            file.delete();
        }
    }
}
