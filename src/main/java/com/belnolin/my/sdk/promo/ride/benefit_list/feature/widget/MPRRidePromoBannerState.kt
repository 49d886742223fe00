package com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget

/**
 * Represents the state of the promo banner widget
 */
enum class MPRRidePromoBannerState {
    /**
     * Names are parceled as strings, so renaming one breaks restoring.
     */
    INPUT,
    APPLIED
}
