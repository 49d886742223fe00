/*
 * Sends an initial request for a device coordinate and optional order id, built with failover
 * config and autofill, and on success caches the returned config and a derived preorder in memory.
 * Failures, including exceptions thrown while caching, come back as a failed Result.
 */
package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTInitial
import com.belnolin.my.sdk.rent.common.domain.model.request.MRTInitialRequest
import com.belnolin.my.sdk.rent.common.domain.repository.MRTCommonRepository

class MRTInitialUseCase(
    private val repository: MRTCommonRepository,
    private val failoverConfigUseCase: MRTGetFailoverConfigUseCase,
    private val failOverAutofillUseCase: MRTGetFailoverAutofillUseCase
) : MRTBaseUseCase() {

    suspend operator fun invoke(
        coordinate: MRTCoordinate,
        orderId: String?
    ): Result<MRTInitial> {
        val defaultConfig = failoverConfigUseCase()
        val defaultAutofill = failOverAutofillUseCase(defaultConfig)

        val request = MRTInitialRequest(
            deviceCoordinate = coordinate,
            failoverConfig = defaultConfig,
            failoverAutofill = defaultAutofill,
            orderId = orderId
        )
        return repository.initial(request).mapCatching { initial ->
            repository.storeConfigInMemory(initial.config)
            // This is read before the store below so that promotion parameters from the previously
            // cached preorder carry over into the new one; it is null if no preorder was cached.
            val promotionParameters = repository.loadPreorderFromMemory()?.promotionParameters
            val preorder = initial.asPreorder()
                .copy(promotionParameters = promotionParameters)
            repository.storePreorderInMemory(preorder)
            initial
        }
    }

}
