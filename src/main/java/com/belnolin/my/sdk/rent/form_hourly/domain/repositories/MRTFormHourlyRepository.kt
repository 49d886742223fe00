/*
 * Declares the suspending contract for the hourly form's preorder validation and duration updates,
 * where each call takes a request model and returns a Result wrapping its data model.
 */
package com.belnolin.my.sdk.rent.form_hourly.domain.repositories

import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationData
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTValidatePreorderData
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTUpdateDurationRequest
import com.belnolin.my.sdk.rent.form_hourly.domain.models.MRTValidatePreorderRequest

internal interface MRTFormHourlyRepository {
    suspend fun validatePreorder(request: MRTValidatePreorderRequest): Result<MRTValidatePreorderData>
    suspend fun updateDuration(request: MRTUpdateDurationRequest): Result<MRTUpdateDurationData>
}
