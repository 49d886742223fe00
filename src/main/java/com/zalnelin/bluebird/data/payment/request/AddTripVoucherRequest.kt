/*
 * Gson request body pairing a trip voucher string with the hprofile string.
 */
package com.zalnelin.bluebird.data.payment.request

import com.google.gson.annotations.SerializedName

class AddTripVoucherRequest(
    @SerializedName("trip_voucher")
    private val htv: String,
    @SerializedName("hprofile")
    private val hprofile: String)
