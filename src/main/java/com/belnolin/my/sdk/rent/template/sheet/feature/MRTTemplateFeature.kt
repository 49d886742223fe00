package com.belnolin.my.sdk.rent.template.sheet.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.MRTTemplateSheet
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.MRTTemplateSheetBody
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.MRTTemplateSheetHeader
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.MRTTemplateSheetRequest
import com.belnolin.my.sdk.rent.template.sheet.feature.sheet.mapper.buildInitialSheet

object MRTTemplateFeature : MRTBaseFeature() {

    /**
     * Reading this before onSheetInit throws; each onSheetInit call replaces the single shared
     * value.
     */
    lateinit var sheet: MRTTemplateSheet

    /**
     * Assigns sheet before either callback runs, so callbacks may read it; the header callback
     * always runs before the body callback.
     */
    suspend fun onSheetInit(
        request: MRTTemplateSheetRequest,
        onHeaderStateChange: (MRTTemplateSheetHeader) -> Unit,
        onBodyStateChange: (MRTTemplateSheetBody) -> Unit,
    ) {
        // We build our initial sheet from our request
        sheet = buildInitialSheet(this, request)

        // We then pass the initial header of the sheet to onHeaderStateChange
        val initialHeader = sheet.ui.header
        onHeaderStateChange(initialHeader)

        // We then pass the initial body of the sheet to onBodyStateChange
        val initialBody = sheet.ui.body
        onBodyStateChange(initialBody)
    }
}
