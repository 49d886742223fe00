/*
 * Zero-argument function bound to one fragment that calls its refreshPage, leaving out that
 * method's Boolean parameter.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AdaptedFunctionReference

internal class OrderConfirmationFragment_initObserver_1_3(receiver: Any?) :
	AdaptedFunctionReference(
		0,
		receiver,
		OrderConfirmationFragment::class.java,
		"refreshPage",
		"refreshPage(Z)V",
		0
	),
	Function0<Any?> {

	/**
	 * No argument is given, so refreshPage runs with its declared default for the Boolean.
	 */
	override fun invoke() {
		(this.receiver as OrderConfirmationFragment).refreshPage()
	}
}
