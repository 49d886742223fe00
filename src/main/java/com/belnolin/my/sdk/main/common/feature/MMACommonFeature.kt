/*
 * Shows the outstanding-order banner by first replaying the cached result, then fetching a fresh
 * one that updates both the cache and the callbacks.
 */
package com.belnolin.my.sdk.main.common.feature

import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingData
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingDisplay
import com.belnolin.my.sdk.order.check_outstanding.feature.MORCheckOutstandingFeature

object MMACommonFeature : MMABaseFeature() {
    /**
     * Cache shared across calls, replaced on success and cleared on failure.
     */
    var lastOutstanding: MORCheckOutstandingData? = null

    suspend fun displayOutstandingBanner(onDisplay: (MORCheckOutstandingDisplay?) -> Unit, onEmpty: () -> Unit) {
        // Show the cached banner right away, then refresh it from the server
        lastOutstanding?.let { onDisplay(it.display) }
        if (lastOutstanding == null) onEmpty()

        // Callbacks can fire twice in one call: a cached hit followed by a failed fetch gives
        // onDisplay, then onEmpty.
        val outstanding = MORCheckOutstandingFeature.getResult()
        if (outstanding.isSuccess) {
            outstanding.getOrThrow().apply {
                lastOutstanding = this
                onDisplay(display)
            }
        } else {
            lastOutstanding = null
            onEmpty()
        }
    }
}
