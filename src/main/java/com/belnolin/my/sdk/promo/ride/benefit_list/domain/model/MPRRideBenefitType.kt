/*
 * Two benefit kinds; MPRRideBenefitRef picks PROMO whenever its code is non-blank.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

enum class MPRRideBenefitType {
    PROMO,
    SUBSCRIPTION
}
