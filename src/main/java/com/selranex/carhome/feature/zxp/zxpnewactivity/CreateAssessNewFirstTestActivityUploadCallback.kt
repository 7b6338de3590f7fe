/*
 * Progress callback for a ResponseBody upload whose progress, finish and error handlers all have
 * empty bodies.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import com.daltevex.tcraftlib.net.upload.ProgressCallback
import okhttp3.ResponseBody

class CreateAssessNewFirstTestActivityUploadCallback : ProgressCallback<ResponseBody>() {
    override fun onProgress(nowProgress: Int) {}
    fun onFinish(t: ResponseBody?) {}
    fun onError(throwable: Throwable?) {}
}
