/*
 * Passes the payload straight to the repository and returns its Result unchanged, so callers must
 * check for failure.
 */
package com.belnolin.my.sdk.carpool_web.home.domain.usecases

import com.belnolin.my.sdk.carpool_web.home.domain.models.MCWWebViewConfig
import com.belnolin.my.sdk.carpool_web.home.domain.repositories.MCWHomeRepository

class MCWGetWebViewConfigUseCase(
    private val repository: MCWHomeRepository
) {
    /**
     * As an operator invoke, callers run it as useCase(payload).
     */
    suspend operator fun invoke(payload: String): Result<MCWWebViewConfig> = repository.getWebViewConfig(payload)
}
