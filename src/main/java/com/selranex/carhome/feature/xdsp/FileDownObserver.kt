/*
 * Observer for the contract download record call; it accepts the result and does nothing with it.
 */
package com.selranex.carhome.feature.xdsp

import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.SimpleInfo

internal class FileDownObserver : BaseObserver<SimpleInfo?>() {

    override fun onSuccess(info: SimpleInfo?) {
        // 结果不做处理
    }
}
