/*
 * Kinds of ride benefit card, stored in parcels by constant name.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

enum class MPRRideBenefitCardType {
    PROMOTION,
    SUBSCRIPTION
}
