/*
 * Passes the chosen schedule filters to the schedule repository, then copies their round-trip flag
 * and passenger limit into the current session and saves that session.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class SetScheduleFiltersUseCase(private val repository: ScheduleRepository,
                                private val getSessionUseCase: GetSessionUseCase,
                                private val updateSessionUseCase: UpdateSessionUseCase) : MSTBaseUseCase() {


    suspend operator fun invoke(filters: MSTScheduleFilters) {

        // The repository is written first. If this call throws, updateSession is never reached and
        // the session keeps its old values.
        repository.setPreScheduleFilters(filters = filters)
        updateSession(filters = filters)

    }

    private suspend fun updateSession(filters: MSTScheduleFilters) {
        // Reads the session, changes only these two fields, and writes it back. All other session
        // state stays as it was fetched.
        val session: MSTSession = getSessionUseCase()
        session.setRoundTripMode(filters.isRoundTrip)
        session.setMaxPassenger(filters.maxPassenger)
        updateSessionUseCase(session = session)
    }
}
