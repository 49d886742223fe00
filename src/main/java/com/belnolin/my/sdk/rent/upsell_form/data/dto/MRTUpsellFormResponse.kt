/*
 * Wraps the upsell form payload found under the JSON key data.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTUpsellFormResponse(val data: MRTUpsellFormDataDto)
