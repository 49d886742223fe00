/*
 * Parcelable record that identifies a fleet option by its type keys and package code, flagged as
 * an upsell or not.
 */
package com.belnolin.my.sdk.ride.order.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRDUpsellFleetItem (
    val isUpsell: Boolean,
    val productType: String,
    val serviceTypeId: Int,
    val carType: String,
    val packageCode: String
): Parcelable
