/*
 * Handles a tap in the list dialog by passing the item at the tapped position to the optional
 * listener and then dismissing the dialog.
 */
package com.selranex.carhome.feature.ybjc.cysc

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.view.ListDialog

internal class AgentPickListener(private val listener: CarInfoUploadActivity.ItemSelectListener?, private val items: List<SimpleItem>, private val dialog: ListDialog) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
        listener?.onItemSelected(items[i])
        dialog.dismiss()
    }

}
