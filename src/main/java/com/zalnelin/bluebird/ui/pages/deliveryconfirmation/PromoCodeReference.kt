/*
 * Forwards a nullable promo code String to handlePromoCode on the bound fragment through a
 * Function1.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PromoCodeReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "handlePromoCode",
    "handlePromoCode(Ljava/lang/String;)V",
    0
), Function1<String?, Unit> {
    /**
     * Null is passed through, so the fragment must handle a missing code.
     */
    override fun invoke(p1: String?) {
        (this.receiver as DeliveryConfirmationFragment).handlePromoCode(p1)
    }
}
