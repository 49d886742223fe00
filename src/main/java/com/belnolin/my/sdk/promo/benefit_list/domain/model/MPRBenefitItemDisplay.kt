/*
 * Carries the strings needed to render one benefit entry, such as its icon, texts and button
 * labels.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

/**
 * Every field defaults to empty except the three button labels.
 */
data class MPRBenefitItemDisplay(
    val icon: String = "",
    val iconDescription: String = "",
    val header: String = "",
    val badge: String = "",
    val title: String = "",
    val description: String = "",
    val subtitleIcon: String = "",
    val subtitle: String = "",
    val caption: String = "",
    val cancelButton: String = "Batalkan",
    val applyButton: String = "Gunakan",
    val disabledButton: String = "Gunakan"
)
