/*
 * The Parcelable body of the fee info sheet, holding its description text and button widget.
 */
package com.belnolin.my.sdk.rent.platform_fee_info.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.belnolin.my.sdk.rent.platform_fee_info.feature.widget.MRTPlatformFeeInfoButtonWidget

/**
 * Both fields are non-null, so a body always carries a description and a button.
 */
@Parcelize
data class MRTPlatformFeeInfoSheetBody(
    val description: String,
    val button: MRTPlatformFeeInfoButtonWidget,
) : Parcelable {
    internal companion object
}
