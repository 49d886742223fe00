/*
 * Carries ride-flow entry state as a Parcelable: a reorder flag, an optional promo location and
 * mutable pickup and destination places.
 */
package com.zalnelin.bluebird.ui.pages.rideflow

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse
import kotlinx.parcelize.Parcelize

@Suppress("DEPRECATION")
@Parcelize
data class RideFlowParam(
    val isReorder: Boolean = false,
    val promoLocation: PromoLocationDataResponse? = null,
    var pickupPlaceModel: MPLData? = null,
    var destinationPlaceModel: MPLData? = null
) : Parcelable {
    /**
     * Parcelize leaves body properties out of the parcel, so this is the empty lambda again after
     * unparcelling.
     */
    val onButtonClicked: () -> Unit = {}
}
