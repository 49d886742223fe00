/*
 * Holds the text shown for one benefit entry; every field defaults to an empty string, so a partly
 * filled instance needs no nulls.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideBenefitItemDisplay(
    val icon: String = "",
    val iconDescription: String = "",
    val header: String = "",
    val badge: String = "",
    val title: String = "",
    val description: String = "",
    val subtitleIcon: String = "",
    val subtitle: String = "",
    val caption: String = "",
    val cancelButton: String = "",
    val applyButton: String = "",
    val disabledButton: String = ""
)
