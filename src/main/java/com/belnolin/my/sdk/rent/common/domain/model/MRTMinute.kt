/*
 * Parcelable, Compose-stable wrapper whose one value is a string, with the same shape as MRTHour.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Parcelize
@Stable
data class MRTMinute(
    val data: String,
) : Parcelable
