/*
 * Carries the widget title with its places as a Parcelable, so it can travel inside a Bundle or
 * Intent.
 */
package com.belnolin.my.sdk.order.last_orders.feature.result

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import kotlinx.parcelize.Parcelize

@Parcelize
data class MORGetLastOrdersResult(
    val title: String,
    val places: List<MPLData>,
) : Parcelable
