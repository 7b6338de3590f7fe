/*
 * Tab click that hides the private layout and shows the company layout.
 * ShowPrivateTabClickListener does the reverse with the same pair.
 */
package com.selranex.carhome.feature.zxp

import android.view.View
import android.widget.LinearLayout

class ShowCompanyTabClickListener(
        private val privateLayout: LinearLayout,
        private val companyLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        privateLayout.visibility = View.GONE
        companyLayout.visibility = View.VISIBLE
    }
}
