package com.zxy.tiny.core;

/**
 * Stand-in for Tiny 1.1.x (not served): the source picked for a compression.
 */
public class CompressEngine {
    private final String filePath;

    public CompressEngine(String filePath) {
        this.filePath = filePath;
    }

    public FileCompressEngine asFile() {
        return new FileCompressEngine(filePath);
    }
}
