/*
 * Holds the error payload of a server response, with JSON keys mapped to properties by Gson's
 * SerializedName, and is Parcelable so it can be passed between Android components.
 */
package com.zalnelin.bluebird.utils.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable, so absent keys or explicit JSON nulls are tolerated; the key
 * underpayment_amount is exposed as paymentAmount and kept as a String.
 */
@Parcelize
data class ErrorDataResponse(
    @SerializedName("localized_message")
    val localizedMessage: LocalizedMessageResponse? = null,
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("remaining_attempt")
    val remainingAttempt: Int? = null,
    @SerializedName("softban")
    val softBan: Boolean? = false,
    @SerializedName("soft_banned_expired_at")
    val softBannedExpiredAt: String? = null,
    @SerializedName("softban_time")
    val softBanTime: Int? = null,
    @SerializedName("localized_title")
    val localizedTitle: LocalizedMessageResponse? = null,
    @SerializedName("localized_description")
    val localizedDescription: LocalizedMessageResponse? = null,
    @SerializedName("underpayment_amount")
    val paymentAmount: String? = ""
) : Parcelable
