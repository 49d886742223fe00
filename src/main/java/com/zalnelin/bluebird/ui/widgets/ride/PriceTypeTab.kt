package com.zalnelin.bluebird.ui.widgets.ride

import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle

/**
 * Price type group a fleet item belongs to.
 */
enum class PriceTypeTab {
    METERED,        // neither fixed fare nor golden bird airport transfer
    FIXED,          // fixed fare
    GB_AIRPORT;     // golden bird airport transfer

    /** Whether an item belongs to this tab's group. */
    fun matches(item: ServiceTypeBundle): Boolean = when (this) {
        // The three conditions are disjoint and together cover every item, so each item matches
        // exactly one tab: the one forItem returns.
        METERED -> !item.isGoldenBirdAirportTransfer() && !item.isFixedFare
        FIXED -> !item.isGoldenBirdAirportTransfer() && item.isFixedFare
        GB_AIRPORT -> item.isGoldenBirdAirportTransfer()
    }

    companion object {
        /**
         * The tab an item belongs to; airport transfer takes precedence over fixed fare.
         */
        fun forItem(item: ServiceTypeBundle): PriceTypeTab = when {
            item.isGoldenBirdAirportTransfer() -> GB_AIRPORT
            item.isFixedFare -> FIXED
            else -> METERED
        }
    }
}
