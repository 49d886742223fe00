/*
 * Holds the refund order id for the refund screen; only id is parceled, so onConfirmClicked
 * becomes a no-op after a Bundle round trip.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlerefundorder

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityShuttleRefundOrderParam(
    val id: Long = 0
) : Parcelable {
    @IgnoredOnParcel
    var onConfirmClicked: () -> Unit = {}
}
