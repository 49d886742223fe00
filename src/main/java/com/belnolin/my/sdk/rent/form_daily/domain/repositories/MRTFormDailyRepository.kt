/*
 * Defines the contract for fetching a daily package, returning success or failure wrapped in a
 * Result.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.repositories

import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyData
import com.belnolin.my.sdk.rent.form_daily.domain.models.request.MRTDailyPackageRequest

interface MRTFormDailyRepository {
    suspend fun getDailyPackage(request: MRTDailyPackageRequest): Result<MRTFormDailyData>
}
