package com.zalnelin.bluebird.shuttle.ui.scheduleshuttle

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.shuttle.data.ShuttleService
import javax.inject.Inject

/**
 * A shuttle route's departures: the rider is loaded first (the screen asks for schedules in the
 * rider's name), then the departures of each date the screen picks.
 */
class SchedulePresenter @Inject constructor(
    private val view: ScheduleShuttleContract.View,
    userRepository: UserRepository,
    private val shuttleService: ShuttleService,
) : ScopedPresenter() {

    init {
        call({ userRepository.getProfile() }, view::showError) { response ->
            response.data?.let { view.onUserAccountLoaded(it.toUser()) }
        }
    }

    fun getSchedules(userId: String?, routeId: Int, pickupId: Int, destinationId: Int, routeCode: String?, date: String?, cityId: Int) {
        call({ shuttleService.getSchedules(userId, routeId, pickupId, destinationId, routeCode, date, cityId) }, view::showError) { response ->
            response.data?.let(view::onScheduleResponse) ?: view.showError("")
        }
    }
}
