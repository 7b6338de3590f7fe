/*
 * Handles the SimpleInfo reply by showing its info text in a ConfirmDialog. Yes runs
 * FillCarInfoClickListener and no runs CancelClickListener. The activity, filePath and info fields
 * are kept for those two listeners.
 */
package com.selranex.carhome.feature.ybjc.cysc

import com.selranex.carhome.data.ListingDetailInfo
import com.selranex.carhome.data.SimpleInfo
import com.selranex.carhome.dialog.ConfirmDialog
import com.selranex.carhome.http.HttpSubscriber

class RegisVinObserver(
        val activity: CarInfoUploadCludeYaSuoActivity,
        val filePath: String,
        val info: ListingDetailInfo
) : HttpSubscriber<SimpleInfo>() {
    public override fun onSuccess(data: SimpleInfo) {
        ConfirmDialog(activity).run {
            setTitle("提示")
            setMessage(data.info)
            setOnYesClickListener(FillCarInfoClickListener(this@RegisVinObserver, this))
            setOnNoClickListener(CancelClickListener(this@RegisVinObserver, this))
            show()
        }
    }
}
