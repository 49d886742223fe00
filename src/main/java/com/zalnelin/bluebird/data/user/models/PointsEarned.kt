/*
 * Pairs a key with the points earned for it, read by Gson from JSON and passable as a Parcelable.
 */
package com.zalnelin.bluebird.data.user.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key point fills pointEarned, and its value is kept as a String.
 */
@Parcelize
data class PointsEarned(
        @SerializedName("key")
        var key: String? = null,

        @SerializedName("point")
        var pointEarned: String? = null
) : Parcelable
