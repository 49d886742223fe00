/*
 * Lists the promo screen tabs, each with a title string resource and a position, with PROMO at 0
 * and SUBSCRIPTION at 1.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

enum class PromoTabEnum(
    @StringRes val titleRes: Int,
    val position: Int
) {
    PROMO(R.string.promo_tab_promotion2, 0),
    SUBSCRIPTION(R.string.promo_tab_subscription, 1)
}
