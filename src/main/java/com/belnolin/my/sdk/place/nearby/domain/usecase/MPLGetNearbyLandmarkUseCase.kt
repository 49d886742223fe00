/*
 * Exposes nearby-landmark lookup as a callable use case that forwards each request straight to the
 * repository and returns its Result unchanged, with no validation or mapping of its own.
 */
package com.belnolin.my.sdk.place.nearby.domain.usecase

import com.belnolin.my.sdk.place.common.domain.usecase.MPLBaseUseCase
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest
import com.belnolin.my.sdk.place.nearby.domain.repository.MPLNearbyRepository

internal class MPLGetNearbyLandmarkUseCase(
    private val repository: MPLNearbyRepository
) : MPLBaseUseCase() {

    suspend operator fun invoke(
        request: MPLNearbyRequest
    ): Result<List<MPLData>> =
        repository.getNearbyLandmark(request = request)

}
