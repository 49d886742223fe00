/*
 * fetchBooking and fetchRating both record the order id, which refresh reuses to load the same
 * order again, reported through onBookingRefreshed instead of onBookingLoaded. Each request runs
 * through ScopedPresenter's call with a screen method for failures: showError for the booking,
 * showMessage for the rider and the reasons, and onSubmitError for the rating. The screen hears
 * registerNetworkReceiver only from the success handler of the rating request.
 */
package com.zalnelin.bluebird.booking.rating

import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.feedback.FeedbackRepository
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.model.reason.PredefinedReason
import com.zalnelin.bluebird.model.user.toUser
import javax.inject.Inject

/**
 * Rating a finished trip: the order, the rider and the reasons to pick come from the gateway, and
 * the rating (stars, tip and the rider's words) is sent there.
 */
class RatingPresenter @Inject constructor(
    private val view: RatingContract.CallCenterView,
    private val orderRepository: OrderRepository,
    private val userRepository: UserRepository,
    private val feedbackRepository: FeedbackRepository,
) : ScopedPresenter() {
    /**
     * 0 means no order has been asked for yet, so refresh does nothing until fetchBooking or
     * fetchRating sets it.
     */
    private var orderId = 0L

    fun fetchBooking(orderId: Long, refreshed: Boolean) {
        this.orderId = orderId
        call({ orderRepository.getOrderDetail(ProductEnum.BLUEBIRD, orderId) }, view::showError) { response ->
            val order = response.data
            when {
                // A reply without an order is shown as an error with an empty message.
                order == null -> view.showError("")
                refreshed -> view.onBookingRefreshed(order.toBooking())
                else -> view.onBookingLoaded(order.toBooking())
            }
        }
    }

    /** Loads the booking being rated again, once one was loaded. */
    fun refresh() {
        if (orderId != 0L) fetchBooking(orderId, true)
    }

    fun fetchRating(orderId: Long, bookingIds: String?) {
        this.orderId = orderId
        call({ userRepository.getProfile() }, view::showMessage) { response ->
            response.data?.let { view.setRatingSummary(it.toUser()) }
        }
        // A reason with no id gets 0, and a missing list of categories gives the screen an empty
        // list.
        call({ feedbackRepository.getFeedbacksCategories(orderId.toString()) }, view::showMessage) { response ->
            view.onReasonsLoaded(response.data.orEmpty().map { PredefinedReason(it.id ?: 0, it.categoryName) })
        }
    }

    fun submitRating(orderId: Long, rating: String, tipAmount: Int, userId: String?, phone: String?, feedback: String?) {
        // The rating comes as text: "4.5" becomes 4 stars because toInt drops the fraction, and
        // text that is not a number becomes 0.
        val stars = rating.toFloatOrNull()?.toInt() ?: 0
        // A tip of 0 or less is sent as null, not as 0.0.
        val tip = if (tipAmount > 0) tipAmount.toDouble() else null
        val words = feedback.orEmpty()
        call({
            // The same feedback text, or "" when it is null, fills three of the arguments.
            orderRepository.updateOrderRating(ProductEnum.BLUEBIRD, orderId, stars, tip, words, words, "", words, "", null, null, false, "")
        }, view::onSubmitError) { view.registerNetworkReceiver() }
    }
}
