/*
 * Parcelable holder of a routes array read by Gson; both the list and each entry may be null.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.location.models.Route
import kotlinx.parcelize.Parcelize

@Parcelize
data class Direction(
    @SerializedName("routes")
    var routes: List<Route?>? = null
) : Parcelable
