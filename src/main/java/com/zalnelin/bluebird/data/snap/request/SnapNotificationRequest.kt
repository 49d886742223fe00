/*
 * Gson request body that reports a payment type and whether it succeeded, serialized under
 * snake_case keys.
 */
package com.zalnelin.bluebird.data.snap.request

import com.google.gson.annotations.SerializedName

class SnapNotificationRequest(
        @SerializedName("payment_type")
        private val paymentType: String,
        @SerializedName("is_success")
        private val isSuccess: Boolean

)
