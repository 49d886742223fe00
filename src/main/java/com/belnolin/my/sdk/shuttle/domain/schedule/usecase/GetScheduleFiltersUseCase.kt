/*
 * Supplies the schedule filters, preferring the repository's pre-filters. The first time none
 * exist, the main in-memory filters are passed through copy() and stored as pre-filters, and later
 * calls are served from that stored value.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase
import javax.inject.Inject

class GetScheduleFiltersUseCase @Inject constructor(
    private val repository: ScheduleRepository
) : MSTBaseUseCase() {
    suspend operator fun invoke(): MSTScheduleFilters {
        // If pre-filters exist, their copy() result is returned at once and the repository is left
        // unchanged.
        repository.getPreFiltersFromMemory()
            ?.copy()
            ?.let { return@invoke it }

        repository.getFiltersFromMemory()
            .copy()
            .also { repository.setPreScheduleFilters(it) }

        // The stored object itself is returned here, not its copy(). The initial filters are used
        // only if the store still yields null.
        return repository.getPreFiltersFromMemory()
            ?: MSTScheduleFilters.initScheduleFilters()
    }
}
