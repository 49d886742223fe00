/*
 * Carries the sheet header's title text as a parcelable, Compose-stable value.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.sheet

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize

@Stable
@Parcelize
data class MRTTemplateSheetHeader(
    val title: String,
) : Parcelable
