package com.zalnelin.bluebird.shuttle.ui.bookinglist

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.shuttle.data.ShuttleService
import javax.inject.Inject

/**
 * The rider's shuttle bookings in one state, 15 at a time, from the shuttle service; the rider is
 * loaded when the tab opens before its screen has one.
 */
class BookingListPresenter @Inject constructor(
    private val view: BookingListContract.View,
    private val userRepository: UserRepository,
    private val shuttleService: ShuttleService,
) : ScopedPresenter() {

    fun loadSession() {
        call({ userRepository.getProfile() }, view::showError) { response ->
            response.data?.let { view.onSessionLoaded(it.toUser()) }
        }
    }

    fun loadBookings(userId: String?, status: String, offset: Int) {
        call({ shuttleService.getBookings(userId, status, offset, 15) }, view::showError) { response ->
            view.showBookings(response.data.orEmpty().toMutableList())
        }
    }
}
