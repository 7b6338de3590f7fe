package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x (not served): camera callbacks; subclasses override what they need.
 */
public abstract class CameraListener {

    public void onPictureTaken(byte[] jpeg) {
    }
}
