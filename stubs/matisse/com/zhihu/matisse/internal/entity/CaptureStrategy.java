package com.zhihu.matisse.internal.entity;

/**
 * Stand-in for Matisse 0.5.x (not served): where a camera shot is written and the FileProvider
 * authority that shares it with the camera app. A relative directory lies under Pictures (public
 * or the app's own); an absolute one is used as it is.
 */
public class CaptureStrategy {
    public final boolean isPublic;
    public final String authority;
    public final String directory;

    public CaptureStrategy(boolean isPublic, String authority) {
        this(isPublic, authority, null);
    }

    public CaptureStrategy(boolean isPublic, String authority, String directory) {
        this.isPublic = isPublic;
        this.authority = authority;
        this.directory = directory;
    }
}
