/*
 * Gson data model for one sustainability content entry, where each JSON key maps to the property
 * of the same name.
 */
package com.zalnelin.bluebird.data.sustainability

import com.google.gson.annotations.SerializedName

data class ContentSustainabilityList(
    @SerializedName("id")
    private val id: Int,
    @SerializedName("icon")
    val icon: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String,
)
