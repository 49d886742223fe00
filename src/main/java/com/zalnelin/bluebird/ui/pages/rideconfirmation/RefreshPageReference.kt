/*
 * Unlike the other references here, this one binds a RideConfirmationViewModel and calls its
 * refreshPage method.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The owner class is RideConfirmationViewModel, so the bound receiver must be that view model, not
 * the fragment.
 */
private class RefreshPageReference(receiver: Any?) :
    FunctionReferenceImpl(0, receiver, RideConfirmationViewModel::class.java, "refreshPage", "refreshPage()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (receiver as RideConfirmationViewModel).refreshPage()
    }
}
