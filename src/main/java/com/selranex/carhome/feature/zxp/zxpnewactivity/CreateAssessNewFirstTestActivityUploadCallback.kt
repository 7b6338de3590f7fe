package com.selranex.carhome.feature.zxp.zxpnewactivity

import lf.e0_2
import rb.ProgressListener

/**
 * Progress listener that ignores progress, completion and errors alike.
 */
class CreateAssessNewFirstTestActivityUploadCallback : ProgressListener<e0_2>() {
    override fun onProgress(nowProgress: Int) {}
    override fun onFinish(t: e0_2?) {}
    override fun onError(throwable: Throwable?) {}
}
