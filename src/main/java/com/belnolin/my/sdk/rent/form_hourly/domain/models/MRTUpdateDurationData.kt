/*
 * Parcelable duration-update result pairing a session id with its display content.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpdateDurationData(
    val sessionId: String,
    val display: MRTUpdateDurationDisplay,
) : Parcelable
