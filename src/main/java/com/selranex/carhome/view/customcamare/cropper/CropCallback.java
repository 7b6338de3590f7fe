package com.selranex.carhome.view.customcamare.cropper;

import android.graphics.Bitmap;

/**
 * Told the picture cut out by {@link CropImageView#crop}; null when nothing could be cut.
 */
public interface CropCallback {

    void onCropped(Bitmap bitmap);
}
