package com.belnolin.my.sdk.place.nearby.feature

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.feature.MPLBaseFeature
import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest
import com.belnolin.my.sdk.place.nearby.domain.usecase.MPLGetNearbyUseCase
import com.belnolin.my.sdk.place.nearby.feature.result.MPLGetNearbyPlaceResult
import org.koin.core.component.inject

/**
 * The public API layer (Feature) responsible for fetching nearby places.
 */
public object MPLNearbyFeature : MPLBaseFeature() {

    /**
     * Lazily injects the nearby fetching use case from Koin.
     */
    public val getNearbyPlacesUseCase: MPLGetNearbyUseCase by inject()

    /**
     * Fetches nearby places for the given request.
     *
     * @param request The request payload.
     * @return A [Result] wrapping a [List] of [MPLData] containing place details.
     */
    public suspend fun getResult(
        request: MPLNearbyRequest
    ): Result<List<MPLData>> = getNearbyPlacesUseCase(request = request)

    /**
     * Quick accessor returning nearby places or `null` if an error occurs.
     */
    public suspend fun getOrNull(
        request: MPLNearbyRequest
    ): List<MPLData>? = getResult(request).getOrNull()

    /**
     * A callback-based variant that also resolves the localized widget title.
     *
     * @param request The request payload.
     * @param onResult Callback triggered upon successful fetch with [MPLGetNearbyPlaceResult].
     * @param onStart Callback triggered before loading starts and again when the fetch fails.
     */
    public suspend fun getWithCallback(
        request: MPLNearbyRequest,
        onResult: (MPLGetNearbyPlaceResult) -> Unit,
        onStart: () -> Unit,
    ) {
        // Runs before the title lookup and the fetch, so loading state is shown before any
        // suspension point.
        onStart()
        // The title is resolved before the fetch and regardless of its outcome; it is discarded
        // when the fetch fails.
        val title = translate("nearby_places_widget_title")
        val result = getResult(request = request)
        // On failure the error is not passed on and onResult never runs; onStart is invoked a
        // second time, so callers see exactly one onResult or two onStart calls.
        result.fold(
            onSuccess = { places ->
                onResult(
                    MPLGetNearbyPlaceResult(
                        title = title,
                        places = places
                    )
                )
            },
            onFailure = {
                onStart()
            }
        )
    }
}
