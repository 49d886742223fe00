/*
 * Holds one boolean request flag that can be passed between Android components or encoded as JSON.
 */
package com.belnolin.my.sdk.foundation.feature.order.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key is is_load_more rather than the property name.
 */
@Parcelize
@Serializable
data class GetScheduleOrderParam(
    @SerialName("is_load_more")
    val isLoadMore: Boolean
) : Parcelable
