/*
 * Declares one suspending fetch of the operational area, reporting any failure inside a Result.
 */
package com.belnolin.my.sdk.rent.operational_area.domain.repository

import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTOperationalArea

interface MRTOperationalAreaRepository {
    suspend fun getOperationalArea(): Result<MRTOperationalArea>
}
