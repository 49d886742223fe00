/*
 * Groups a validation mode, optional toast, selected fleets and applied benefit; every field has a
 * default.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

data class MPRRideValidationProperties(
    val validationMode: String = "",

    val toast: MPRRideValidationToast? = null,

    val selectedFleets: List<MPRRideSelectedFleet> = listOf(),

    val applied: MPRRideBenefitRef = MPRRideBenefitRef(),
) {
    /**
     * Computed from applied on each access, not stored separately.
     */
    val promoCode: String get() = applied.promotionCode
}
