package com.zalnelin.bluebird.welcome

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.AppPreferences
import javax.inject.Inject

/**
 * After sign-in: the rider's profile and ongoing orders from the gateway decide where the app goes
 * on (the booking home, the booking to resume, or the shuttle home a deep link asked for).
 */
class WelcomePresenter @Inject constructor(
    private val view: WelcomeContract.WelcomeView,
    private val userRepository: UserRepository,
    private val orderRepository: OrderRepository,
) : ScopedPresenter() {
    private var bookings: List<Booking> = emptyList()

    /** A screen without a kept session has nothing to welcome. */
    fun prepare() {
        bookings = emptyList()
        if (!AppPreferences.isLoggedIn()) view.initLoadingDialog()
    }

    fun start() {
        if (!AppPreferences.isLoggedIn()) return
        call({ userRepository.getProfile() }, { view.initLoadingDialog() }) { response ->
            val account = response.data
            if (account == null) view.initLoadingDialog() else view.showUser(account.toUser())
        }
    }

    fun loadBookings() {
        call({ orderRepository.getOngoingOrders(1, "", true, "") }, { view.onBookingsLoaded(ArrayList()) }) { response ->
            bookings = response.data?.records.orEmpty().map { it.toBooking() }
            view.onBookingsLoaded(ArrayList(bookings))
        }
    }

    /** The newest active booking, or an empty one (id 0) when there is none to resume. */
    fun loadCurrentBooking() {
        view.onBookingLoaded(bookings.filter { it.isActive }.maxWithOrNull(compareBy { it.createdAt }) ?: Booking())
    }

    fun checkFailedTransaction() {
        view.onFailedTransactionChecked(bookings.any { it.isPaymentFailed })
    }

    fun checkAnnouncement() {
        view.registerNetworkReceiver()
    }

    fun isShuttleMode(): Boolean = AppPreferences.hasShuttleDeepLink()
}
