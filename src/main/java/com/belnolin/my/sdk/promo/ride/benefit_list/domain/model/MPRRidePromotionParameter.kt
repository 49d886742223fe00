/*
 * Parcelable type-and-key pair with no defaults, so both strings are required.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRidePromotionParameter(
    val type: String,
    val key: String
) : Parcelable
