package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

/**
 * Not Parcelable. A default instance has action INVALID and null compare and confirmation data.
 */
data class MPRRideValidationBenefitsResult(
    val action: MPRRideBenefitChangeAction = MPRRideBenefitChangeAction.INVALID,
    val display: MPRRideValidationDisplay = MPRRideValidationDisplay(),
    val properties: MPRRideValidationProperties = MPRRideValidationProperties(),
    val compareData: MPRRideCompareData? = null,
    val confirmationData: MPRRideConfirmationData? = null
)
