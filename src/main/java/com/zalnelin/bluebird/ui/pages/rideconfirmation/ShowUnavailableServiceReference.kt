package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The String parameter is non-null, and invoke passes it to showUnavailableService unchanged.
 */
private class ShowUnavailableServiceReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "showUnavailableService", "showUnavailableService(Ljava/lang/String;)V", 0),
    Function1<String, Any?> {
    override fun invoke(p0: String) {
        (receiver as RideConfirmationFragment).showUnavailableService(p0)
    }
}
