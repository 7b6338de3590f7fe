/*
 * Item-click handler for a ListDialog. It reports the tapped entry to the optional
 * OnSelectListener as a SimpleItem, then closes the dialog.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.view.View
import com.selranex.carhome.data.SimpleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selranex.carhome.view.ListDialog

class SimpleItemPickListener(
        private val listener: CarInfoUploadCludeYaSuoActivity.OnSelectListener?,
        private val items: List<*>,
        private val dialog: ListDialog
) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int
    ) {
        // The cast fails for any entry that is not a SimpleItem. A null listener skips the
        // callback, but the dialog still closes.
        listener?.onSelect(items[position] as SimpleItem)
        dialog.dismiss()
    }
}
