/*
 * Gson-mapped generic pair of a numeric radius and a payload typed by T.
 */
package com.zalnelin.bluebird.data.location.response

import com.google.gson.annotations.SerializedName

data class LandmarkNearbyResponse<T>(
        @SerializedName("radius")
        val radius: Double,
        @SerializedName("data")
        var data: T
)
