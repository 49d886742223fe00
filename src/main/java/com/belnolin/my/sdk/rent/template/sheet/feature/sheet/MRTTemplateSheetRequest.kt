/*
 * Describes the input a sheet is opened with, holding a single placeholder string.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.sheet

import androidx.compose.runtime.Stable
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest
import kotlinx.parcelize.Parcelize

/**
 * The placeholder has a default, so a request can be built with no arguments.
 */
@Stable
@Parcelize
data class MRTTemplateSheetRequest(
    val placeholder: String = ""
) : MRTSheetRequest
