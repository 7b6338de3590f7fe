/*
 * Click handler that dismisses the ConfirmDialog given at construction, whatever view was clicked.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.view.View
import com.selranex.carhome.dialog.ConfirmDialog

class DismissDialogClickListener(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
