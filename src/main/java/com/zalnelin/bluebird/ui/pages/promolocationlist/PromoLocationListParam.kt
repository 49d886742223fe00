/*
 * Carries two optional location lists and a title. Only these three values are parceled.
 */
package com.zalnelin.bluebird.ui.pages.promolocationlist

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoLocationListParam(
    val pickUpLocation: List<PromoLocationDetailResponse>? = null,
    val destinationLocation: List<PromoLocationDetailResponse>? = null,
    val title: String,
) : Parcelable {
   /**
    * Callbacks are excluded from the parcel, so an instance recreated from one gets the no-op
    * defaults.
    */
   @IgnoredOnParcel
   var onItemSelected: (pickUp:MPLData?, destination:MPLData?) -> Unit = { _, _ -> }

    @IgnoredOnParcel
    var onCloseDialog: (pickUpLocation:List<PromoLocationDetailResponse>?, destinationLocation:List<PromoLocationDetailResponse>?) -> Unit = { _, _ -> }
}
