/*
 * The Parcelable header of the fee info sheet, holding only a non-null title string.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTPlatformFeeInfoSheetHeader(
    val title: String,
) : Parcelable {
    internal companion object
}
