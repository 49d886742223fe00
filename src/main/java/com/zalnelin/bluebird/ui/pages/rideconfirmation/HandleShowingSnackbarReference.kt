/*
 * Adapts RideConfirmationFragment.handleShowingSnackbar into a one-argument callable, so a
 * SnackBarEnum value can be passed straight to the fragment.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import kotlin.jvm.internal.FunctionReferenceImpl

private class HandleShowingSnackbarReference(receiver: Any?) :
    FunctionReferenceImpl(1, receiver, RideConfirmationFragment::class.java, "handleShowingSnackbar", "handleShowingSnackbar(Lcom/zalnelin/bluebird/utils/constant/type/SnackBarEnum;)V", 0),
    Function1<SnackBarEnum, Unit> {
    /**
     * The enum value is passed through unchanged. Which snackbar appears for each value is decided
     * inside handleShowingSnackbar, not here.
     */
    override fun invoke(sbe: SnackBarEnum) {
        (receiver as RideConfirmationFragment).handleShowingSnackbar(sbe)
    }
}
