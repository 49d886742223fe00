/*
 * Hands a nullable SnackBarEnum value to handleShowingSnackbar on the bound fragment through a
 * Function1, with the enum's JVM type recorded in the signature.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SnackbarReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "handleShowingSnackbar",
    "handleShowingSnackbar(Lcom/zalnelin/bluebird/utils/constant/type/SnackBarEnum;)V",
    0
), Function1<SnackBarEnum?, Unit> {
    /**
     * Null is forwarded, and the fragment decides whether to show anything for it.
     */
    override fun invoke(p1: SnackBarEnum?) {
        (this.receiver as DeliveryConfirmationFragment).handleShowingSnackbar(p1)
    }
}
