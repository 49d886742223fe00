package com.belnolin.my.sdk.analytics.mappers

import com.belnolin.my.sdk.analytics.core.MTLEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerEvent
import com.belnolin.my.sdk.analytics.core.MTLTrackerType

/**
 * Mapper กลางสำหรับระบบ Analytics ภายใน SDK
 *
 * หน้าที่:ทำหน้าที่เป็น Dispatcher (ตัวจัดส่ง) ไม่ใช่ตัว Mapping จริง
 * การใช้งาน: ส่ง event ตาม TrackerType ไปยัง Mapper เฉพาะทาง (Google, CleverTap, AppsFlyer, Smartech)
 */
class MTLDefaultEventMapper {

    /**
     * Each specific mapper is created once per dispatcher and reused for every event.
     */
    private val googleMapper = MTLGoogleMapper()
    private val clevertapMapper = MTLCleverTapMapper()
    private val appsflyerMapper = MTLAppsFlyerMapper()
    private val smartechMapper = MTLSmartechMapper()

    /**
     * There is no else branch, so adding an MTLTrackerType value stops compilation until a branch
     * is added here.
     */
    fun map(event: MTLEvent, tracker: MTLTrackerType): MTLTrackerEvent {
        return when (tracker) {
            MTLTrackerType.GOOGLE_ANALYTICS -> googleMapper.map(event)

            MTLTrackerType.CLEVERTAP -> clevertapMapper.map(event)

            MTLTrackerType.APPSFLYER -> appsflyerMapper.map(event)

            MTLTrackerType.SMARTECH -> smartechMapper.map(event)
        }
    }
}
