/*
 * Zero-argument function bound to one fragment that runs its actionToChargingCC when invoked.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_2(receiver: Any?) :
	FunctionReferenceImpl(
		0,
		receiver,
		OrderConfirmationFragment::class.java,
		"actionToChargingCC",
		"actionToChargingCC()V",
		0
	),
	Function0<Any?> {

	/**
	 * Casts the stored receiver on each call and forwards to it with no arguments.
	 */
	override fun invoke() {
		(this.receiver as OrderConfirmationFragment).actionToChargingCC()
	}
}
