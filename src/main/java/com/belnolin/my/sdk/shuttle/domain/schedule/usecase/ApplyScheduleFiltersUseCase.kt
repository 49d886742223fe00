/*
 * Commits schedule filters and mirrors them into the session. Explicit filters win; otherwise the
 * pending pre-filters held in memory are used. The chosen set becomes the applied filter set, and
 * then the session's round-trip mode and passenger limit are updated from it.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class ApplyScheduleFiltersUseCase(
    private val repository: ScheduleRepository,
    private val getSessionUseCase: GetSessionUseCase,
    private val updateSessionUseCase: UpdateSessionUseCase
) : MSTBaseUseCase() {

    suspend operator fun invoke(
        filters: MSTScheduleFilters? = null
    ) {
        val filter = filters ?: repository.getPreFiltersFromMemory()
        if (filter != null) {
            repository.setScheduleFilters(filter)
            updateSession(filter)
        }
        // Runs even when no filter was found, so pending pre-filters are dropped on every call,
        // including after explicit filters were applied.
        repository.clearPreScheduleFilters()
    }

    suspend fun updateSession(filters: MSTScheduleFilters) {
        val session: MSTSession = getSessionUseCase()
        session.setRoundTripMode(filters.isRoundTrip)
        session.setMaxPassenger(filters.maxPassenger)
        updateSessionUseCase(session)
    }
}
