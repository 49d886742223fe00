/*
 * Parcelable, Compose-stable wrapper whose one value is a string, not a number.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Parcelize
@Stable
data class MRTHour(
    val data: String,
) : Parcelable
