/*
 * Maps a response's "data" list of school bus orders onto the property dataList, whose Kotlin name
 * differs from the JSON key.
 */
package com.zalnelin.bluebird.data.schoolbus.response

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder

data class SchoolBusResponse(

    @SerializedName("data")
    val dataList: List<SchoolBusOrder>? = null
)
