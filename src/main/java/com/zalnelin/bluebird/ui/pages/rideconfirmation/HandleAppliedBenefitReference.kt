/*
 * Adapts RideConfirmationFragment.handleAppliedBenefit into a one-argument callable that receives
 * a RideAppliedBenefit.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor places RideAppliedBenefit in this same rideconfirmation package. The trailing 0
 * marks the target as a member of the fragment class, not a top-level function.
 */
private class HandleAppliedBenefitReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "handleAppliedBenefit", "handleAppliedBenefit(Lcom/zalnelin/bluebird/ui/pages/rideconfirmation/RideAppliedBenefit;)V", 0),
    Function1<RideAppliedBenefit, Unit> {
    override fun invoke(benefit: RideAppliedBenefit) {
        (receiver as RideConfirmationFragment).handleAppliedBenefit(benefit)
    }
}
