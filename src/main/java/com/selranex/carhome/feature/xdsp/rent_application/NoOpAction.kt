package com.selranex.carhome.feature.xdsp.rent_application

import a.a.d.a_2

/**
 * Its a() is empty. The upload chain uses it where the scan chains pass an action that hides the
 * loading view.
 */
internal object NoOpAction : a_2 {
    override fun a() {

    }
}
