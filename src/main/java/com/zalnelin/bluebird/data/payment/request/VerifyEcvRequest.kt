/*
 * Gson request body that sends a single access code for verification.
 */
package com.zalnelin.bluebird.data.payment.request

import com.google.gson.annotations.SerializedName

class VerifyEcvRequest(
    @SerializedName("access_code")
    private val accessCode: String)
