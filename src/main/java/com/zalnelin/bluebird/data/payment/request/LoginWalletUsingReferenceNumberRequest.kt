/*
 * Gson request body holding only a reference number for wallet login.
 */
package com.zalnelin.bluebird.data.payment.request

import com.google.gson.annotations.SerializedName

class LoginWalletUsingReferenceNumberRequest(
    @SerializedName("reference_number")
    private var referenceNumber: String
)
