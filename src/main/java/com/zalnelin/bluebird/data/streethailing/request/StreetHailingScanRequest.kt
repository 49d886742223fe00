/*
 * Request body for posting a scanned QR code with contact details. Gson reads the private fields
 * under their snake_case names, and Parcelize lets the object pass between Android components.
 */
package com.zalnelin.bluebird.data.streethailing.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StreetHailingScanRequest(
        @SerializedName("text_qr_code")
        private val textQrCode: String,
        @SerializedName("phone_number")
        private val phoneNumber: String,
        @SerializedName("email")
        private val email: String,
        @SerializedName("full_name")
        private val fullName: String
): Parcelable
