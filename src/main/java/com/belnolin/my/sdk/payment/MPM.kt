/*
 * Serves as the payment SDK's singleton entry point. It reports its module info, gathers the
 * outstanding-payments and recharge modules into one list, and exposes the feature object.
 */
package com.belnolin.my.sdk.payment

import com.belnolin.my.sdk.foundation.domain.common.MFDModuleInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseSDK
import com.belnolin.my.sdk.payment.outstanding_payments.module.MPMOutstandingPaymentsModule
import com.belnolin.my.sdk.payment.recharge.module.MPMRechargeModule

object MPM : BaseSDK {

    override val moduleInfo
        get() = MFDModuleInfo(
            "mpm",
            "payment",
        )

    /**
     * Outstanding-payments modules come first, then recharge modules, and toList hands back a
     * read-only list.
     */
    override fun getModules() =
        ArrayList(MPMOutstandingPaymentsModule.getModules()).apply {
            addAll(MPMRechargeModule.getModules())
        }.toList()

    @JvmField
    val feature = MPMFeature
}
