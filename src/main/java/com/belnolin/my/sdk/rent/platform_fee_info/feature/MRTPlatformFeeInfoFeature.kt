/*
 * A single shared object holds the platform fee info sheet. onSheetInit builds the sheet from a
 * request, stores it, then hands it to the caller. onOkayButtonClick only forwards the click to
 * the callback it is given.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheet
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetRequest
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.mapper.buildInitialSheet

internal object MRTPlatformFeeInfoFeature : MRTBaseFeature() {
    /**
     * Because this is lateinit, reading it before onSheetInit runs throws. Each later init
     * replaces it for every user of this object.
     */
    lateinit var sheet: MRTPlatformFeeInfoSheet

    suspend fun onSheetInit(
        request: MRTPlatformFeeInfoSheetRequest,
        onSheetReady: (MRTPlatformFeeInfoSheet) -> Unit,
    ) {
        val sheet = buildInitialSheet(request)
        // Stored before the callback runs, so code reached from onSheetReady can already read
        // sheet.
        this.sheet = sheet

        onSheetReady(sheet)
    }

    suspend fun onOkayButtonClick(onOkayClick: () -> Unit) {
        onOkayClick()
    }
}
