/*
 * Carries the phone, country, token and OTP-type details handed to the OTP screen as a Parcelable.
 * Only the constructor fields travel in the parcel, and email is the one field that can be
 * reassigned after construction.
 */
package com.zalnelin.bluebird.ui.pages.otp

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpParam(
    val srcClassName: String? = null,
    val phoneNumber: String? = null,
    val countryCode: String? = null,
    val verificationToken: String? = null,
    val otpType: String? = null,
    var email: String? = null,
    val resendOtpTime: Int = 0,
    val regionCode: String? = null,
    val countryNumberCode: String? = null,
    val isFromPage: String? = null
) : Parcelable {
    // Not part of equality or the parcel; always a no-op callback.
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
