/*
 * Shows no layout of its own, unlike Matisse's album grid; after recreation it does not relaunch
 * the picker and restores only the pending camera file.
 */
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for Matisse 0.5.x (not served): the screen behind {@code forResult}. It opens the
 * system picker for the chosen types (offering the camera too when capture is on), copies each
 * picked item to a file in the cache, and answers with the uris and file paths of the selection.
 */
public class MatisseActivity extends Activity {
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";
    /**
     * Matisse keeps these options in its SelectionSpec singleton, not in intent extras.
     */
    public static final String EXTRA_MIME_TYPES = "extra_mime_types";
    public static final String EXTRA_MAX_SELECTABLE = "extra_max_selectable";
    public static final String EXTRA_CAPTURE_PUBLIC = "extra_capture_public";
    public static final String EXTRA_CAPTURE_AUTHORITY = "extra_capture_authority";
    public static final String EXTRA_CAPTURE_DIRECTORY = "extra_capture_directory";
    private static final String STATE_CAPTURE_FILE = "capture_file";
    private static final int REQUEST_PICK = 1;

    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_CAPTURE_FILE);
            captureFile = path == null ? null : new File(path);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        ArrayList<String> mimeTypes = getIntent().getStringArrayListExtra(EXTRA_MIME_TYPES);
        Set<String> groups = new HashSet<>();
        for (String type : mimeTypes) {
            groups.add(type.substring(0, type.indexOf('/')));
        }
        if (groups.size() == 1) {
            pick.setType(groups.iterator().next() + "/*");
        } else {
            pick.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        }
        // The limit only turns on multiple selection, so the picker may return more items than it,
        // whereas Matisse stops selection at the maximum.
        if (getIntent().getIntExtra(EXTRA_MAX_SELECTABLE, 1) > 1) {
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        Intent chooser = Intent.createChooser(pick, null);
        String authority = getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY);
        if (authority != null && groups.contains("image")) {
            Intent capture = captureIntent(authority);
            if (capture != null) {
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            }
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    private Intent captureIntent(String authority) {
        String directory = getIntent().getStringExtra(EXTRA_CAPTURE_DIRECTORY);
        File base = getIntent().getBooleanExtra(EXTRA_CAPTURE_PUBLIC, false)
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File dir = directory == null ? base
                : directory.startsWith("/") ? new File(directory) : new File(base, directory);
        try {
            dir.mkdirs();
            captureFile = File.createTempFile("JPEG_", ".jpg", dir);
            Uri uri = FileProvider.getUriForFile(this, authority, captureFile);
            return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    .putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IOException | IllegalArgumentException e) {
            captureFile = null;
            return null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString(STATE_CAPTURE_FILE, captureFile.getPath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final List<Uri> picked = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    picked.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                picked.add(data.getData());
            }
        }
        final ArrayList<Uri> uris = new ArrayList<>();
        final ArrayList<String> paths = new ArrayList<>();
        if (picked.isEmpty() && resultCode == RESULT_OK && captureFile != null && captureFile.length() > 0) {
            uris.add(FileProvider.getUriForFile(this, getIntent().getStringExtra(EXTRA_CAPTURE_AUTHORITY), captureFile));
            paths.add(captureFile.getPath());
            finishWith(uris, paths);
            return;
        }
        if (captureFile != null) {
            captureFile.delete();
        }
        if (picked.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Uri uri : picked) {
                    String path = toFile(uri);
                    if (path != null) {
                        uris.add(uri);
                        paths.add(path);
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishWith(uris, paths);
                    }
                });
            }
        }).start();
    }

    private String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        // Paths point to copies in the cache's matisse folder rather than to the media files
        // Matisse reports; a file uri keeps its own path.
        File dir = new File(getCacheDir(), "matisse");
        dir.mkdirs();
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            File file = File.createTempFile("media_", "." + (extension == null ? "jpg" : extension), dir);
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return file.getPath();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private void finishWith(ArrayList<Uri> uris, ArrayList<String> paths) {
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            // Matisse also puts the original-size switch state in its result; here only the two
            // lists are set.
            setResult(RESULT_OK, new Intent()
                    .putParcelableArrayListExtra(EXTRA_RESULT_SELECTION, uris)
                    .putStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH, paths));
        }
        finish();
    }
}
