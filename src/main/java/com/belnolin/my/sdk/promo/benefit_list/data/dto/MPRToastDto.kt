/*
 * Carries a toast's type and message decoded from JSON, each left empty when absent.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRToastDto(
    val type: String = "",
    val message: String = ""
)
