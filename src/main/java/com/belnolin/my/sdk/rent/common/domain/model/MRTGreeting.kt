/*
 * Parcelable, Compose-stable value holding a title string and a description string.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Parcelize
@Stable
data class MRTGreeting(
    val title: String,
    val description: String,
) : Parcelable
