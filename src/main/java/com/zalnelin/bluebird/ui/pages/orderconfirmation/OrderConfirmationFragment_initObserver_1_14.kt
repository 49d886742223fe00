/*
 * Zero-argument function bound to one fragment that runs its checkingPromoValidation when invoked.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_14(receiver: Any?) :
	FunctionReferenceImpl(
		0,
		receiver,
		OrderConfirmationFragment::class.java,
		"checkingPromoValidation",
		"checkingPromoValidation()V",
		0
	),
	Function0<Any?> {

	/**
	 * Casts the stored receiver on each call and forwards to it with no arguments.
	 */
	override fun invoke() {
		(this.receiver as OrderConfirmationFragment).checkingPromoValidation()
	}
}
