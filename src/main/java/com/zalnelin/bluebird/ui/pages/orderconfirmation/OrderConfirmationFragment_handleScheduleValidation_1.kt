/*
 * Zero-argument function bound to one fragment that starts actionToValidatePromoBeforeOrder when
 * invoked.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_handleScheduleValidation_1(receiver: Any?) :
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
	 * The stored receiver must be an OrderConfirmationFragment, or the cast throws before the
	 * method runs.
	 */
	override fun invoke() {
		(this.receiver as OrderConfirmationFragment).actionToValidatePromoBeforeOrder()
	}
}
