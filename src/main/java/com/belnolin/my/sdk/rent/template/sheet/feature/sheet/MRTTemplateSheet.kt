/*
 * Pairs a sheet request with its UI state, both supplied as overrides of the base sheet's typed
 * properties.
 */
package com.belnolin.my.sdk.rent.template.sheet.feature.sheet

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTemplateSheet(
    override val request: MRTTemplateSheetRequest,
    override val ui: MRTTemplateSheetUI,
) : MRTBaseSheet<MRTTemplateSheetRequest, MRTTemplateSheetUI>()
