package com.zalnelin.bluebird.shuttle.ui.summarybooking

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.shuttle.data.ShuttleService
import javax.inject.Inject

/**
 * A shuttle booking's summary: the rider is loaded for the screen to show the booking with, and a
 * booking is cancelled at the shuttle service by its code.
 */
class SummaryBookingPresenterImpl @Inject constructor(
    private val view: SummaryBookingPresenter.View,
    userRepository: UserRepository,
    private val shuttleService: ShuttleService,
) : ScopedPresenter(), SummaryBookingPresenter {

    // the screen's error path dismisses the dialog of its own request, so a failed profile load stays silent
    init {
        call({ userRepository.getProfile() }, {}) { response ->
            response.data?.let { view.showBookingDetail(it.toUser()) }
        }
    }

    override fun cancelBooking(bookingCode: String?) {
        call({ shuttleService.cancel(bookingCode) }, view::showError) { view.registerNetworkReceiver() }
    }
}
