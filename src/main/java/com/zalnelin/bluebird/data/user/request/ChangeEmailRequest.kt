/*
 * Carries a new email address, which Gson serializes under the key new_email.
 */
package com.zalnelin.bluebird.data.user.request

import com.google.gson.annotations.SerializedName

data class ChangeEmailRequest(
    @SerializedName("new_email")
    private var newEmail: String
)
