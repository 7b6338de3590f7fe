package com.selranex.carhome.feature.ordernew.jsapi;

import com.selranex.carhome.core.JsInterface;

/**
 * The supplementary-documents page's bridge: close the page, take photos, pick one from the album
 * (each with the page's JSON).
 */
public abstract class FileUploaderJsApi implements JsInterface {

    public abstract void get(String data);

    public abstract void uploaderFile(String data);

    public abstract void uploaderFileAlbum(String data);
}
