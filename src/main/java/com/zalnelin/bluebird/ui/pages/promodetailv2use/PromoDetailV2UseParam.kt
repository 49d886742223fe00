/*
 * Carries a promo, its thumbnail, an optional exploration request and a flag saying whether the
 * selected promo matches the applied one. @Parcelize writes only the constructor properties to the
 * parcel.
 */
package com.zalnelin.bluebird.ui.pages.promodetailv2use

import android.os.Parcelable
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoDetailV2UseParam(
    val id: Long = 0L,
    val promoV2: PromoV2,
    val isPromoSelectedSameWithApplied: Boolean = false,
    val thumbnail: String,
    val promoExplorationDetailRequest: PromoExplorationDetailRequest? = null
) : Parcelable {
    // Not part of the parcel; always recreated as a no-op
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
