/*
 * Message text in English and Indonesian. Gson fills the private fields en and id from the english
 * and indonesia keys.
 */
package com.zalnelin.bluebird.data.streethailing.response

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreetHailingScanLocalizeResponse(
        @SerializedName("english")
        private val en: String,
        @SerializedName("indonesia")
        private val id: String
): Parcelable
