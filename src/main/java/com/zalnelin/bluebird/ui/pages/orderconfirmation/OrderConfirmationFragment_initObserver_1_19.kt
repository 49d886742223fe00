/*
 * One-argument function bound to one fragment that passes a SnackBarEnum value to its
 * handleShowingSnackbar.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_19(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		OrderConfirmationFragment::class.java,
		"handleShowingSnackbar",
		"handleShowingSnackbar(Lcom/zalnelin/bluebird/utils/constant/type/SnackBarEnum;)V",
		0
	),
	Function1<SnackBarEnum?, Any?> {

	/**
	 * The enum parameter is nullable, so a null value reaches handleShowingSnackbar unchanged and
	 * must be handled there.
	 */
	override fun invoke(p1: SnackBarEnum?) {
		(this.receiver as OrderConfirmationFragment).handleShowingSnackbar(p1)
	}
}
