/*
 * Plain value holder of six strings, each defaulting to empty, so any omitted field stays empty.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideValidationDisplay(
    val title: String = "",
    val subtitle: String = "",
    val thumbnail: String = "",
    val description: String = "",
    val cancelButtonText: String = "",
    val confirmButtonText: String = ""
)
