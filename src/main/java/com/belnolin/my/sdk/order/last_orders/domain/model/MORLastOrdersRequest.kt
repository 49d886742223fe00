/*
 * Holds the parameters of a last-orders lookup and is Parcelable, so it can be passed in a Bundle
 * or Intent.
 */
package com.belnolin.my.sdk.order.last_orders.domain.model

import android.os.Parcelable
import com.belnolin.my.sdk.business.enums.MBBProductCategory
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class MORLastOrdersRequest(
    val type: MPLPlaceType,
    val productCategory: MBBProductCategory,
    val isShowHeader: Boolean
) : Parcelable
