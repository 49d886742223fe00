/*
 * Converts an app payment method into the shuttle SDK's payment method, filling every missing
 * value with an empty string, false or zero.
 */
package com.zalnelin.bluebird.utils.extension

import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentMethod
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum

fun PaymentMethod.asMSTPaymentMethod(): MSTPaymentMethod {
    return MSTPaymentMethod(
        identifier.orEmpty(),
        type.orEmpty(),
        getDisplayName(false),
        MSTPaymentMethod.MSTPaymentMethodIcon(
            small = logoUrl?.small.orEmpty(),
            medium = logoUrl?.medium.orEmpty(),
            large = logoUrl?.large.orEmpty()
        ),
        available.orFalse(),
        remainingBudget.orZero(),
        remainingTrip?.toIntOrNull() ?: 0,
        PaymentMethodEnum.byType(type.orEmpty()).isEwallet()
    )
}
