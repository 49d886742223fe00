/*
 * Exposes auto-snap lookup through a singleton with three result styles, each going through
 * getResult into the injected use case. getOrNull drops the error, and getWithCallback turns the
 * Result into lifecycle and outcome callbacks.
 */
package com.belnolin.my.sdk.place.autosnap.feature

import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.domain.usecase.MPLGetAutoSnapUseCase
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.feature.MPLBaseFeature
import org.koin.core.component.inject

/**
 * Feature MPLAutoSnapFeature
 */
object MPLAutoSnapFeature : MPLBaseFeature() {
    /**
     * Koin resolves this lazily on first access, so the use case must be registered before any
     * method here runs.
     */
    val autoSnapUseCase: MPLGetAutoSnapUseCase by inject()

    suspend fun getResult(request: MPLAutoSnapRequest): Result<MPLData> {
        return autoSnapUseCase.invoke(request)
    }

    suspend fun getOrNull(request: MPLAutoSnapRequest): MPLData? {
        return getResult(request).getOrNull()
    }

    suspend fun getWithCallback(
        request: MPLAutoSnapRequest,
        onStart: () -> Unit,
        onFinish: () -> Unit,
        onSuccess: (MPLData) -> Unit,
        onError: (String) -> Unit
    ) {
        onStart()

        val result = getResult(request)
        // Only one branch runs, and onFinish fires before onError or onSuccess in both.
        result.onFailure { err ->
            onFinish()
            // Known network errors pass their message directly, and any other error with a null
            // message reports an empty string.
            when (err) {
                is MFDError.ServerError -> onError(err.message)
                is MFDError.HttpError -> onError(err.message)
                else -> onError(err.message ?: "")
            }
        }.onSuccess { onSnap ->
            onFinish()
            onSuccess(onSnap)
        }
    }
}
