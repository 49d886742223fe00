/*
 * Parcelable argument for the cancel-order screen holding the order id, which defaults to 0.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityShuttleCancelOrderParam(
    val orderId: Long = 0,
) : Parcelable {

    val onButtonClicked: () -> Unit = {}

}
