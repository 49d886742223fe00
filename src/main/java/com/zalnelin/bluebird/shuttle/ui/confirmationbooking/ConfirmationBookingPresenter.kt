package com.zalnelin.bluebird.shuttle.ui.confirmationbooking

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.shuttle.data.ShuttleService
import com.zalnelin.bluebird.shuttle.model.BookingShuttleRequestModel
import javax.inject.Inject

/**
 * A shuttle booking's confirmation: the rider who books is loaded, and the booking is sent to the
 * shuttle service.
 */
class ConfirmationBookingPresenter @Inject constructor(
    private val view: ConfirmationBookingContract.View,
    userRepository: UserRepository,
    private val shuttleService: ShuttleService,
) : ScopedPresenter() {

    // the screen's error path dismisses the dialog of its own request, so a failed profile load stays silent
    init {
        call({ userRepository.getProfile() }, {}) { response ->
            response.data?.let { view.onProfileLoaded(it.toUser()) }
        }
    }

    fun submitBooking(request: BookingShuttleRequestModel) {
        call({ shuttleService.book(request) }, ::onError) { response ->
            view.onProgressHidden()
            response.data?.let(view::onBookingSuccess) ?: view.showErrorMessage("")
        }
    }

    private fun onError(message: String) {
        view.onProgressHidden()
        view.showErrorMessage(message)
    }
}
