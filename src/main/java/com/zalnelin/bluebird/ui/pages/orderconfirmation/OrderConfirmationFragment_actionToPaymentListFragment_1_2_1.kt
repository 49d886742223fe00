/*
 * Wraps OrderConfirmationFragment.onPaymentMethodSelected as a one-argument function bound to a
 * single fragment instance, so a chosen SupportedPaymentMethod can be passed back to that
 * fragment.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_actionToPaymentListFragment_1_2_1(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"onPaymentMethodSelected",
		"onPaymentMethodSelected(Lcom/zalnelin/bluebird/data/payment/models/SupportedPaymentMethod;)V",
		0
	),
	Function1<SupportedPaymentMethod, Any?> {

	/**
	 * Casts the stored receiver to OrderConfirmationFragment and forwards the argument unchanged;
	 * a receiver of any other type throws ClassCastException here.
	 */
	override fun invoke(p1: SupportedPaymentMethod) {
		(this.receiver as OrderConfirmationFragment).onPaymentMethodSelected(p1)
	}
}
