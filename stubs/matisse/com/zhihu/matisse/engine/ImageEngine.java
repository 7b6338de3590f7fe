package com.zhihu.matisse.engine;

/**
 * Stand-in for Matisse 0.5.x (not served): the thumbnail loader handed to the picker. The system
 * picker shows its own thumbnails, so the stand-in asks nothing of it.
 */
public interface ImageEngine {
}
