/*
 * Describes the conditions of a detailed promo as read from the nested keys object of its JSON.
 * Only rentHour may be null.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from these constructor properties, so adding or reordering
 * one changes what is written.
 */
@Parcelize
data class PromoExplorationKey(@field:SerializedName("payment_method") val paymentMethod: String,
                               @field:SerializedName("minimum_trx") val minimumTrx: Double,
                               @field:SerializedName("promo_type") val promoType: String,
                               @field:SerializedName("rent_hour") val rentHour: String?,
                               @field:SerializedName("max_discount") val maxDiscount: Double,
                               @field:SerializedName("service_type") val serviceType: String): Parcelable
