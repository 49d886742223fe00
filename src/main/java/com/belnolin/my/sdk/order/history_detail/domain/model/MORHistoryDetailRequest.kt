/*
 * Parcelable holder for the order id that opens the history detail page.
 */
package com.belnolin.my.sdk.order.history_detail.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MORHistoryDetailRequest(
    val orderId: String
) : Parcelable
