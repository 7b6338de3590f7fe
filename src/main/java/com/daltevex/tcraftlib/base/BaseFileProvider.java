package com.daltevex.tcraftlib.base;

import android.support.v4.content.FileProvider;

/**
 * 定制 FileProvider
 */
public class BaseFileProvider extends FileProvider {

}
