/*
 * Resolves an autosnap request to a place. It fetches a token, asks the data source chosen by the
 * request's provider, and maps the response to MPLData. It then reconciles that snapped place with
 * the request's initial place: it either keeps the initial place, carries the initial place's
 * selected subplace onto the snapped place, or returns the snapped place unchanged.
 */
package com.belnolin.my.sdk.place.autosnap.data.repository

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository
import com.belnolin.my.sdk.place.autosnap.data.mapper.toModel
import com.belnolin.my.sdk.place.autosnap.data.remote.MPLAreaManagementAutoSnapRemoteDataSource
import com.belnolin.my.sdk.place.autosnap.data.remote.MPLAutoSnapRemoteDataSource
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.domain.repository.MPLAutoSnapRepository
import com.belnolin.my.sdk.place.common.data.mapper.toModel
import com.belnolin.my.sdk.place.common.domain.model.MPLData

internal class MPLAutoSnapRepositoryImpl(
    private val authRepository: AuthRepository,
    private val gmoDataSource: MPLAutoSnapRemoteDataSource,
    private val areaManagementDataSource: MPLAreaManagementAutoSnapRemoteDataSource,
) : MPLAutoSnapRepository {

    /**
     * Any failure from the token call, a data source Result or the mapping is caught by
     * runCatching and returned as a failed Result rather than thrown.
     */
    override suspend fun getAutoSnap(request: MPLAutoSnapRequest): Result<MPLData> = runCatching {
        val token = authRepository.getToken()
        val snappedPlace = when (request.provider) {
            MPLAutoSnapProvider.GMO -> gmoDataSource.getAutoSnap(token, request)
                .getOrThrow()
                .data
                .toModel()

            MPLAutoSnapProvider.AREA_MANAGEMENT -> areaManagementDataSource.getAutoSnap(token, request)
                .getOrThrow()
                .data
                .toModel()
        }

        transformAutoSnapResult(request = request, snappedPlace = snappedPlace)
    }

    fun transformAutoSnapResult(
        request: MPLAutoSnapRequest,
        snappedPlace: MPLData,
    ): MPLData {
        val initialPlace = request.initialPlace ?: return snappedPlace
        return when {
            shouldKeepInitialNonLandmark(
                initialPlace = initialPlace,
                snappedPlace = snappedPlace,
                request = request,
            ) -> {
                // The initial place is returned, but its favorite value is taken from the snapped
                // place.
                initialPlace.copy(favorite = snappedPlace.takeFavorite())
            }

            shouldMergeSubplaceSelection(
                initialPlace = initialPlace,
                snappedPlace = snappedPlace,
            ) -> mergeSubplaceSelection(
                initialPlace = initialPlace,
                snappedPlace = snappedPlace,
            )

            else -> snappedPlace
        }
    }

    fun shouldKeepInitialNonLandmark(
        initialPlace: MPLData,
        snappedPlace: MPLData,
        request: MPLAutoSnapRequest,
    ): Boolean {
        if (snappedPlace.isLandmark()) return false
        val initialCoordinates = initialPlace.takeCoordinate()
        val requestCoordinate = request.coordinate
        // The bound is inclusive. An initial place 2.5 m from the request coordinate is kept,
        // while at 2.6 m the snapped place is used.
        return initialCoordinates.distanceToMeters(requestCoordinate) <= INITIAL_NON_LANDMARK_KEEP_DISTANCE_METERS
    }

    fun shouldMergeSubplaceSelection(
        initialPlace: MPLData,
        snappedPlace: MPLData,
    ): Boolean {
        // Only a matching id between two landmarks counts as the same place, so its subplace
        // choice can carry over.
        return initialPlace.isLandmark() && snappedPlace.isLandmark() && initialPlace.id == snappedPlace.id
    }

    fun mergeSubplaceSelection(
        initialPlace: MPLData,
        snappedPlace: MPLData,
    ): MPLData {
        // If the initial place has no selected subplace, there is nothing to carry over, and the
        // snapped place is returned as is.
        val selectedSubplace = initialPlace.takeSelectedSubplace() ?: return snappedPlace
        return snappedPlace.withSelectedSubplace(selectedSubplace)
    }

    private companion object {
        private const val INITIAL_NON_LANDMARK_KEEP_DISTANCE_METERS = 2.5
    }
}
