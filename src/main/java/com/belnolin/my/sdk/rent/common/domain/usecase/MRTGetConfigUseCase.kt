/*
 * Supplies the rent config by combining the repository's in-memory copy, the initial use case and
 * the failover config use case.
 */
package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.repository.MRTCommonRepository

class MRTGetConfigUseCase(
    private val repository: MRTCommonRepository,
    private val initialUseCase: MRTInitialUseCase,
    private val failoverConfigUseCase: MRTGetFailoverConfigUseCase,
) : MRTBaseUseCase() {

    // Cached config first, then the remote one, then a locally built fallback.
    suspend operator fun invoke(): MRTConfig {
        return repository.loadConfigFromMemory() ?: getRemoteConfig() ?: failoverConfigUseCase()
    }

    /**
     * Calls the initial use case with the stored initial coordinate and no order id; a failed
     * Result or a result without a config gives null, so invoke moves on to the failover.
     */
    suspend fun getRemoteConfig(): MRTConfig? =
        initialUseCase(coordinate = repository.loadInitialCoordinateFromMemory(), orderId = null).getOrNull()?.config
}
