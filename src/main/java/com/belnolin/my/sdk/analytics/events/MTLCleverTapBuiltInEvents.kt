package com.belnolin.my.sdk.analytics.events

import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

/**
 * CleverTap-ONLY events - ไม่ forward ไป trackers อื่น
 *
 * ใช้สำหรับ:
 * - Native Display units
 *
 * @see MTLEvent
 */
sealed class MTLCleverTapBuiltInEvents : MTLEvent {

    /**
     * Native Display Unit Tracking
     *
     * Track ว่า user เห็น display unit ใดบ้าง
     * CleverTap-only (no forwarding to other trackers)
     */
    data class DisplayUnitViewed(val unitId: String) : MTLCleverTapBuiltInEvents() {
        /**
         * No module prefix matches this id, so the CleverTap mapper tags it with Module "Unknown"
         * and names it "Clevertap_Display_Unit_Viewed".
         */
        override val eventId = "clevertap_display_unit_viewed"
        override val params = mapOf("unit_id" to unitId) as Map<String, Any?>

        /**
         * Lists CleverTap alone, so this event is not forwarded to the other trackers.
         */
        override val trackers = listOf(MTLTrackerType.CLEVERTAP)

        companion object
    }

}
