/*
 * Click handler for the "no" button of the dialog that RegisVinObserver opens: it calls
 * clearRegisVinResult on the observer's activity, then dismisses that dialog.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.view.View
import com.selranex.carhome.dialog.ConfirmDialog

class CancelClickListener(
        private val observer: RegisVinObserver,
        private val dialog: ConfirmDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        observer.activity.clearRegisVinResult()
        dialog.dismiss()
    }
}
