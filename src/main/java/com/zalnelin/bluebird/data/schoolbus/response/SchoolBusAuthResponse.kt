/*
 * Maps a response whose "data" key holds a single school bus auth object rather than a list; it is
 * null when the key is missing.
 */
package com.zalnelin.bluebird.data.schoolbus.response

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusAuth

data class SchoolBusAuthResponse(

    @SerializedName("data")
    val data: SchoolBusAuth? = null
)
