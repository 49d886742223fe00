/*
 * Zero-argument function bound to one fragment that calls its handleGoldenBirdChangePrice when
 * invoked.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_handleModalTimezoneInfo_1_1_1(receiver: Any?) :
	FunctionReferenceImpl(
		0,
		receiver,
		OrderConfirmationFragment::class.java,
		"handleGoldenBirdChangePrice",
		"handleGoldenBirdChangePrice()V",
		0
	),
	Function0<Any?> {

	/**
	 * The receiver is cast back to OrderConfirmationFragment on every call, so it must be that
	 * fragment type.
	 */
	override fun invoke() {
		(this.receiver as OrderConfirmationFragment).handleGoldenBirdChangePrice()
	}
}
