package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.view.View
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selranex.carhome.dialog.ConfirmDialog

/**
 * Dismisses the dialog first, then removes the item at position and redraws the list.
 */
class BeiTuiHuiXiuGaiActiviityRemoveItemClickListener(private val dialogRef: Ref.ObjectRef<ConfirmDialog>, private val adapter: BaseQuickAdapter<Any, BaseViewHolder>, private val position: Int) : View.OnClickListener { override fun onClick(v: View) { dialogRef.element.dismiss(); adapter.data.remove(adapter.data[position]); adapter.notifyDataSetChanged() } }
