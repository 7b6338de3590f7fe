package com.otaliastudios.cameraview;

/**
 * Stand-in for CameraView 1.x (not served): the flash modes.
 */
public enum Flash {
    OFF, ON, AUTO
}
