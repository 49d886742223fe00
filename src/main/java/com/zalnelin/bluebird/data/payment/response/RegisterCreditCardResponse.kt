/*
 * Gson-parsed response holding the redirect URL from credit card registration; it is null if
 * absent.
 */
package com.zalnelin.bluebird.data.payment.response

import com.google.gson.annotations.SerializedName

class RegisterCreditCardResponse(
        @SerializedName("redirect_url")
        var redirectUrl: String?
)
