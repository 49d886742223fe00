/*
 * Bank account details nested under MSTPreRefund's payment field; SerialName maps the properties
 * to snake_case keys, while bank keeps its own name.
 */
package com.belnolin.my.sdk.shuttle.data.refund.param

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTPreRefundPayment(
    @SerialName("bank_id")
    var bankId: Int,
    var bank: String,
    @SerialName("account_number")
    var accountNumber: String,
    @SerialName("account_name")
    var accountName: String,
) : Parcelable
