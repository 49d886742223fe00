/*
 * Wraps a single repository call that clears every stored schedule filter, adding no logic of its
 * own.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class ClearAllFiltersUseCase(
    private val repository: ScheduleRepository
) : MSTBaseUseCase() {
    suspend operator fun invoke() {
        repository.clearAllFilters()
    }
}
