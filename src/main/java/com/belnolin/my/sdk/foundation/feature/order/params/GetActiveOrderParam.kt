/*
 * Parameter for requesting active orders, carrying a load-more flag serialized as "is_load_more";
 * also parcelable for Android.
 */
package com.belnolin.my.sdk.foundation.feature.order.params

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
public data class GetActiveOrderParam(

    @SerialName(value = "is_load_more")
    val isLoadMore: Boolean,
) : Parcelable
