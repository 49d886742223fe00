/*
 * Zero-argument function bound to one fragment that calls actionToTripPurposeModal, whose single
 * Boolean parameter is left out.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

internal class OrderConfirmationFragment_initObserver_1_1(receiver: Any?) :
	AdaptedFunctionReference(
		0,
		receiver,
		OrderConfirmationFragment::class.java,
		"actionToTripPurposeModal",
		"actionToTripPurposeModal(Z)V",
		0
	),
	Function0<Any?> {

	/**
	 * No argument is passed here, so the Boolean parameter takes the default value declared on the
	 * fragment method.
	 */
	override fun invoke() {
		(this.receiver as OrderConfirmationFragment).actionToTripPurposeModal()
	}
}
