/*
 * Models the JSON reply of a preorder validation call for kotlinx.serialization: a required data
 * object holding a required is_upsell flag and an optional upsell tree. That tree describes a
 * fleet with its capacity and fare breakdown, a date, a time, a duration and left and right
 * buttons. Apart from data and is_upsell, every property is nullable with a null default, so
 * absent keys decode to null instead of failing.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTValidatePreorderResponse(
    val data: Data
) {
    /**
     * isUpsell has no default, so a data object without is_upsell fails to decode. Nothing ties
     * the two fields together, so upsell may be null even when isUpsell is true.
     */
    @Serializable
    data class Data(
        @SerialName("is_upsell")
        val isUpsell: Boolean,
        val upsell: Upsell? = null
    )

    @Serializable
    data class Upsell(
        val icon: String? = null,
        val title: String? = null,
        val description: String? = null,
        @SerialName("badge_label")
        val badgeLabel: String? = null,
        @SerialName("badge_desc")
        val badgeDesc: String? = null,
        val fleet: Fleet? = null,
        val date: String? = null,
        val time: String? = null,
        val duration: Duration? = null,
        @SerialName("left_button")
        val leftButton: MRTButtonDto? = null,
        @SerialName("right_button")
        val rightButton: MRTButtonDto? = null
    )

    /**
     * capacity is a list, so one fleet can carry several passenger and luggage pairs; available
     * and notAvailableInfo are independent optional fields that decoding never checks against each
     * other.
     */
    @Serializable
    data class Fleet(
        @SerialName("fleet_id")
        val fleetId: String? = null,
        val icon: String? = null,
        val name: String? = null,
        val capacity: List<Capacity>? = null,
        val fare: Fare? = null,
        val description: Description? = null,
        val available: Boolean? = null,
        @SerialName("not_available_info")
        val notAvailableInfo: String? = null
    )

    @Serializable
    data class Capacity(
        val passenger: IconText? = null,
        val luggage: IconText? = null
    )

    @Serializable
    data class IconText(
        val icon: String? = null,
        val text: String? = null
    )

    @Serializable
    data class Fare(
        val total: FareTotal? = null,
        val component: List<FareComponent>? = null
    )

    /**
     * FareComponent has the same fields as FareTotal plus an id. value is a String, not a number,
     * so any arithmetic on fares needs explicit parsing.
     */
    @Serializable
    data class FareTotal(
        val title: String? = null,
        @SerialName("strike_through_display")
        val strikeThroughDisplay: String? = null,
        val display: String? = null,
        val value: String? = null
    )

    @Serializable
    data class FareComponent(
        val id: String? = null,
        val title: String? = null,
        @SerialName("strike_through_display")
        val strikeThroughDisplay: String? = null,
        val display: String? = null,
        val value: String? = null
    )

    /**
     * isStrikethrough is a nullable Boolean, so callers must choose how to treat a missing flag.
     */
    @Serializable
    data class Description(
        val text: String? = null,
        @SerialName("is_strikethrough")
        val isStrikethrough: Boolean? = null
    )

    @Serializable
    data class Duration(
        val id: String? = null,
        val type: String? = null,
        val display: String? = null
    )
}
