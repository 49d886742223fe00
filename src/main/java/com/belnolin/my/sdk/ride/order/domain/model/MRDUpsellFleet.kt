/*
 * Immutable parcelable model of an upsell fleet option, with its extra price and display fields,
 * paired with a nested record of the current service.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MRDUpsellFleet(
    val isUpsell: Boolean,
    val serviceTypeId: Int,
    val serviceTypeName: String,
    val carType: String,
    val packageCode: String,
    val productType: String,
    val additionalPrice: Double,
    val icon: String,
    val passengers: String,
    val descriptionText: String,
    val currentService: MRDUpsellCurrentFleet
): Parcelable {

    @Parcelize
    data class MRDUpsellCurrentFleet (
        val serviceTypeId: Int,
        val serviceTypeName: String,
        val productType: String,
        val icon: String
    ): Parcelable
}
