/*
 * Wraps the auto-snap repository as a callable use case: invoking it forwards the request to the
 * repository and returns its Result unchanged, with no mapping or retries.
 */
package com.belnolin.my.sdk.place.autosnap.domain.usecase

import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.domain.repository.MPLAutoSnapRepository
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.usecase.MPLBaseUseCase

class MPLGetAutoSnapUseCase(private val repository: MPLAutoSnapRepository) :
    MPLBaseUseCase() {
    suspend operator fun invoke(
        request: MPLAutoSnapRequest,
    ): Result<MPLData> {
        return repository.getAutoSnap(request)
    }
}
