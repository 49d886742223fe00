/*
 * Holds the order details to check before an order is placed, in a form that can be passed between
 * Android components.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRDValidateBeforeOrderRequest(
    val bookingType: String,
    val pickupTime: String,
    val promoCode: String,
    val paymentType: String,
    val paymentIdentifier: String,
    val paymentIsOutstanding: Boolean = false,
    val isCorporatePayment: Boolean = false,
    val selectedFleets: List<MRDSelectedFleet> = listOf(),
    val ignoreUpsell: Boolean,
    val isUpsell: Boolean,
    val flightNumber: String,
    val isPickupAirport: Boolean
) : Parcelable
