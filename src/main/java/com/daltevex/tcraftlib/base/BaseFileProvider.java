package com.daltevex.tcraftlib.base;

/**
 * 定制 FileProvider
 */
public class BaseFileProvider extends android.support.v4.a.e {

}
