package com.zxy.tiny;

import com.zxy.tiny.core.CompressEngine;

/**
 * Stand-in for Tiny 1.1.x (not served): entry point of the image compressor.
 */
public final class Tiny {
    private static final Tiny INSTANCE = new Tiny();

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public CompressEngine source(String filePath) {
        return new CompressEngine(filePath);
    }

    /**
     * Stand-in for Tiny 1.1.x (not served): options of a file compression. The app only uses the
     * defaults: long side at most 1600 px, JPEG quality 76.
     */
    public static class FileCompressOptions {
    }
}
