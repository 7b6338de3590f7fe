package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.view.View
import com.selranex.carhome.data.SimpleItem
import n4.c_2
import n4.f_2
import p7.ListDialog

/**
 * Every item must be a SimpleItem or the cast fails. The listener is optional, and the dialog
 * always closes.
 */
class CreateAssessNewSecondActivityItemClickListener(private val listener: CreateAssessNewSecondActivity.OnSelectListener?, private val items: List<out Any?>, private val dialog: ListDialog) : c_2.k_2 { override fun a(adapter: c_2<Any, f_2>, view: View, position: Int) { listener?.onSelect(items[position] as SimpleItem); dialog.dismiss() } }
