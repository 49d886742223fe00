/*
 * Maps e-wallet payment methods to their matching AppPackageEnum entries, one entry per wallet.
 */
package com.zalnelin.bluebird.utils.extension

import com.zalnelin.bluebird.utils.constant.type.AppPackageEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum

fun PaymentMethodEnum.toAppPackageEnum(): AppPackageEnum {
    // Six wallets have their own entry; every other payment method, card or cash alike, maps to
    // UNKNOWN.
    return when (this) {
        PaymentMethodEnum.GOPAY -> AppPackageEnum.GOPAY
        PaymentMethodEnum.SHOPEE_PAY -> AppPackageEnum.SHOPEE
        PaymentMethodEnum.ISAKU -> AppPackageEnum.ISAKU
        PaymentMethodEnum.LINK_AJA -> AppPackageEnum.LINK_AJA
        PaymentMethodEnum.DANA -> AppPackageEnum.DANA
        PaymentMethodEnum.OVO -> AppPackageEnum.OVO
        else -> AppPackageEnum.UNKNOWN
    }
}
