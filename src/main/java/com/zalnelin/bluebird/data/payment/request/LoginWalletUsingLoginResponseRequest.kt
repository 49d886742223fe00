/*
 * Builds a Gson request body for wallet login in one of two shapes: a login response alone, or a
 * mandate id with a reference number.
 */
package com.zalnelin.bluebird.data.payment.request

import com.google.gson.annotations.SerializedName

class LoginWalletUsingLoginResponseRequest {
    /**
     * Fields that a constructor does not set stay null, and Gson omits null fields by default.
     */
    @SerializedName("login_response")
    private var loginResponse: String? = null

    @SerializedName("mandate_id")
    private var mandateId: String? = null

    @SerializedName("reference_number")
    private var referenceNumber: String? = null

    constructor(loginResponse: String) {
        this.loginResponse = loginResponse
    }

    constructor(mandateId: String, referenceNumber: String) {
        this.mandateId = mandateId
        this.referenceNumber = referenceNumber
    }
}
