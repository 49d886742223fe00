/*
 * Holds the request that opened an upsell sheet together with the UI built from it, as one
 * Parcelable.
 */
package com.belnolin.my.sdk.rent.upsell.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellSheet(
    val request: MRTUpsellSheetRequest,
    val ui: MRTUpsellSheetUI,
) : Parcelable {
    companion object
}
