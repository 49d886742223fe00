/*
 * Passes a nullable PromotionCodeWithValidation to handlePromoCodeValidation on the bound
 * fragment, wrapped as a Function1 so validation results can be pushed through a plain function
 * type.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PromoCodeValidationReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "handlePromoCodeValidation",
    "handlePromoCodeValidation(Lcom/zalnelin/bluebird/data/order/models/PromotionCodeWithValidation;)V",
    0
), Function1<PromotionCodeWithValidation?, Unit> {
    /**
     * A null result is forwarded rather than filtered out, so the fragment sees every call,
     * including one with null.
     */
    override fun invoke(p1: PromotionCodeWithValidation?) {
        (this.receiver as DeliveryConfirmationFragment).handlePromoCodeValidation(p1)
    }
}
