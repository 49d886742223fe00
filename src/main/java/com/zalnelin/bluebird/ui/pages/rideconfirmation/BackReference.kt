/*
 * Binds a Fragment to the top-level back extension, so calling invoke with no arguments runs back
 * on that fragment.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import androidx.fragment.app.Fragment
import com.zalnelin.bluebird.utils.extension.back
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The owner is the FragmentKt file class, loaded by name, and the trailing 1 marks the target as
 * top-level. The bound receiver becomes the extension's Fragment argument.
 */
private class BackReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, Class.forName("com.zalnelin.bluebird.utils.extension.FragmentKt"), "back", "back(Landroidx/fragment/app/Fragment;)V", 1),
    Function0<Unit> {
    override fun invoke() {
        (receiver as Fragment).back()
    }
}
