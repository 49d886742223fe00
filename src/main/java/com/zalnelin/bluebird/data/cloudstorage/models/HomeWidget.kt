/*
 * Gson model of one home widget entry: sort order, name, type code and per-platform flags.
 */
package com.zalnelin.bluebird.data.cloudstorage.models

import com.google.gson.annotations.SerializedName

/**
 * No field has a default, so any missing key stays null.
 */
data class HomeWidget(
    @SerializedName("sort")
    var sort: Int?,
    @SerializedName("platform")
    var platform: Platform?,
    @SerializedName("name")
    var name: String?,
    @SerializedName("type")
    var type: Int?,
)
