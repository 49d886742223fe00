/*
 * Lists the actions for a benefit change, each paired with a lowercase string key.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

enum class MPRBenefitChangeAction(val key: String) {
    SHOW_COMPARE("show_compare"),
    SHOW_CONFIRMATION("show_confirmation"),
    APPLY_DIRECTLY("apply_directly"),
    INVALID("invalid"),
}
