/*
 * Resolves the current preorder by trying three sources in turn: the preorder held in repository
 * memory, then one built from a fresh initial request, then a locally built failover.
 */
package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.repository.MRTCommonRepository

class MRTGetPreorderUseCase(
    private val repository: MRTCommonRepository,
    private val initialUseCase: MRTInitialUseCase,
    private val failoverPreorderUseCase: MRTGetFailoverPreorderUseCase,
    private val failoverConfigUseCase: MRTGetFailoverConfigUseCase
) : MRTBaseUseCase() {

    suspend operator fun invoke(): MRTPreorder {
        val config = repository.loadConfigFromMemory() ?: failoverConfigUseCase.invoke()
        val preOrder = repository.loadPreorderFromMemory()
        // The Elvis chain stops at the first non-null source, so the remote request runs only when
        // memory holds no preorder.
        return preOrder ?: getRemotePreorder() ?: failoverPreorderUseCase(config)
    }

    suspend fun getRemotePreorder(): MRTPreorder? {
        val coordinate = repository.loadInitialCoordinateFromMemory()
        return initialUseCase(coordinate, null).getOrNull()?.asPreorder()
    }

}
