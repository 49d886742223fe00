/*
 * Parcelable display content for a duration update; every field is nullable and has no default, so
 * callers pass each one, using null for any absent section.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.fare.MRTFare
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpdateDurationDisplay(
    val fleet: MRTUpdateDurationFleet?,
    val pickupDateTime: MRTUpdateDurationIconTextDescription?,
    val duration: MRTUpdateDurationIconTextDescription?,
    val notes: String?,
    val area: MRTUpdateDurationIconTextDescription?,
    val includedPackageInfo: MRTUpdateDurationIncludedPackageInfo?,
    val fare: MRTFare?,
) : Parcelable
