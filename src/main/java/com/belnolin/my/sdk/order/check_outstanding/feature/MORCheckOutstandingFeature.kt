/*
 * Gives a singleton entry point to the outstanding check. getResult delegates to the injected use
 * case, getOrNull drops failures to null, and both boolean checks build on getOrNull. This object
 * keeps no result, so each call runs a new lookup.
 */
package com.belnolin.my.sdk.order.check_outstanding.feature

import com.belnolin.my.sdk.foundation.utils.extension.orTrue
import com.belnolin.my.sdk.order.check_outstanding.domain.model.MORCheckOutstandingData
import com.belnolin.my.sdk.order.check_outstanding.domain.usecase.MORGetCheckOutstandingUseCase
import com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet.MOROrderRestrictedByOutstandingBottomSheet
import com.belnolin.my.sdk.order.common.feature.MORBaseFeature
import org.koin.core.component.inject

object MORCheckOutstandingFeature : MORBaseFeature() {
    /**
     * Resolved lazily by Koin on first access, so a missing definition only fails at the first
     * call.
     */
    val getCheckOutstandingUseCase: MORGetCheckOutstandingUseCase by inject()

    suspend fun getResult(
        adminId: String? = null,
        providerId: String? = null
    ): Result<MORCheckOutstandingData> {
        return getCheckOutstandingUseCase.invoke(adminId, providerId)
    }

    suspend fun getOrNull(
        adminId: String?,
        providerId: String?
    ): MORCheckOutstandingData? {
        // The failure cause is discarded, so a caught exception and a returned failure both become
        // null.
        return getResult(adminId, providerId).getOrNull()
    }

    /**
     * Returns true when the check-outstanding data says the user may not order.
     * A missing result counts as eligible.
     */
    suspend fun isNotEligibleToOrder(
        adminId: String?,
        providerId: String?
    ): Boolean {
        // A failed lookup turns the safe-call chain into null, so the outcome depends on orTrue
        // before the negation.
        return !getOrNull(adminId, providerId)?.properties?.isEligibleToOrder.orTrue()
    }

    suspend fun isRechargeWithOtherPaymentEnable(): Boolean {
        // Only success matters here; the fetched data is never inspected.
        return getOrNull(null, null) != null
    }

    suspend fun buildOrderRestrictedByOutstandingBottomSheet() =
        MOROrderRestrictedByOutstandingBottomSheet.build()
}
