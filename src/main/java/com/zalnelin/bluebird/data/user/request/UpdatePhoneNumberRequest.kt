/*
 * Carries the new phone number under the JSON key phone_number.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

data class UpdatePhoneNumberRequest(
    @SerializedName("phone_number")
    private var phoneNumber: String
)
