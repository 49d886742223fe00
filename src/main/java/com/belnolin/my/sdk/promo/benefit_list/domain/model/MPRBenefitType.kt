/*
 * Enumerates the two benefit kinds: promotions and subscriptions.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

enum class MPRBenefitType{
    PROMO,SUBSCRIPTION
}
