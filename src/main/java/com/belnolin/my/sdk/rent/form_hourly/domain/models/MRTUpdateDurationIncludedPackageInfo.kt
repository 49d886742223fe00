/*
 * Parcelable optional text with a url for the included package.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpdateDurationIncludedPackageInfo(
    val text: String?,
    val url: String?,
) : Parcelable
