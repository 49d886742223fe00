/*
 * Gson request body for a notification; both fields have fixed default strings, so a no-argument
 * constructor call sends those values.
 */
package com.zalnelin.bluebird.data.payment.request

import com.google.gson.annotations.SerializedName

data class NotificationOrdersRequest(
        @SerializedName("callback_type")
        private val callback_type: String = "balance.insufficient",
        @SerializedName("message")
        private val message: String = "received_notification")
