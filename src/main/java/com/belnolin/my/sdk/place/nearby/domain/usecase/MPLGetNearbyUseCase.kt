package com.belnolin.my.sdk.place.nearby.domain.usecase

import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.domain.usecase.MPLGetAutoSnapUseCase
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.usecase.MPLBaseUseCase
import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest

/**
 * Nearby places of a coordinate: the place the coordinate snaps to first, when it snaps, then
 * the nearby landmarks other than that place. Fails only when the landmarks can't be had.
 */
class MPLGetNearbyUseCase internal constructor(
    private val getNearbyLandmarkUseCase: MPLGetNearbyLandmarkUseCase,
    private val getAutoSnapUseCase: MPLGetAutoSnapUseCase,
) : MPLBaseUseCase() {

    suspend operator fun invoke(request: MPLNearbyRequest): Result<List<MPLData>> {
        val landmarks = getNearbyLandmarkUseCase(request).getOrElse { return Result.failure(it) }
        val snapped = getAutoSnapUseCase(
            MPLAutoSnapRequest(
                provider = MPLAutoSnapProvider.GMO,
                type = request.type,
                initialPlace = null,
                coordinate = request.coordinate,
                disabledAutoSnap = false,
                tripId = request.tripId,
            )
        ).getOrNull() ?: return Result.success(landmarks)
        return Result.success(listOf(snapped) + landmarks.filter { it.id != snapped.id })
    }
}
