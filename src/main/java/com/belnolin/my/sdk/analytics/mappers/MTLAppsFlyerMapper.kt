package com.belnolin.my.sdk.analytics.mappers

import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

/**
 * Mapper สำหรับ AppsFlyer
 * แปลง MTLEvent -> MTLTrackerEvent ตามรูปแบบที่ AppsFlyer Service ต้องการ
 */
class MTLAppsFlyerMapper {

    /**
     * The eventId is passed through unchanged. Params with null values are dropped, and every
     * other value is sent as its toString() form.
     */
    fun map(event: MTLEvent): MTLTrackerEvent {
        return MTLTrackerEvent(
            tracker = MTLTrackerType.APPSFLYER,
            eventName = event.eventId,
            // กรอง null และแปลงเป็น String เพื่อให้ตรงตาม MTLTrackerEvent
            params = event.params.filter { (_, v) -> v != null }
                .mapValues { (_, v) -> v.toString() }
        )
    }
}
