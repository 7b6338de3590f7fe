/*
 * Item click listener for a ListDialog. It casts the item at the clicked position to SimpleItem,
 * passes it to the OnSelectListener if one is set, then dismisses the dialog.
 */
package com.selranex.carhome.feature.zxp.zxpnewactivity

import android.view.View
import com.selranex.carhome.data.SimpleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selranex.carhome.view.ListDialog

class CreateAssessNewSecondActivityItemClickListener(private val listener: CreateAssessNewSecondActivity.OnSelectListener?, private val items: List<out Any?>, private val dialog: ListDialog) : BaseQuickAdapter.OnItemClickListener { override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) { listener?.onSelect(items[position] as SimpleItem); dialog.dismiss() } }
