/*
 * Result of posting a scan: a localized message and a status, both private and nullable, plus a
 * public nullable code that callers can read.
 */
package com.zalnelin.bluebird.data.streethailing.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreetHailingScanResponse(
        @SerializedName("message")
        private val message: StreetHailingScanLocalizeResponse?,

        @SerializedName("status")
        private val status: String?,

        @SerializedName("code")
        val code: Int?
): Parcelable
