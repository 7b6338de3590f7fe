/*
 * Click listener for a cancel action that only dismisses the ConfirmDialog passed in at
 * construction.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.view.View
import com.selranex.carhome.dialog.ConfirmDialog

class CreateAssessNewFirstTestActivityCancelClickListener(private val dialog: ConfirmDialog) : View.OnClickListener { override fun onClick(v: View) { dialog.dismiss() } }
