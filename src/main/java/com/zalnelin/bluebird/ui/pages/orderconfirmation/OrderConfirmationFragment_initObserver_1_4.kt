/*
 * Turns the top-level showSnackBar extension into a one-argument function bound to a Fragment, so
 * SnackBarData can be shown on that fragment.
 */
package com.zalnelin.bluebird.ui.pages.orderconfirmation

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.extension.showSnackBar
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderConfirmationFragment_initObserver_1_4(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		// File facade class holding the top-level showSnackBar extension
		Class.forName("com.zalnelin.bluebird.utils.extension.FragmentKt"),
		"showSnackBar",
		"showSnackBar(Landroidx/fragment/app/Fragment;Lcom/zalnelin/bluebird/utils/SnackBarData;)V",
		1
	),
	Function1<SnackBarData, Any?> {

	/**
	 * The receiver is cast to Fragment, not OrderConfirmationFragment, because the extension is
	 * declared on Fragment. The trailing flag 1 in the constructor marks the owner as a file
	 * facade rather than a class.
	 */
	override fun invoke(p1: SnackBarData) {
		(this.receiver as Fragment).showSnackBar(p1)
	}
}
