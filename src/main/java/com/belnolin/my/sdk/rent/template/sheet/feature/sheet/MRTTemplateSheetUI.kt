/*
 * Groups a sheet's header and body states into the single UI value a sheet carries.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTemplateSheetUI(
    val header: MRTTemplateSheetHeader,
    val body: MRTTemplateSheetBody,
) : MRTSheetUI
