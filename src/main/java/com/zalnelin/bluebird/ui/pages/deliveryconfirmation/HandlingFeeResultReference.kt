/*
 * Hands an MFDFee result to setHandlingFeeResult on the bound fragment, wrapped as a Function1 so
 * the fee can be delivered through a plain function type.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class HandlingFeeResultReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "setHandlingFeeResult",
    "setHandlingFeeResult(Lcom/belnolin/my/sdk/foundation/domain/fee/MFDFee;)V",
    0
), Function1<MFDFee, Unit> {
    /**
     * The fee object is passed on unchanged; this class keeps no copy of it.
     */
    override fun invoke(p1: MFDFee) {
        (this.receiver as DeliveryConfirmationFragment).setHandlingFeeResult(p1)
    }
}
