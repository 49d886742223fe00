/*
 * Pairs an outstanding order's properties with its display data and translates the display state
 * into visibility, enabled and animation flags for three caller-supplied UI callbacks.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MOROutstanding (

    val properties: MOROutstandingProperties,

    val display: MOROutstandingDisplay,
) : Parcelable {
    fun onApplyDisplay(
        checkbox: (visible: Boolean, enabled: Boolean, checked: Boolean) -> Unit,
        stateIcon: (visible: Boolean) -> Unit,
        loadingAnimation: (visible: Boolean, reverse: Boolean) -> Unit,
    ) {
        // The checkbox is visible only in IDLE or FAILED; enabling also needs isEligibleToPay, so
        // a FAILED, ineligible order shows a disabled checkbox, and the checked flag comes from
        // the card.
        checkbox(
            display.state in setOf(MOROutstandingDisplayState.IDLE, MOROutstandingDisplayState.FAILED),
            properties.isEligibleToPay && display.state in setOf(MOROutstandingDisplayState.IDLE, MOROutstandingDisplayState.FAILED),
            display.card.isChecked
        )

        // The animation shows during CHARGING or WAITING, and plays reversed only for CHARGING.
        loadingAnimation(
            display.state == MOROutstandingDisplayState.CHARGING || display.state == MOROutstandingDisplayState.WAITING,
            display.state == MOROutstandingDisplayState.CHARGING
        )

        // The state icon appears only after SUCCESS.
        stateIcon(display.state == MOROutstandingDisplayState.SUCCESS)
    }

}
