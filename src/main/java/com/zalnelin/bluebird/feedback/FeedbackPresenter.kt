/*
 * Drives the trip feedback screen: it loads one order's details, then the feedback categories for
 * that order, and submits the chosen reason. Each request goes through the base presenter's call
 * helper, which takes the request, a failure callback that receives a message, and a success
 * block. loadBooking stores the order id that loadFeedbackOptions later uses, so it has to run
 * first.
 */
package com.zalnelin.bluebird.feedback

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.feedback.request.FeedbacksSubmitRequest
import com.zalnelin.bluebird.domain.feedback.FeedbackRepository
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.model.feedback.FeedbackOption
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import javax.inject.Inject

/**
 * Feedback on a finished trip: the order and the feedback topics come from the gateway, and the
 * rider's feedback is sent there.
 */
class FeedbackPresenter @Inject constructor(
    private val view: FeedbackContract.View,
    private val orderRepository: OrderRepository,
    private val feedbackRepository: FeedbackRepository,
) : ScopedPresenter() {
    /**
     * Set by loadBooking. Until then it is 0, and loadFeedbackOptions asks for the categories of
     * order "0".
     */
    private var orderId = 0L

    fun loadBooking(orderId: Long) {
        this.orderId = orderId
        call({ orderRepository.getOrderDetail(ProductEnum.BLUEBIRD, orderId) }, view::onBookingLoadFailed) { response ->
            val order = response.data
            if (order == null) view.onBookingLoadFailed("") else view.onBookingLoaded(order.toBooking())
        }
    }

    fun loadFeedbackOptions() {
        // A null list reaches the view as an empty one. A category without an id gets 0, and its
        // name fills both text fields of the option.
        call({ feedbackRepository.getFeedbacksCategories(orderId.toString()) }, view::onFeedbackOptionsLoadFailed) { response ->
            view.onFeedbackOptionsLoaded(response.data.orEmpty().map { FeedbackOption(it.id ?: 0, it.categoryName, it.categoryName) })
        }
    }

    fun submitFeedback(orderId: Long, reason: String) {
        view.showLoading()
        call({ feedbackRepository.submitFeedbacksCategories(FeedbacksSubmitRequest(orderId.toString(), reason)) }, view::onFeedbackSubmitFailed) {
            view.hideLoading()
            view.onFeedbackSubmitted()
        }
    }
}
