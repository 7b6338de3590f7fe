/*
 * Item-click handler for a ListDialog list that serves CreateAssessActivity's optional
 * OnSelectListener. It reports the tapped entry, then closes the dialog.
 */
package com.selranex.carhome.feature.zxp

import android.view.View
import com.selranex.carhome.data.SimpleItem
import n4.BaseAdapter
import n4.BaseViewHolder
import p7.ListDialog

class SimpleItemPickListener(
        private val listener: CreateAssessActivity.OnSelectListener?,
        private val items: List<*>,
        private val dialog: ListDialog
) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(
            adapter: BaseAdapter<Any, BaseViewHolder>?,
            view: View?,
            position: Int
    ) {
        // Every entry must be a SimpleItem for this cast. With no listener, only the dismiss
        // happens.
        listener?.onSelect(items[position] as SimpleItem)
        dialog.dismiss()
    }
}
