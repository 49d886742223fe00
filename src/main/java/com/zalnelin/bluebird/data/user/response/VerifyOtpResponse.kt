/*
 * Reply to OTP verification: a registration token and whether the referral feature is enabled.
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName

class VerifyOtpResponse(
    @SerializedName("register_token")
    val registerToken: String?,
    @SerializedName("feature_referral")
    val isFeatureReferralEnable: Boolean?
)
