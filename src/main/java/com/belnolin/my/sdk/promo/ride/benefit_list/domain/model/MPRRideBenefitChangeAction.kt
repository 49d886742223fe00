/*
 * Lists the possible outcomes of a benefit change, each with a string key.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

enum class MPRRideBenefitChangeAction(val key: String) {
    SHOW_COMPARE("show_compare"),
    SHOW_CONFIRMATION("show_confirmation"),
    APPLY_DIRECTLY("apply_directly"),
    INVALID("invalid")
}
