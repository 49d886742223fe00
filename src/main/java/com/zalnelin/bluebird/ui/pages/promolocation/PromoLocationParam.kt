/*
 * Parcelable page data: optional pickup and destination lists, a title, a rules value and a
 * back-button flag, with two callbacks kept off the parcel.
 */
package com.zalnelin.bluebird.ui.pages.promolocation

import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoLocationParam(
    val pickUpLocation: List<PromoLocationDetailResponse>? = null,
    val destinationLocation: List<PromoLocationDetailResponse>? = null,
    val title: String,
    val rules: Int,
    val backButtonIsVisible: Boolean = false
) : Parcelable {

    /**
     * Declared outside the constructor and not parcelled, so after a Bundle round trip this resets
     * to the no-op default, and data class equals ignores it; the same holds for onCloseDialog.
     */
    @IgnoredOnParcel
    var onItemSelected: (MPLData?, MPLData?) -> Unit = { _, _ -> }

    @IgnoredOnParcel
    var onCloseDialog: (List<PromoLocationDetailResponse>?, List<PromoLocationDetailResponse>?) -> Unit =
        { _, _ -> }
}
