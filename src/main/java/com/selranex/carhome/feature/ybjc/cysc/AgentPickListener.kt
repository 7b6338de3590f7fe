package com.selranex.carhome.feature.ybjc.cysc

import android.view.View
import com.b.a.a.a.a_2
import com.selranex.carhome.data.SimpleItem
import com.selranex.carhome.view.ListDialog

internal class AgentPickListener(private val listener: CarInfoUploadActivity.ItemSelectListener?, private val items: List<SimpleItem>, private val dialog: ListDialog) : a_2.c_2 {

    /**
     * i indexes items directly, so items must be in the same order as the shown list.
     */
    override fun a(adapter: a_2<*, *>?, view: View?, i: Int) {
        listener?.onItemSelected(items[i])
        dialog.dismiss()
    }

}
