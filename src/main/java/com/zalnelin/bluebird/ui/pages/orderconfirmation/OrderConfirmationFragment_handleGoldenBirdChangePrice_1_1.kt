/*
 * Zero-argument function bound to one fragment that runs its actionToValidatePromoBeforeOrder each
 * time it is invoked.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_handleGoldenBirdChangePrice_1_1(receiver: Any?) :
	FunctionReferenceImpl(
		0,
		receiver,
		OrderConfirmationFragment::class.java,
		"actionToValidatePromoBeforeOrder",
		"actionToValidatePromoBeforeOrder()V",
		0
	),
	Function0<Any?> {

	/**
	 * The receiver is the fragment given to the constructor, and every call forwards to it with no
	 * arguments.
	 */
	override fun invoke() {
		(this.receiver as OrderConfirmationFragment).actionToValidatePromoBeforeOrder()
	}
}
