/*
 * Carries the single email address to verify, serialized as email.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

class VerifyEmailRequest(
    @SerializedName("email")
    private val email: String
)
