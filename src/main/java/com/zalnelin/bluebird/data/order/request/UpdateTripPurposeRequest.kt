/*
 * Wraps one trip purpose string, sent by Gson as "trip_purpose".
 */
package com.zalnelin.bluebird.data.order.request

import com.google.gson.annotations.SerializedName

data class UpdateTripPurposeRequest (
        @SerializedName("trip_purpose")
        private var tripPurpose : String
)
