package com.selranex.carhome.feature.xdsp.rent_application

import io.reactivex.functions.Action

/**
 * Its run() is empty. The upload chain uses it where the scan chains pass an action that hides the
 * loading view.
 */
internal object NoOpAction : Action {
    override fun run() {

    }
}
