/*
 * Parcelable request holding booking, service, pickup, promo and payment fields; every value is a
 * String except the Int service type id.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRDUpsellFleetRequest(
    val bookingType: String,
    val serviceTypeId: Int,
    val carType: String,
    val pickupTime: String,
    val promoCode: String,
    val paymentType: String,
    val paymentIdentifier:String
): Parcelable
