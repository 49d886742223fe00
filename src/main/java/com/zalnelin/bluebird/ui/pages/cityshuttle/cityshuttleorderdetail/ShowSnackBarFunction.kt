/*
 * Binds a Fragment to the app's showSnackBar extension from FragmentKt, so SnackBarData can be
 * delivered through a Function1. The receiver only has to be a Fragment, not the order detail
 * fragment.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.extension.showSnackBar
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowSnackBarFunction(receiver: Any) : FunctionReferenceImpl(1, receiver,
    Class.forName("com.zalnelin.bluebird.utils.extension.FragmentKt"),
    "showSnackBar",
    "showSnackBar(Landroidx/fragment/app/Fragment;Lcom/zalnelin/bluebird/utils/SnackBarData;)V",
    1
), Function1<SnackBarData, Unit> {
    /**
     * The cast is to the androidx Fragment, so any Fragment subclass works as the receiver, while
     * SnackBarData must be non-null.
     */
    override fun invoke(p1: SnackBarData) {
        (this.receiver as Fragment).showSnackBar(p1)
    }
}
