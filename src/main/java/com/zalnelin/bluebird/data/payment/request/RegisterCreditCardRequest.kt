/*
 * Gson request body for credit card registration, carrying a hash and a token id.
 */
package com.zalnelin.bluebird.data.payment.request

import com.google.gson.annotations.SerializedName

class RegisterCreditCardRequest(
    @SerializedName("hash")
    private val hash: String,
    @SerializedName("token_id")
    private val tokenId: String
)
