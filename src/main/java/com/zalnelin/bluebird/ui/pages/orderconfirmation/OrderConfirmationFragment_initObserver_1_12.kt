/*
 * One-argument function bound to one fragment that passes a message string to its
 * showUnavailableService.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_12(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"showUnavailableService",
		"showUnavailableService(Ljava/lang/String;)V",
		0
	),
	Function1<String, Any?> {

	/**
	 * Unlike the promo code handler, this one takes a non-null String and forwards it unchanged.
	 */
	override fun invoke(p1: String) {
		(this.receiver as OrderConfirmationFragment).showUnavailableService(p1)
	}
}
