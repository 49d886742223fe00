/*
 * One-argument function bound to one fragment that hands a GetOverTimeFeeResult to
 * displayOvertimeFeeWidget.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.belnolin.my.sdk.foundation.feature.fee.result.GetOverTimeFeeResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_17(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"displayOvertimeFeeWidget",
		"displayOvertimeFeeWidget(Lcom/belnolin/my/sdk/foundation/feature/fee/result/GetOverTimeFeeResult;)V",
		0
	),
	Function1<GetOverTimeFeeResult, Any?> {

	/**
	 * The result type belongs to an external SDK and is non-null here. It is passed straight to
	 * the fragment without being checked or changed.
	 */
	override fun invoke(p1: GetOverTimeFeeResult) {
		(this.receiver as OrderConfirmationFragment).displayOvertimeFeeWidget(p1)
	}
}
