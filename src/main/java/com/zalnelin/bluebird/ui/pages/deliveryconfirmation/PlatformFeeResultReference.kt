/*
 * Hands an MFDFee result to setPlatformFeeResult on the bound fragment as a Function1; it differs
 * from the handling-fee reference only in the target name and signature.
 */
@file:Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")

package com.zalnelin.bluebird.ui.pages.deliveryconfirmation

import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class PlatformFeeResultReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DeliveryConfirmationFragment::class.java,
    "setPlatformFeeResult",
    "setPlatformFeeResult(Lcom/belnolin/my/sdk/foundation/domain/fee/MFDFee;)V",
    0
), Function1<MFDFee, Unit> {
    /**
     * The fee object is forwarded unchanged.
     */
    override fun invoke(p1: MFDFee) {
        (this.receiver as DeliveryConfirmationFragment).setPlatformFeeResult(p1)
    }
}
