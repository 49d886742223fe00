/*
 * Converts one outstanding-payment DTO into the domain model, returning null when its properties
 * or display block is absent, while other missing fields become empty strings, zero or false. The
 * caller decides whether the item is selected and whether it is over balance, and these two flags
 * only set the selected-icon visibility and the description colour.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.payment.outstanding_payments.data.dto.MPMOutstandingDto
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingDisplay
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstandingProperties

internal fun MPMOutstandingDto.toMPMOutstanding(
    isSelected: Boolean,
    isOverBalance: Boolean
): MPMOutstanding? {
    // Both blocks are required, so the repository's mapNotNull drops any DTO that lacks either
    // one.
    val properties = properties ?: return null
    val display = display ?: return null
    return MPMOutstanding(
        properties = MPMOutstandingProperties(
            paymentType = properties.paymentType.orEmpty(),
            paymentIdentifier = properties.paymentIdentifier.orEmpty(),
            voucherId = properties.voucherId.orEmpty(),
            balance = properties.balance.orZero(),
            isEWallet = properties.isEWallet.orFalse(),
            isDefault = properties.isDefault.orFalse()
        ),
        display = MPMOutstandingDisplay(
            icon = display.icon.orEmpty(),
            title = display.title.orEmpty(),
            description = display.description.orEmpty(),
            descriptionColor = when(isOverBalance) {
                true -> "#BE321E"
                false -> "#444444"
            },
            label = display.label.orEmpty(),
            selectedIconVisibility = isSelected
        )
    )
}
