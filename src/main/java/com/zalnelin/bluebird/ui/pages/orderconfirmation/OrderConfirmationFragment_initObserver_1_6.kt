/*
 * One-argument function bound to one fragment that passes an IOException to its
 * handleNetworkError.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import java.io.IOException
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_6(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"handleNetworkError",
		"handleNetworkError(Ljava/io/IOException;)V",
		0
	),
	Function1<IOException, Any?> {

	/**
	 * The exception is only handed over as a value; nothing here throws or catches it.
	 */
	override fun invoke(p1: IOException) {
		(this.receiver as OrderConfirmationFragment).handleNetworkError(p1)
	}
}
