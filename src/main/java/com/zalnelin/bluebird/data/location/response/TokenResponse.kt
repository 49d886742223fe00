package com.zalnelin.bluebird.data.location.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The consumer token for a trip's journey sharing, with the time it expires.
 */
@Parcelize
data class TokenResponse(
    @SerializedName("token")
    val token: String?,
    @SerializedName("expiration_timestamp")
    val expiration: Expiration?
) : Parcelable {

    fun expirationTimestamp(): Expiration? = expiration

    /**
     * The expiry time in seconds since the epoch.
     */
    @Parcelize
    data class Expiration(
        @SerializedName("millis")
        val millis: Long?
    ) : Parcelable
}
