/*
 * Single shared Runnable instance whose run method does nothing at all.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

object BeiTuiHuiXiuGaiActiviityNoOpRunnable : Runnable { override fun run() {} }
