/*
 * Pairs current and changed compare cards for serialization; either one defaults to null when
 * absent.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideComparePairDto(
    val current: MPRRideCompareCardDto? = null,
    val changed: MPRRideCompareCardDto? = null,
)
