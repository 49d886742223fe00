/*
 * One-argument function bound to one fragment that passes a Boolean flag to its
 * animationOrderButton.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_13(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"animationOrderButton",
		"animationOrderButton(Ljava/lang/Boolean;)V",
		0
	),
	Function1<Boolean?, Any?> {

	/**
	 * The flag is a nullable Boolean, so null is a possible third state that reaches the fragment
	 * method as is.
	 */
	override fun invoke(p1: Boolean?) {
		(this.receiver as OrderConfirmationFragment).animationOrderButton(p1)
	}
}
