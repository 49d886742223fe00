/*
 * Parcelable input for the delivery form: a place type, DROP_OFF by default, and a from string,
 * empty by default.
 */
package com.zalnelin.bluebird.ui.pages.deliveryform

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeliveryFormParam(
    val placeType: MPLPlaceType = MPLPlaceType.DROP_OFF,
    val from: String = ""
) : Parcelable
