/*
 * Place roles, each paired with its string value.
 */
package com.belnolin.my.sdk.place.common.domain.model

enum class MPLPlaceType(val value: String) {

    PICKUP("pickup"),
    DROP_OFF("dropoff"),
    NEUTRAL("neutral");

    /**
     * NEUTRAL is neither sender nor recipient.
     */
    val isSender: Boolean
        get() = this == PICKUP

    val isRecipient: Boolean
        get() = this == DROP_OFF
}
