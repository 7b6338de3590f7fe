/*
 * Names the four corner points of a crop box.
 */
package com.selranex.carhome.view.customcamare.cropper;

/**
 * 裁剪框四个点的位置
 *
 */
public enum CropPosition {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
