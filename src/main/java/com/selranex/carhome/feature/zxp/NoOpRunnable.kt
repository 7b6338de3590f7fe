/*
 * Runnable singleton whose run does nothing.
 */
package com.selranex.carhome.feature.zxp

object NoOpRunnable : Runnable {
    override fun run() {}
}
