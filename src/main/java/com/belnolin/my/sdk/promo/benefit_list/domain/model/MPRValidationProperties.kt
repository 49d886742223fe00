/*
 * Groups validation details; each string defaults to empty, and toast and payment default to null.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

data class MPRValidationProperties(
    val validationMode: String = "",
    val toast: MPRValidationToast? = null,
    val benefitType: String = "",
    val category: String = "",
    val promoCode: String = "",
    val payment: MPRValidationPayment? = null,
)
