/*
 * Pairs a feature name with a nullable enabled flag; it can be serialized with
 * kotlinx.serialization and passed through an Android Bundle or Intent as a Parcelable.
 */
package com.belnolin.my.sdk.ride.order.data.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class EnableFeatureDataDto(
    val feature: String?,
    val enabled: Boolean?,
) : Parcelable
