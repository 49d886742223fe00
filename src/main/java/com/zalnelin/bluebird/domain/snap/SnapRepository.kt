package com.zalnelin.bluebird.domain.snap

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.snap.request.SnapNotificationRequest
import com.zalnelin.bluebird.utils.response.RetrofitError

interface SnapRepository {
    /**
     * The success body is an untyped map; failures are decoded as RetrofitError.
     */
    suspend fun snapPaymentNotification(snapNotificationRequest: SnapNotificationRequest): NetworkResponse<Map<String, Any>, RetrofitError>
}
