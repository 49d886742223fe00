/*
 * Exposes preorder validation as an invokable use case that passes each request straight to the
 * repository and returns its Result unchanged.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.usecases

import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTValidatePreorderRequest
import com.belnolin.my.sdk.rent.form_hourly.domain.repositories.MRTFormHourlyRepository

internal class MRTValidatePreorderUseCase(private val repository: MRTFormHourlyRepository) {
    suspend operator fun invoke(request: MRTValidatePreorderRequest) = repository.validatePreorder(request)
}
