/*
 * Holds the receipt screen's order ID and dialog flag for parceling; the click callback is never
 * parceled or compared.
 */
package com.zalnelin.bluebird.ui.pages.shuttlereceipt

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShuttleReceiptParam(
    val orderID: Long,
    val isDialogMode: Boolean = false,
): Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
