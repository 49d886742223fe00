/*
 * Wallet registration request body with a phone number and a nullable reference number, which
 * default Gson drops when null.
 */
package com.zalnelin.bluebird.data.payment.request

import com.google.gson.annotations.SerializedName

class RegisterWalletRequest(
    @SerializedName("phone_number")
    private val phoneNumber: String,
    @SerializedName("reference_number")
    private val refNumber: String?
)
