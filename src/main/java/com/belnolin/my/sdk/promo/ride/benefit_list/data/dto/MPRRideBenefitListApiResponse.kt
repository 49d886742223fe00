/*
 * Wraps the benefit list payload, which must arrive under a required "data" key for kotlinx
 * deserialization.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideBenefitListApiResponse(
    val data: MPRRideBenefitListDataDto,
)
