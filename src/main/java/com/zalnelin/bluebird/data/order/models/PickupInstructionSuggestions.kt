/*
 * Pairs an id with suggested instruction text, read by Gson from the pickup_instruction key.
 */
package com.zalnelin.bluebird.data.order.models

import com.google.gson.annotations.SerializedName

data class PickupInstructionSuggestions(
    @SerializedName("id")
    var id: Long,
    @SerializedName("pickup_instruction")
    var pickupInstruction: String
)
