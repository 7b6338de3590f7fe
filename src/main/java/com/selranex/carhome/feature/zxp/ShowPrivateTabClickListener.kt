/*
 * Tab click that shows the private layout and hides the company layout.
 * ShowCompanyTabClickListener does the reverse with the same pair.
 */
package com.selranex.carhome.feature.zxp

import android.view.View
import android.widget.LinearLayout

class ShowPrivateTabClickListener(
        private val privateLayout: LinearLayout,
        private val companyLayout: LinearLayout
) : View.OnClickListener {
    override fun onClick(v: View?) {
        privateLayout.visibility = View.VISIBLE
        companyLayout.visibility = View.GONE
    }
}
