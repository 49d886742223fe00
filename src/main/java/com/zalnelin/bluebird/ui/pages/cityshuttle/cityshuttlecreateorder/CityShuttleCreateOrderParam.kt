/*
 * A Parcelable order-id argument for the create-order screen, with orderId defaulting to 0.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecreateorder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityShuttleCreateOrderParam(val orderId: Long = 0) : Parcelable
