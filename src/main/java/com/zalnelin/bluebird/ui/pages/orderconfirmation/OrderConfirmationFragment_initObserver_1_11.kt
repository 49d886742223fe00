/*
 * One-argument function bound to one fragment that passes a promo code string to its
 * handlePromoCode.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_11(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"handlePromoCode",
		"handlePromoCode(Ljava/lang/String;)V",
		0
	),
	Function1<String?, Any?> {

	/**
	 * The String is nullable, so null is passed straight through to the fragment method.
	 */
	override fun invoke(p1: String?) {
		(this.receiver as OrderConfirmationFragment).handlePromoCode(p1)
	}
}
