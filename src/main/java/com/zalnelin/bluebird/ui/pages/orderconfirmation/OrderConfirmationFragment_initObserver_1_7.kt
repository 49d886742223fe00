/*
 * One-argument function bound to one fragment that calls handleLoadingWidget with only its first
 * Boolean.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AdaptedFunctionReference

internal class OrderConfirmationFragment_initObserver_1_7(receiver: Any?) :
	AdaptedFunctionReference(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"handleLoadingWidget",
		"handleLoadingWidget(ZZLkotlin/jvm/functions/Function0;)V",
		0
	),
	Function1<Boolean, Any?> {

	/**
	 * The target takes two Booleans and a Function0, but only the first Boolean is passed. The
	 * other two parameters take their declared defaults.
	 */
	override fun invoke(p1: Boolean) {
		(this.receiver as OrderConfirmationFragment).handleLoadingWidget(p1)
	}
}
