/*
 * Holds nullable pickup coordinates and product, service, car and package identifiers for an
 * over-time fee request, ready for Parcel and kotlinx serialization.
 */
package com.belnolin.my.sdk.foundation.feature.fee.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * No field has a default, so each constructor argument must be given, even when it is null.
 */
@Parcelize
@Serializable
data class GetOverTimeFeeParam(
    val pickupLat: Double?,
    val pickupLng: Double?,
    val productType: String?,
    val serviceTypeId: Int?,
    val carType: String?,
    val packageCode: String?
) : Parcelable
