/*
 * Declares the two network calls for the hourly-rent form: updating a duration and validating a
 * preorder. Each call suspends, picks its HTTP client by client name, takes a nullable request
 * body and returns a Result.
 */
package com.belnolin.my.sdk.rent.form_hourly.data.datasources

import com.belnolin.my.sdk.rent.form_hourly.data.dto.MRTUpdateDurationResponse
import com.belnolin.my.sdk.rent.form_hourly.data.dto.MRTValidatePreorderResponse
import com.belnolin.my.sdk.rent.form_hourly.data.dto.request.MRTUpdateDurationRequestDto
import com.belnolin.my.sdk.rent.form_hourly.data.dto.request.MRTValidatePreorderRequestDto

interface MRTFormHourlyRemoteDataSource {
    suspend fun updateDuration(
        clientName: String,
        dto: MRTUpdateDurationRequestDto?
    ): Result<MRTUpdateDurationResponse>

    suspend fun validatePreorder(
        clientName: String,
        dto: MRTValidatePreorderRequestDto?
    ): Result<MRTValidatePreorderResponse>
}
