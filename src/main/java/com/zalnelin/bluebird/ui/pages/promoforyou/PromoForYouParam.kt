package com.zalnelin.bluebird.ui.pages.promoforyou

import android.os.Parcelable
import com.zalnelin.bluebird.data.promo.models.FilterData
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * promoIds, campaignId and filters alone make up the parcel, equals, hashCode and copy.
 */
@Parcelize
data class PromoForYouParam(
        val promoIds: String = "",
        val campaignId: String? = null,
        val filters: List<FilterData> = listOf()
): Parcelable {
    // Not part of the parcel, equality or copy; always a no-op after construction
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
