package com.belnolin.my.sdk.foundation.domain.order

/**
 * State information for determining which tab should be shown on initial load
 */
data class MFDInitialOrderTabState(
    val initialTab: MFDInitialOrderTab,
    val hasActiveBooking: Boolean,
    val hasAdvanceBooking: Boolean
)
