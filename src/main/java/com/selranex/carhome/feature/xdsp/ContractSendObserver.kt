/*
 * Observer for the signing request sent from the approval list; it shows the server's info text,
 * which may be null, as a short toast.
 */
package com.selranex.carhome.feature.xdsp

import com.blankj.utilcode.util.ToastUtils
import com.selranex.carhome.base.BaseObserver
import com.selranex.carhome.data.SimpleInfo

internal class ContractSendObserver : BaseObserver<SimpleInfo?>() {

    override fun onSuccess(info: SimpleInfo?) {
        ToastUtils.showShort(info?.info)
    }
}
