/*
 * Click listener that dismisses the ConfirmDialog it was built with, ignoring which view was
 * clicked.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.view.View
import com.selranex.carhome.dialog.ConfirmDialog

class CreateAssessNewFirstActivityDismissClickListener(private val dialog: ConfirmDialog) : View.OnClickListener { override fun onClick(v: View) { dialog.dismiss() } }
