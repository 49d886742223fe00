/*
 * Converts a nullable recharge DTO into domain recharge data, returning null when the DTO is null
 * or its display or properties block is absent.
 */
package com.belnolin.my.sdk.payment.recharge.data.mapper

import com.belnolin.my.sdk.payment.recharge.data.dto.MPMRechargeDto
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeData
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeDisplay
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeProperties

internal fun MPMRechargeDto?.toModel(): MPMRechargeData? {
    return if (this != null && display != null && properties != null) {
        MPMRechargeData(
            properties = MPMRechargeProperties(
                rechargeStatus = properties.rechargeStatus ?: ""
            ),
            display = MPMRechargeDisplay(
                rechargeStatusDisplay = display.rechargeStatusDisplay ?: ""
            )
        )
    } else {
        null
    }
}
