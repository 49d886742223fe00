/*
 * Wraps a country code list as one Parcelable, serializable value.
 */
package com.belnolin.my.sdk.foundation.feature.other.countrycode.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.belnolin.my.sdk.foundation.domain.other.MFDCountryCode
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
class MFDCountryCodeUI(val data: List<MFDCountryCode>) : Parcelable
