/*
 * A Parcelable payload carrying a subscription id, which defaults to 0, and a click callback that
 * is left out of the parcel.
 */
package com.zalnelin.bluebird.ui.pages.subscriptionorderbuy

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubscriptionOrderBuyParam(
    val id: Long = 0
) : Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
