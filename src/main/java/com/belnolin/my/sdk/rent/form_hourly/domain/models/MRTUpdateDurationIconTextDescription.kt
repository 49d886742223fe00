/*
 * Parcelable icon, text, description and notes, each of which may be null.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpdateDurationIconTextDescription(
    val icon: String?,
    val text: String?,
    val description: String?,
    val notes: String?,
) : Parcelable
