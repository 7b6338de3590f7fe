package com.selranex.carhome.feature.ybjc.cysc

import android.view.View
import com.selranex.carhome.data.SimpleItem
import n4.BaseAdapter
import n4.BaseViewHolder
import p7.ListDialog

class SimpleItemPickListener(
        private val listener: CarInfoUploadCludeYaSuoActivity.OnSelectListener?,
        private val items: List<*>,
        private val dialog: ListDialog
) : BaseAdapter.OnItemClickListener {
    override fun onItemClick(
            adapter: BaseAdapter<Any, BaseViewHolder>?,
            view: View?,
            position: Int
    ) {
        // Every item must be a SimpleItem, or the cast throws. With a null listener the dialog
        // still closes.
        listener?.onSelect(items[position] as SimpleItem)
        dialog.dismiss()
    }
}
