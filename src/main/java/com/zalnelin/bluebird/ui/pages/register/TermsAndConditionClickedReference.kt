/*
 * Binds RegisterFragment.onTermsAndConditionClicked to a receiver as a no-argument callback of
 * arity zero; invoke casts the receiver and calls the method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import kotlin.jvm.internal.FunctionReferenceImpl

private class TermsAndConditionClickedReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    RegisterFragment::class.java,
    "onTermsAndConditionClicked",
    "onTermsAndConditionClicked()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as RegisterFragment).onTermsAndConditionClicked()
    }
}
