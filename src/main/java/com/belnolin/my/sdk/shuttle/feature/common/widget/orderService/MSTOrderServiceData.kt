/*
 * Holds a service id and departure time that can be passed between Android components as a
 * Parcelable and decoded from the serialized keys service_id and departure_time.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.orderService

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding fails if either key is missing; the departure time
 * is kept as an unparsed string.
 */
@Parcelize
@Serializable
public data class MSTOrderServiceData(
    @SerialName("service_id")
    val serviceId: String,
    @SerialName("departure_time")
    val departureTime: String
) : MFDViewUI()
