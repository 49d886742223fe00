/*
 * One-argument function bound to one fragment that passes a promo code validation result to
 * handlePromoCodeValidation.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_10(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"handlePromoCodeValidation",
		"handlePromoCodeValidation(Lcom/zalnelin/bluebird/data/order/models/PromotionCodeWithValidation;)V",
		0
	),
	Function1<PromotionCodeWithValidation?, Any?> {

	/**
	 * The parameter is nullable, so a null result reaches handlePromoCodeValidation unchanged. A
	 * receiver that is not an OrderConfirmationFragment fails the cast.
	 */
	override fun invoke(p1: PromotionCodeWithValidation?) {
		(this.receiver as OrderConfirmationFragment).handlePromoCodeValidation(p1)
	}
}
