/*
 * Carries the phone number and its country and region details into the email OTP screen, parcelled
 * as four strings that default to empty.
 */
package com.zalnelin.bluebird.ui.pages.otpviaemail

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OTPViaEmailParam(
    val phoneNumber: String = "",
    val countryCode: String = "",
    val regionCode: String = "",
    val countryNumberCode: String = ""
) : Parcelable {
    /**
     * The callback is neither parcelled nor part of equals or hashCode, so an unparcelled copy
     * holds the default no-op lambda.
     */
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
