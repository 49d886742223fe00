/*
 * Holds the server payload for confirming a ride's changed destination, decoded with
 * kotlinx.serialization from snake_case JSON keys that SerialName maps onto the camelCase
 * properties.
 */
package com.belnolin.my.sdk.ride.order.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default Json settings every key must be present; the
 * text, timer, pickup and new drop-off fields accept null, while the four price fields,
 * isPriceChanged and both button titles must be non-null or decoding fails.
 */
@Serializable
data class ChangeDestinationConfirmationDto(
    val title: String?,
    val desc: String?,
    @SerialName("timer_title")
    val timerTitle: String?,
    @SerialName("timer_duration")
    val timerDuration: Int?,

    @SerialName("pickup_title")
    val pickupTitle: String?,
    @SerialName("pickup_address")
    val pickupAddress: String?,

    @SerialName("new_dropoff_title")
    val newDropOffTitle: String?,
    @SerialName("new_dropoff_label")
    val newDropOffLabel: String?,
    @SerialName("new_dropoff_address")
    val newDropOffAddress: String?,
    @SerialName("new_dropoff_alert")
    val newDropOffAlert: String?,

    @SerialName("old_price_amount")
    val oldPriceAmount: String,
    @SerialName("old_price_desc")
    val oldPriceDesc: String,
    @SerialName("new_price_amount")
    val newPriceAmount: String,
    @SerialName("new_price_desc")
    val newPriceDesc: String,

    @SerialName("is_price_changed")
    val isPriceChanged: Boolean,

    @SerialName("primary_button_title")
    val primaryButtonTitle: String,
    @SerialName("secondary_button_title")
    val secondaryButtonTitle: String,
)
