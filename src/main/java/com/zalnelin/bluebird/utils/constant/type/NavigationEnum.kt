/*
 * Describes the bottom navigation tabs, binding each destination's resource id to its title string
 * and its icon selector drawable.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.zalnelin.bluebird.R

/**
 * Declaration order fixes the values() and ordinal order: HOME, PROMO_V2, ORDER, then ACCOUNT.
 */
enum class NavigationEnum(
    val id: Int,
    @StringRes val titleRes: Int,
    @DrawableRes val icon: Int
) {
    HOME(
        id = R.id.homeFragment,
        titleRes = R.string.main_bottom_navigation_home,
        icon = R.drawable.icon_home_selector
    ),
    PROMO_V2(
        id = R.id.promoV2Fragment,
        titleRes = R.string.main_bottom_navigation_promo,
        icon = R.drawable.icon_promo_selector
    ),
    ORDER(
        id = R.id.orderFragment,
        titleRes = R.string.main_bottom_navigation_order,
        icon = R.drawable.icon_order_selector
    ),
    ACCOUNT(
        id = R.id.accountFragment,
        titleRes = R.string.main_bottom_navigation_account,
        icon = R.drawable.icon_account_selector
    )
}
