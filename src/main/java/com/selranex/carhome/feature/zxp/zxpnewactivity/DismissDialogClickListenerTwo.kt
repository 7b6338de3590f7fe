/*
 * Like DismissDialogClickListener, any click on the attached view dismisses the ConfirmDialog
 * passed in; the view argument is ignored.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.view.View
import com.selranex.carhome.dialog.ConfirmDialog

class DismissDialogClickListenerTwo(private val dialog: ConfirmDialog) : View.OnClickListener {

    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
