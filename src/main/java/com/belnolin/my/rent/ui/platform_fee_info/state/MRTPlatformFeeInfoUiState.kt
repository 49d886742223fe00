/*
 * Holds an optional sheet and a loading flag that starts true, and exposes header, body and button
 * as null-safe shortcuts into the sheet's UI, each recomputed on every read.
 */
package com.belnolin.my.rent.ui.platform_fee_info.state

import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheet
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetBody
import com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet.MRTPlatformFeeInfoSheetHeader
import com.belnolin.my.sdk.rent.platform_fee_info.feature.widget.MRTPlatformFeeInfoButtonWidget

data class MRTPlatformFeeInfoUiState(
    val sheet: MRTPlatformFeeInfoSheet? = null,
    val isLoading: Boolean = true,
) {
    val header: MRTPlatformFeeInfoSheetHeader? get() = sheet?.ui?.header

    val body: MRTPlatformFeeInfoSheetBody? get() = sheet?.ui?.body

    /**
     * Null whenever the sheet, its UI or its body is null.
     */
    val button: MRTPlatformFeeInfoButtonWidget? get() = body?.button
}
