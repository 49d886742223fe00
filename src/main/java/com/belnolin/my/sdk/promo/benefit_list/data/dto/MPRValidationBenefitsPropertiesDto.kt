/*
 * Holds benefit validation properties decoded from JSON with kotlinx serialization, mapping
 * snake_case keys to Kotlin properties.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

/**
 * Every property has a default, so absent keys decode without error: strings become empty and
 * toast or payment become null.
 */
@kotlinx.serialization.Serializable
data class MPRValidationBenefitsPropertiesDto(
    @kotlinx.serialization.SerialName("validation_mode") val validationMode: String = "",
    @kotlinx.serialization.SerialName("toast") val toast: MPRToastDto? = null,
    @kotlinx.serialization.SerialName("benefit_type") val benefitType: String = "",
    @kotlinx.serialization.SerialName("category") val category: String = "",
    @kotlinx.serialization.SerialName("promo_code") val promoCode: String = "",
    @kotlinx.serialization.SerialName("payment") val payment: MPRValidPaymentDto? = null
)
