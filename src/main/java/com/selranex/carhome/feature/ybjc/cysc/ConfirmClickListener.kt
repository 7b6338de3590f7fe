package com.selranex.carhome.feature.ybjc.cysc

import android.view.View
import com.selranex.carhome.data.ListingDetailInfo
import p7.ConfirmInfoDialog

class ConfirmClickListener(
        private val observer: ImgToVinObserver,
        private val dialog: ConfirmInfoDialog,
        private val info: ListingDetailInfo
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Closes the dialog first, then verifies with the same data and image path the user just
        // reviewed.
        dialog.dismiss()
        observer.activity.verifyRegisVinFor(info, observer.filePath)
    }
}
