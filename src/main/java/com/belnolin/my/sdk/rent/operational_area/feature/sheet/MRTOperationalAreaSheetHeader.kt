/*
 * Holds the sheet header's title as a Parcelable with a mutable field.
 */
package com.belnolin.my.sdk.rent.operational_area.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTOperationalAreaSheetHeader(
    var title: String
): Parcelable {
    companion object
}
