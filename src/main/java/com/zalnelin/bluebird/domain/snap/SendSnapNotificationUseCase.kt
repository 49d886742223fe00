/*
 * Wraps an order id and a success flag in one notification request for the repository, and the
 * response is discarded.
 */
package com.zalnelin.bluebird.domain.snap

import com.zalnelin.bluebird.data.snap.request.SnapNotificationRequest

class SendSnapNotificationUseCase(private val snapRepository: SnapRepository) {
    suspend operator fun invoke(orderId: String, success: Boolean) {
        snapRepository.snapPaymentNotification(SnapNotificationRequest(orderId, success))
    }
}
