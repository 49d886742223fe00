/*
 * Binds RegisterFragment.onPrivacyPolicyClicked to a receiver as a no-argument () -> Unit
 * callback, declared with arity zero, so it can serve as a click action.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import kotlin.jvm.internal.FunctionReferenceImpl

private class PrivacyPolicyClickedReference(receiver: Any?) : FunctionReferenceImpl(
    0,
    receiver,
    RegisterFragment::class.java,
    "onPrivacyPolicyClicked",
    "onPrivacyPolicyClicked()V",
    0
), () -> Unit {
    override fun invoke() {
        (receiver as RegisterFragment).onPrivacyPolicyClicked()
    }
}
