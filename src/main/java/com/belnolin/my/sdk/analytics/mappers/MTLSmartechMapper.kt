package com.belnolin.my.sdk.analytics.mappers

import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

/**
 * Mapper สำหรับ Smartech
 * แปลง MTLEvent -> MTLTrackerEvent ตามรูปแบบที่ Smartech ต้องการ
 */
class MTLSmartechMapper {

    /**
     * Unlike the GA4 and CleverTap mappers, the name and keys are sent as-is with no length limit
     * or renaming. Only null values are dropped.
     */
    fun map(event: MTLEvent): MTLTrackerEvent {
        return MTLTrackerEvent(
            tracker = MTLTrackerType.SMARTECH,
            eventName = event.eventId,
            // กรอง null และแปลงเป็น String เพื่อให้ตรงตาม MTLTrackerEvent
            params = event.params
                .filter { (_, v) -> v != null }
                .mapValues { (_, v) -> v.toString() }
        )
    }
}
