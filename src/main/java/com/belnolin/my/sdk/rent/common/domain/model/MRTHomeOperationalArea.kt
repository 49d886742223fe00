/*
 * Parcelable, Compose-stable wrapper around one MRTText description from the operational area
 * model package.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTText
import kotlinx.parcelize.Parcelize

@Parcelize
@Stable
data class MRTHomeOperationalArea(
    val desc: MRTText,
) : Parcelable
