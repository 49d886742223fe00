/*
 * Holds one passenger's number, salutation and name as mutable fields that can be parcelled and
 * serialized.
 */
package com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTSummaryPassengerData(
    var number: Int,
    var salutation: String,
    var name: String,
): Parcelable
