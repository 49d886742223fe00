/*
 * Immutable record of one subscription history entry, holding its status, payment outcome and
 * amounts; @Parcelize generates the Parcelable code so it can travel in Android Bundles.
 */
package com.zalnelin.bluebird.domain.subscription.models

import android.os.Parcelable
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionHistoryDetail(
    val id: Long,
    val createdAt: Long,
    val subscriptionStatus: SubscriptionStatus,
    val paymentStatus: SubscriptionBillingStatus,
    val paymentMethod: PaymentMethodEnum,
    val paymentDisplayName: String,
    val paidAmount: Double,
    val finalFare: Double,
    val cancellationFee: Double
) : Parcelable
