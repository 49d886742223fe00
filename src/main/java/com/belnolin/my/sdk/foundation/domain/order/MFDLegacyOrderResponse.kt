/*
 * Holds one page of legacy orders, decoded from JSON with snake_case keys mapped by SerialName and
 * parcelable for passing between Android components.
 */
package com.belnolin.my.sdk.foundation.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MFDLegacyOrderResponse(
    val count: Int,
    @SerialName("has_outstanding")
    val hasOutstanding: Boolean,
    @SerialName("next_cursor")
    val cursorResponse: String,
    val total: Int,
    val orders: List<MFDLegacyOrder>
) : Parcelable
