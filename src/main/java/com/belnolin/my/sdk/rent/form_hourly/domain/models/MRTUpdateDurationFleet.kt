package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The fleet shown after a duration update; passenger and luggage stay null when absent.
 */
@Parcelize
data class MRTUpdateDurationFleet(
    val icon: String?,
    val title: String?,
    val passenger: MRTUpdateDurationIconText?,
    val luggage: MRTUpdateDurationIconText?,
) : Parcelable
