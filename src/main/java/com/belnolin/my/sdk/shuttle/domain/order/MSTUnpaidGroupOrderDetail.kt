/*
 * Holds an unpaid group order's details, mapped from snake_case JSON keys by kotlinx.serialization
 * and made Parcelable so it can be passed between Android components.
 */
package com.belnolin.my.sdk.shuttle.domain.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only orderDetail must be non-null; the related order, price changes and pre-payment may each be
 * null.
 */
@Parcelize
@Serializable
data class MSTUnpaidGroupOrderDetail(
    @SerialName(value = "order_detail")
    val orderDetail: MSTOrderDetail,
    @SerialName(value = "related_order_detail")
    val relatedOrderDetail: MSTOrderDetail?,
    @SerialName(value = "price_changes")
    val priceChanges: MSTPriceChanges?,
    @SerialName(value = "pre_payment")
    val prePayment: MSTPrePayment?
) : Parcelable
