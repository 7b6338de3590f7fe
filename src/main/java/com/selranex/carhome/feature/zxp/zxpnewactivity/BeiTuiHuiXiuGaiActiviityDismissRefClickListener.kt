/*
 * Click listener that dismisses whichever ConfirmDialog the shared Ref holds at click time, not at
 * construction.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.view.View
import kotlin.jvm.internal.Ref
import com.selranex.carhome.dialog.ConfirmDialog

class BeiTuiHuiXiuGaiActiviityDismissRefClickListener(private val dialogRef: Ref.ObjectRef<ConfirmDialog>) : View.OnClickListener { override fun onClick(v: View) { dialogRef.element.dismiss() } }
