/*
 * Parcelable wrapper around the upsell sheet body, so sheet state survives saving.
 */
package com.belnolin.my.sdk.rent.upsell.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellSheetUI(val body: MRTUpsellSheetBody) : Parcelable {
    companion object
}
