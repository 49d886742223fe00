/*
 * Holds the input for the promo detail screen: a promo code, whether the screen was opened from
 * the promo list, the selected filters, and an optional exploration request. The object is
 * parcelled through @Parcelize.
 */
package com.zalnelin.bluebird.ui.pages.promodetailv2

import android.os.Parcelable
import com.zalnelin.bluebird.data.promo.models.FilterData
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PromoDetailV2Param(
  val promoCode: String = "",
  val isFromPromoListPage: Boolean = true,
  val selectedFilterList: List<FilterData> = arrayListOf(),
  val promoExplorationDetailRequest: PromoExplorationDetailRequest? = null
) : Parcelable {
  /**
   * This callback is not parcelled, so an instance read back from a parcel holds the default
   * no-op. Data class equality also ignores it.
   */
  @IgnoredOnParcel
  val onButtonClicked: () -> Unit = {}
}
