/*
 * A Glide transformation that paints each picture onto a bitmap of the same size through a rounded
 * rectangle, so the corners outside it stay transparent. The radius is read from resources once,
 * in the constructor, and reused for every picture.
 */
package com.selranex.carhome.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.selranex.carhome.R;

/**
 * Rounds a picture's corners (radius: dimen rounded_image_radius).
 */
public class RoundedTransform extends BitmapTransformation {

    private final float radius;

    public RoundedTransform(Context context) {
        super(context);
        radius = context.getResources().getDimension(R.dimen.rounded_image_radius);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Reuses a pooled bitmap of this size when Glide has one; otherwise a new one is
        // allocated.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader paints the source pixels at their own positions, so the rounded rectangle
        // carries the picture's content unscaled.
        paint.setShader(new BitmapShader(toTransform, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius joins the id, so pictures rounded with different radii are cached apart.
        return getClass().getName() + radius;
    }
}
