/*
 * The benefit card kinds. Parcels store each constant by its name.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.widget

enum class MPRBenefitCardType {
    PROMOTION,
    SUBSCRIPTION,
}
