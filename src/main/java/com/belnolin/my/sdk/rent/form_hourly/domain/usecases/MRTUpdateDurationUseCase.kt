/*
 * Wraps the repository's duration update as an invokable use case, so callers write
 * useCase(request) and get the repository's Result unchanged.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.usecases

import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationRequest
import com.belnolin.my.sdk.rent.form_hourly.domain.repositories.MRTFormHourlyRepository

internal class MRTUpdateDurationUseCase(private val repository: MRTFormHourlyRepository) {
    suspend operator fun invoke(request: MRTUpdateDurationRequest) = repository.updateDuration(request)
}
