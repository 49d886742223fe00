/*
 * Parcelable argument carrying a Long id, 0 by default; the click lambda is not parceled.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlelistpayment

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityShuttleListPaymentParam(
    val id: Long = 0
) : Parcelable {
    @IgnoredOnParcel
    val onButtonClicked = {}
}
