/*
 * Keeps one Glide request and grows it in a chain: with() binds a RequestManager to the context,
 * load() starts the request, and each later call replaces it with the builder Glide returns,
 * ending in into(). load must come first, because transform, centerCrop and into build on request,
 * which is null until then.
 */
package com.selranex.carhome.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Loads pictures into image views through Glide:
 * {@code ImageLoader.with(context).load(urlPathFileOrResId).transform(...).into(imageView)}.
 */
public class ImageLoader {

    private final RequestManager requestManager;
    /**
     * Replaced by each chained call, so the last builder carries every step applied so far.
     */
    private DrawableRequestBuilder<?> request;

    private ImageLoader(Context context) {
        requestManager = Glide.with(context);
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /** A URL or local path (String), a File or a drawable resource id. */
    public ImageLoader load(Object model) {
        request = requestManager.load(model);
        return this;
    }

    public ImageLoader transform(BitmapTransformation... transformations) {
        request = request.transform(transformations);
        return this;
    }

    public ImageLoader centerCrop() {
        request = request.centerCrop();
        return this;
    }

    public void into(ImageView imageView) {
        request.into(imageView);
    }
}
