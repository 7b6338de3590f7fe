/*
 * Handles the confirm button of the TipDialog that ImgToVinObserver shows. It closes the dialog
 * first, then passes the checked ListingDetailInfo and the observer's file path to the activity's
 * verifyRegisVin.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.view.View
import com.selranex.carhome.data.ListingDetailInfo
import com.selranex.carhome.dialog.TipDialog

class ConfirmClickListener(
        private val observer: ImgToVinObserver,
        private val dialog: TipDialog,
        private val info: ListingDetailInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        observer.activity.verifyRegisVin(info, observer.filePath)
    }
}
