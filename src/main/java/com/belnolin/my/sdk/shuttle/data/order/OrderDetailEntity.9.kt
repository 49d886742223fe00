package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable code for Bundle passing; Serializable lets
 * kotlinx.serialization read and write it as JSON.
 */
@Parcelize
@Serializable
data class OrderDetailEntity(
    val id: Long?,
) : Parcelable {

    /**
     * Every field is nullable, so explicit JSON nulls decode without error.
     */
    @Parcelize
    @Serializable
    data class OrderRefundDetailEntity(
        val id: Long?,
        val orderItemId: Long?,
        val refundAccountName: String?,
        val refundAccountNumber: String?,
        val refundAmount: Double?,
        val bankId: Int?,
        val bankName: String?,
        val refundCharge: Double?,
        val refundCompleteAt: String?,
        val refundMethodId: String?,
        val refundReason: String?,
        val refundReasonId: String?,
        val refundStatusId: String?,
        val totalPayment: Double?
    ) : Parcelable
}
