/*
 * Tags a place's role; DROP_OFF alone is recipient, PICKUP alone sender, GENERAL neither.
 */
package com.zalnelin.bluebird.utils.constant.type

import androidx.annotation.Keep

@Keep
enum class PlaceTypeEnum(val type: String) {
    PICKUP("pickup"),
    DROP_OFF("dropoff"),
    GENERAL("general")
    ;

    fun isRecipient(): Boolean = this == DROP_OFF

    fun isSender(): Boolean = this == PICKUP
}
