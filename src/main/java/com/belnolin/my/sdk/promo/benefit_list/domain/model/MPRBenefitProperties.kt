/*
 * Holds session and booking context strings for a benefit list, each defaulting to empty.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

data class MPRBenefitProperties(
    val sessionId:String="",
    val serviceTypeId:String="",
    val carType:String ="",
    val rentHour:String="",
    val bookingType:String="",
    val serviceType:String=""
)
