/*
 * Gson-parsed wait, in seconds, before an activation code can be resent.
 */
package com.zalnelin.bluebird.data.user.response

import com.google.gson.annotations.SerializedName

data class ResendActivationCodeResponse(
        @SerializedName("resendable_in_sec")
        var resendInSecond: Long?
)
