/*
 * Fetches calendar dates from CommonRepository and returns them unchanged on success. On failure
 * it wraps the repository's error in an error MFDFlow and never reads calendar.data.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.shuttle.domain.common.MSTCalendarDate

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.common.repository.CommonRepository

class GetCalendarDataUseCase constructor(
    private val commonRepository: CommonRepository,
) : MFDBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<List<MSTCalendarDate>> {
        val calendar = commonRepository.getCalendars()
        if (!calendar.isSuccess) {
            return MFDFlow.error(calendar.error)
        }
        return MFDFlow.success(calendar.data)
    }
}
