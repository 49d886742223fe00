/*
 * Declares a suspending recharge call that returns either recharge data or a failure inside a
 * Result.
 */
package com.belnolin.my.sdk.payment.recharge.domain.repository

import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeData
import com.belnolin.my.sdk.payment.recharge.domain.model.MPMRechargeRequest

interface MPMRechargeRepository {
    suspend fun recharge(request: MPMRechargeRequest): Result<MPMRechargeData>
}
