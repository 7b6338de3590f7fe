/*
 * Closes the given YesNoDialog when the view this listener is attached to is clicked.
 */
package com.selranex.carhome.feature.xdsp.rent_application

import android.view.View
import com.selranex.carhome.view.YesNoDialog

internal class DismissClickListener internal constructor(private val dialog: YesNoDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
