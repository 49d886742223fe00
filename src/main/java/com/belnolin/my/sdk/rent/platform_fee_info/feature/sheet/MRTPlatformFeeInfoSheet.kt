/*
 * A Parcelable pairing of a fee info sheet's request and UI, filling the two type parameters of
 * MRTBaseSheet.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet

@Parcelize
data class MRTPlatformFeeInfoSheet(
    public override val request: MRTPlatformFeeInfoSheetRequest,
    public override val ui: MRTPlatformFeeInfoSheetUI,
) : MRTBaseSheet<MRTPlatformFeeInfoSheetRequest, MRTPlatformFeeInfoSheetUI>(), Parcelable {
    /**
     * The empty companion lets extension functions be declared on the type itself.
     */
    internal companion object
}
