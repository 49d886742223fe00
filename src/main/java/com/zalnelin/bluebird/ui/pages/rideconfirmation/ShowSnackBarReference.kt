/*
 * Binds a Fragment to the top-level showSnackBar extension, so invoking it with a SnackBarData
 * shows a snackbar from that fragment.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.extension.showSnackBar
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The owner is the FragmentKt file class, loaded by name, and the trailing 1 marks the target as
 * top-level. The descriptor shows two parameters: the bound Fragment comes first, then the
 * SnackBarData argument.
 */
private class ShowSnackBarReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, Class.forName("com.zalnelin.bluebird.utils.extension.FragmentKt"), "showSnackBar", "showSnackBar(Landroidx/fragment/app/Fragment;Lcom/zalnelin/bluebird/utils/SnackBarData;)V", 1),
    Function1<SnackBarData, Unit> {
    override fun invoke(p0: SnackBarData) {
        (receiver as Fragment).showSnackBar(p0)
    }
}
