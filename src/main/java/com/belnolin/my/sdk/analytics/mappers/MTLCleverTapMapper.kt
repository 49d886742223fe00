package com.belnolin.my.sdk.analytics.mappers

import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

/**
 * Mapper สำหรับ CleverTap
 * แปลง MTLEvent -> MTLTrackerEvent ตามรูปแบบที่ CleverTap ต้องการ
 *
 * - Event Names: แต่ละคำขึ้นต้นด้วยตัวใหญ่ คั่นด้วย "_" (e.g., "rent_start" -> "Rent_Start")
 * - เพิ่ม params "Platform" และ "Module" ให้ทุก event
 */
class MTLCleverTapMapper {

    fun map(event: MTLEvent): MTLTrackerEvent {
        // Platform and Module are added after the event params, so they replace any event param
        // that uses the same key.
        return MTLTrackerEvent(
            tracker = MTLTrackerType.CLEVERTAP,
            // Event name: snake_case -> Title_Case
            eventName = event.eventId.toTitleCase(),
            // กรอง null และแปลงเป็น String เพื่อให้ตรงตาม MTLTrackerEvent
            params = event.params
                .filter { (_, v) -> v != null }
                .mapValues { (_, v) -> v.toString() } +
                    mapOf(
                        "Platform" to "MyBluebird",
                        "Module" to extractModule(event.eventId),
                    )
        )
    }

    /**
     * Capitalize the first letter of each "_"-separated word, keeping "_" as separator
     */
    fun String.toTitleCase(): String {
        // Only the first character of each word changes, e.g. "ride_ETA_shown" becomes
        // "Ride_ETA_Shown". Empty segments, as from "a__b", stay empty.
        return this.split("_").joinToString("_") { word ->
            word.replaceFirstChar { char ->
                char.uppercase()
            }
        }
    }


    /**
     * This runs on the raw snake_case eventId, not the title-cased name, so prefixes must be
     * lowercase. Any other id yields "Unknown".
     */
    fun extractModule(eventId: String): String {
        return when {
            eventId.startsWith("rent_") -> "Rent"
            eventId.startsWith("ride_") -> "Ride"
            eventId.startsWith("delivery_") -> "Delivery"
            eventId.startsWith("shuttle_") -> "Shuttle"
            eventId.startsWith("schoolbus_") -> "SchoolBus"
            eventId.startsWith("app_") -> "App"
            else -> "Unknown"
        }
    }

}
