package com.belnolin.my.sdk.analytics.mappers

import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

/**
 * Mapper สำหรับ Google Analytics (GA4)
 * แปลง MTLEvent -> MTLTrackerEvent ตามรูปแบบที่ GA4 ต้องการ
 */
class MTLGoogleMapper {

    /**
     * แปลง MTLEvent เป็น MTLTrackerEvent สำหรับ Google Analytics
     *
     * @param event Event ต้นทาง จาก SDK
     * @return MTLTrackerEvent ที่พร้อมส่งไป GA4
     */
    fun map(event: MTLEvent): MTLTrackerEvent {
        // Keys are cut after nulls are filtered. Two keys sharing their first 40 characters
        // collapse into one entry, and the later one wins. Lengths count UTF-16 chars.
        return MTLTrackerEvent(
            tracker = MTLTrackerType.GOOGLE_ANALYTICS,
            // ตัดชื่อ event ไม่เกิน 40 ตัวอักษร
            eventName = event.eventId.take(40),
            // กรอง null และแปลงเป็น String เพื่อให้ตรงตาม MTLTrackerEvent
            params = event.params
                .filter { (_, v) -> v != null }
                .mapKeys { (k, _) -> k.take(40) }  // param name ไม่เกิน 40 ตัวอักษร
                .mapValues { (_, v) -> v.toString().take(100) }  // param value ไม่เกิน 100 ตัวอักษร
        )
    }
}
