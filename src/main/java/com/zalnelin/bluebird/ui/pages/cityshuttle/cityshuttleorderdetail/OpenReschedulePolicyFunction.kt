/*
 * Binds openReschedulePolicy with no arguments: invoke calls it on the held fragment, which is why
 * the super call passes arity 0 and the interface is Function0<Unit>. "()V" records no parameters
 * and no result.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenReschedulePolicyFunction(receiver: Any) : FunctionReferenceImpl(0, receiver,
    CityShuttleOrderDetailFragment::class.java,
    "openReschedulePolicy",
    "openReschedulePolicy()V",
    0
), Function0<Unit> {
    override fun invoke() {
        (this.receiver as CityShuttleOrderDetailFragment).openReschedulePolicy()
    }
}
