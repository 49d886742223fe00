/*
 * Keeps an optional toast handler; showToast forwards to it, or prints the message to standard
 * output when none has been set.
 */
package com.belnolin.my.sdk.promo.ride.common.feature

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType

object MPRRideGlobalCallbacks {
    internal var _showToast: ((message: String, type: MFDToastType) -> Unit)? = null

    internal fun showToast(message: String, type: MFDToastType) {
        _showToast?.invoke(message, type) ?: println("⚠️ MPRRideGlobalCallbacks.showToast not setup! Message: $message")
    }
}
