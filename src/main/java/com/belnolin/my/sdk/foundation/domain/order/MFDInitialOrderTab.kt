package com.belnolin.my.sdk.foundation.domain.order

/**
 * Represents the initial tab that should be displayed when viewing orders.
 */
enum class MFDInitialOrderTab {
    /** Tab for active orders */
    ACTIVE,

    /** Tab for scheduled orders */
    SCHEDULE,

    /** Tab for order history */
    HISTORY
}
