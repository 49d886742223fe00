/*
 * Binds RegisterFragment.handleUseReferral to a receiver as a (Boolean) -> Unit callback, whose
 * signature (Z)V marks a primitive boolean parameter.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import kotlin.jvm.internal.FunctionReferenceImpl

private class UseReferralReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    RegisterFragment::class.java,
    "handleUseReferral",
    "handleUseReferral(Z)V",
    0
), (Boolean) -> Unit {
    override fun invoke(p0: Boolean) {
        (receiver as RegisterFragment).handleUseReferral(p0)
    }
}
