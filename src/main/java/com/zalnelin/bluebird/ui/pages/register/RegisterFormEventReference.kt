/*
 * Binds RegisterFragment.handleRegisterFormEvent to a receiver as a callback taking
 * TrackingEventHelper.Params; the signature string names the nested Params class with a dollar
 * sign, as the JVM does.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.register

import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import kotlin.jvm.internal.FunctionReferenceImpl

private class RegisterFormEventReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    RegisterFragment::class.java,
    "handleRegisterFormEvent",
    "handleRegisterFormEvent(Lcom/zalnelin/bluebird/utils/library/trackingevent/TrackingEventHelper${'$'}Params;)V",
    0
), (TrackingEventHelper.Params) -> Unit {
    override fun invoke(p0: TrackingEventHelper.Params) {
        (receiver as RegisterFragment).handleRegisterFormEvent(p0)
    }
}
