/*
 * Serializable fare holding one total and a list of component entries.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTUpsellFormFareDto(
    val total: MRTUpsellFormFareFareTotalDto,
    val component: List<MRTUpsellFormFareComponentDto>,
)
