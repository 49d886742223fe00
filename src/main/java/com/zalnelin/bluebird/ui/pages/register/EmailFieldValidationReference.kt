/*
 * Binds RegisterFragment.handleEmailFieldValidation to a receiver as an (Int?) -> Unit callback;
 * invoke casts the receiver to RegisterFragment and passes the nullable Int on unchanged.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import kotlin.jvm.internal.FunctionReferenceImpl

private class EmailFieldValidationReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    RegisterFragment::class.java,
    "handleEmailFieldValidation",
    "handleEmailFieldValidation(Ljava/lang/Integer;)V",
    0
), (Int?) -> Unit {
    override fun invoke(p0: Int?) {
        (receiver as RegisterFragment).handleEmailFieldValidation(p0)
    }
}
