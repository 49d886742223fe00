/*
 * Holds a country code and number string, passable in an Android Parcel or encoded as JSON under
 * snake_case keys.
 */
package com.belnolin.my.sdk.foundation.domain.other

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDPhoneNumber(
    @SerialName("country_code")
    val countryCode: MFDCountryCode,
    @SerialName("phone_number")
    val phoneNumber: String,
) : Parcelable
