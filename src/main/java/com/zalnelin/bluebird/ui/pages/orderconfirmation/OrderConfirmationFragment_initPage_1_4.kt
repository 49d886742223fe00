/*
 * One-argument function bound to one fragment that passes the current PaymentMethod to
 * actionToPaymentListFragment.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initPage_1_4(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"actionToPaymentListFragment",
		"actionToPaymentListFragment(Lcom/zalnelin/bluebird/data/payment/models/PaymentMethod;)V",
		0
	),
	Function1<PaymentMethod?, Any?> {

	/**
	 * PaymentMethod is nullable, so a null selection is forwarded as is to the fragment method.
	 */
	override fun invoke(p1: PaymentMethod?) {
		(this.receiver as OrderConfirmationFragment).actionToPaymentListFragment(p1)
	}
}
