package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

/**
 * Stand-in for Matisse 0.5.x (not served): the Glide thumbnail loader.
 */
public class GlideEngine implements ImageEngine {
}
