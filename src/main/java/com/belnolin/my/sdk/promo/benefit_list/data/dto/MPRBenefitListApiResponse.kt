/*
 * Serializable benefit list response whose payload sits under a required data key.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitListApiResponse(
    val data: MPRBenefitListDataDto,
)
