/*
 * Binds RegisterFragment.handleNameFieldValidation to a receiver as an (Int?) -> Unit callback,
 * passing the nullable Int, null included, straight to the fragment method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import kotlin.jvm.internal.FunctionReferenceImpl

private class NameFieldValidationReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    RegisterFragment::class.java,
    "handleNameFieldValidation",
    "handleNameFieldValidation(Ljava/lang/Integer;)V",
    0
), (Int?) -> Unit {
    override fun invoke(p0: Int?) {
        (receiver as RegisterFragment).handleNameFieldValidation(p0)
    }
}
