/*
 * Binds RegisterFragment.handleSignUpError to a receiver as a (GenericErrorResponse) -> Unit
 * callback, so an error response given to the callback reaches the fragment after the receiver is
 * cast.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlin.jvm.internal.FunctionReferenceImpl

private class SignUpErrorReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    RegisterFragment::class.java,
    "handleSignUpError",
    "handleSignUpError(Lcom/zalnelin/bluebird/utils/response/GenericErrorResponse;)V",
    0
), (GenericErrorResponse) -> Unit {
    override fun invoke(p0: GenericErrorResponse) {
        (receiver as RegisterFragment).handleSignUpError(p0)
    }
}
