/*
 * One-argument function bound to one fragment that passes a GenericErrorResponse to its
 * handleGenericError.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_5(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"handleGenericError",
		"handleGenericError(Lcom/zalnelin/bluebird/utils/response/GenericErrorResponse;)V",
		0
	),
	Function1<GenericErrorResponse, Any?> {

	/**
	 * The error object is non-null and is forwarded unchanged. Any handling of its contents
	 * happens in the fragment method.
	 */
	override fun invoke(p1: GenericErrorResponse) {
		(this.receiver as OrderConfirmationFragment).handleGenericError(p1)
	}
}
