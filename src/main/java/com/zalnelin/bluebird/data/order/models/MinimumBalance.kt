/*
 * Gson model for min_easy_ride; unlike the others here, not Parcelable.
 */
package com.zalnelin.bluebird.data.order.models

import com.google.gson.annotations.SerializedName

data class MinimumBalance(
    @SerializedName("min_easy_ride")
    val minEasyRide: Float
)
