/*
 * Blurs a picture by shrinking it to an eighth of its size with filtering and scaling it back to
 * the source size. The smoothing during the upscale produces the blur.
 */
package com.selranex.carhome.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Blurs a picture by shrinking it and scaling it back up smoothly.
 */
public class BlurTransform extends BitmapTransformation {

    private static final int SAMPLING = 8;

    public BlurTransform(Context context) {
        super(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Math.max keeps each side at least 1 pixel; a 100 x 50 source shrinks to 12 x 6.
        Bitmap small = Bitmap.createScaledBitmap(toTransform,
                Math.max(1, width / SAMPLING), Math.max(1, height / SAMPLING), true);
        Bitmap result = Bitmap.createScaledBitmap(small, width, height, true);
        // The intermediate bitmap is recycled only when the upscale returned a different object.
        if (small != result) {
            small.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // The sampling factor is part of the id, so results made with another factor get a
        // different cache key.
        return getClass().getName() + SAMPLING;
    }
}
