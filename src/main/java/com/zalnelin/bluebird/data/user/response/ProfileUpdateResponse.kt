/*
 * Reply to a profile update, parsed by Gson. phone, verificationId and verificationResendableInSec
 * are var, so callers can overwrite them after parsing. The other five fields are read-only.
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName

data class ProfileUpdateResponse(
        @SerializedName("name")
        val name: String?,
        @SerializedName("email")
        val email:String?,
        @SerializedName("phone")
        var phone:String?,
        @SerializedName("profile_image")
        val profileImage:String?,
        @SerializedName("is_activated")
        val isActivated: Boolean?,
        @SerializedName("token")
        val token:String?,
        @SerializedName("verification_id")
        var verificationId: Int?,
        @SerializedName("verification_resendable_in_sec")
        var verificationResendableInSec: Long?
)
