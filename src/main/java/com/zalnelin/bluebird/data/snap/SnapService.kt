/*
 * Retrofit definition of the Snap payment-notification POST, which sends the request as a JSON
 * body with token, device time and language headers.
 */
package com.zalnelin.bluebird.data.snap

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.snap.request.SnapNotificationRequest
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface SnapService {
    /**
     * The success type is Any, so no specific model is required and Gson parses any JSON body into
     * generic maps, lists or primitives.
     */
    @POST("snap/add_payment_notification\n")
    @Headers("Content-Type: application/json")
    suspend fun snapPaymentNotification(
        @Header("Token") token: String,
        @Header("Device-Time") deviceTimeISO8601: String,
        @Header("Accept-Language") acceptLanguage: String,
        @Header("lang") lang: String,
        @Body request: SnapNotificationRequest
    ): NetworkResponse<Any, GenericErrorResponse>
}
