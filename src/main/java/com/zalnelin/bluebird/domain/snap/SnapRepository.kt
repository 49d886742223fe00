/*
 * Declares the repository contract for payment notifications, where callers get the network
 * outcome with an untyped success body or a generic error.
 */
package com.zalnelin.bluebird.domain.snap

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.snap.request.SnapNotificationRequest
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

interface SnapRepository {
    suspend fun snapPaymentNotification(request: SnapNotificationRequest): NetworkResponse<Any, GenericErrorResponse>
}
