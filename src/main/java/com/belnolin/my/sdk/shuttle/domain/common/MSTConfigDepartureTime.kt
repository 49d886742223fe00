/*
 * Pairs a departure-time key with its display title, parcelable on Android and serializable to
 * JSON.
 */
package com.belnolin.my.sdk.shuttle.domain.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTConfigDepartureTime(
    var key: String,
    var title: String
) : Parcelable
