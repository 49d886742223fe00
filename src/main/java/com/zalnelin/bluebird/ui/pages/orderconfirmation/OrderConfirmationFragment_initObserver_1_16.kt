/*
 * One-argument function bound to one fragment that passes a non-null Boolean to its
 * overtimeFeeWidgetShimmer.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_16(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"overtimeFeeWidgetShimmer",
		"overtimeFeeWidgetShimmer(Z)V",
		0
	),
	Function1<Boolean, Any?> {

	/**
	 * Forwards the Boolean unchanged; unlike animationOrderButton, this parameter cannot be null.
	 */
	override fun invoke(p1: Boolean) {
		(this.receiver as OrderConfirmationFragment).overtimeFeeWidgetShimmer(p1)
	}
}
