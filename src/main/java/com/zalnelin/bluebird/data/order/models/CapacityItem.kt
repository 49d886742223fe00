package com.zalnelin.bluebird.data.order.models

import com.google.gson.annotations.SerializedName

/**
 * One capacity entry of an order's fleet: how many passengers and how much luggage it takes,
 * each shown as an icon with a text. Either part may be missing.
 */
data class CapacityItem(
    @SerializedName("passenger")
    val passenger: CapacityIconText?,
    @SerializedName("luggage")
    val luggage: CapacityIconText?
)

/**
 * An icon address and the text beside it.
 */
data class CapacityIconText(
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("text")
    val text: String?
)
