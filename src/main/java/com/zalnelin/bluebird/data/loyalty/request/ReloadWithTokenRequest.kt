/*
 * Pairs a token with a session context; Gson still writes these private fields because it reads
 * fields directly, and either may be null.
 */
package com.zalnelin.bluebird.data.loyalty.request

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReloadWithTokenRequest(
    @SerializedName("token")
    private val token: String? = null,
    @SerializedName("sessionContext")
    private val sessionContext: String? = null
) : Parcelable
