/*
 * Zero-argument function bound to one fragment that runs actionToValidatePromoBeforeOrder when
 * invoked.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_handleModalTimezoneInfo_1_1_2(receiver: Any?) :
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
	 * Each call casts the stored receiver and forwards to it with no arguments, so repeated
	 * invokes repeat the validation.
	 */
	override fun invoke() {
		(this.receiver as OrderConfirmationFragment).actionToValidatePromoBeforeOrder()
	}
}
