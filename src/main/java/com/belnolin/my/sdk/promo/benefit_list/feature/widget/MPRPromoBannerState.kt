/*
 * Banner states INPUT and APPLIED, parceled by constant name.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

enum class MPRPromoBannerState {
    INPUT,
    APPLIED
}
