/*
 * Wraps the fleet data under a required top-level data key.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTChooseUpsellFleetResponse(
    val data: MRTChooseUpsellFleetDataDto
)
