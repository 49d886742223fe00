/*
 * Wraps the daily package repository behind a single callable entry point.
 */
package com.belnolin.my.sdk.rent.form_daily.domain.usecases

import com.belnolin.my.sdk.rent.form_daily.domain.models.MRTFormDailyData
import com.belnolin.my.sdk.rent.form_daily.domain.models.request.MRTDailyPackageRequest
import com.belnolin.my.sdk.rent.form_daily.domain.repositories.MRTFormDailyRepository

class MRTGetDailyPackageUseCase(private val repository: MRTFormDailyRepository) {

    /**
     * Adds no mapping or error handling; failures arrive as whatever Result the repository
     * returns.
     */
    suspend operator fun invoke(request: MRTDailyPackageRequest): Result<MRTFormDailyData> {
        return repository.getDailyPackage(request)
    }
}
