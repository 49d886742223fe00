/*
 * Parameter for requesting order history: the load-more flag is serialized as "is_load_more" and
 * the category under its property name; also parcelable.
 */
package com.belnolin.my.sdk.foundation.feature.order.params

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.domain.common.MFDCategory
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class GetHistoryOrderParam(

    @SerialName(value = "is_load_more")
    val isLoadMore: Boolean,

    val category: MFDCategory
) : Parcelable
