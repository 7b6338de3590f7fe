/*
 * Click handler that only dismisses the given ConfirmDialog.
 */
package com.selranex.carhome.feature.zxp

import android.view.View
import com.selranex.carhome.dialog.ConfirmDialog

class DismissClickListener(
        private val dialog: ConfirmDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
