package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.view.View
import kotlin.jvm.internal.Ref
import n4.c_2
import n4.f_2
import p7.ConfirmDialog

/**
 * Dismisses the dialog first, then removes the item at position, then calls d().
 */
class BeiTuiHuiXiuGaiActiviityRemoveItemClickListener(private val dialogRef: Ref.ObjectRef<ConfirmDialog>, private val adapter: c_2<Any, f_2>, private val position: Int) : View.OnClickListener { override fun onClick(v: View) { dialogRef.element.dismiss(); adapter.h().remove(adapter.h()[position]); adapter.d() } }
