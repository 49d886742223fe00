/*
 * A type and key pair, serializable as JSON and parcelable for Android bundles.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MPRRideBenefitCompareItem(
    val type: String = "",
    val key: String = ""
): Parcelable
