/*
 * Declares the suspend contract for fetching a daily rental package as a Result whose success
 * value may be null.
 */
package com.belnolin.my.sdk.rent.form_daily.data.datasources

import com.belnolin.my.sdk.rent.form_daily.data.dto.request.MRTDailyPackageRequestDto
import com.belnolin.my.sdk.rent.form_daily.data.dto.response.MRTDailyPackageResponseDto

interface MRTFormDailyRemoteDataSource {

    suspend fun getDailyPackage(
        sessionId: String,
        dto: MRTDailyPackageRequestDto,
    ): Result<MRTDailyPackageResponseDto?>
}
