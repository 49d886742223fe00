/*
 * Binds RegisterFragment.handleSignUp to a receiver as a (User) -> Unit callback; invoke casts the
 * receiver to RegisterFragment and hands it the User it receives.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import com.zalnelin.bluebird.data.user.models.User
import kotlin.jvm.internal.FunctionReferenceImpl

private class SignUpReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    RegisterFragment::class.java,
    "handleSignUp",
    "handleSignUp(Lcom/zalnelin/bluebird/data/user/models/User;)V",
    0
), (User) -> Unit {
    override fun invoke(p0: User) {
        (receiver as RegisterFragment).handleSignUp(p0)
    }
}
