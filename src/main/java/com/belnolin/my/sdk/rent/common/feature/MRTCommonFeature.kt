/*
 * Exposes the rent module's common operations as a singleton that forwards each call to a use
 * case, injected lazily through Koin on first access. Because it extends MRTBaseFeature, text and
 * image lookups default to the rent module's info. The initial method combines the result of the
 * initial use case with the current preorder into one Result.
 */
package com.belnolin.my.sdk.rent.common.feature

import com.belnolin.my.sdk.rent.common.domain.model.MRTConfig
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDecoration
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTCalculateRentEndUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetConfigUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetInitialCoordinateUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetPreorderUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTInitialUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTSetPreorderUseCase

import org.koin.core.component.inject

/**
 * Common feature
 */
object MRTCommonFeature : MRTBaseFeature() {

    val getInitialUseCase by inject<MRTInitialUseCase>()
    val setPreorderUseCase by inject<MRTSetPreorderUseCase>()
    val getPreorderUseCase by inject<MRTGetPreorderUseCase>()
    val getConfigUseCase by inject<MRTGetConfigUseCase>()
    val calculateRentEndUseCase by inject<MRTCalculateRentEndUseCase>()
    val getInitialCoordinateUseCase by inject<MRTGetInitialCoordinateUseCase>()

    suspend fun getPreorder() = getPreorderUseCase.invoke()

    suspend fun getConfig() = getConfigUseCase.invoke()

    /**
     * Any Exception thrown by the initial use case, including one rethrown by getOrThrow on its
     * failed Result, is returned as a failure instead of being thrown.
     */
    suspend fun initial(coordinate: MRTCoordinate, orderId: String?): Result<Triple<MRTConfig, MRTPreorder, MRTDecoration>> {
        return try {
            val initialResult = getInitialUseCase.invoke(coordinate, orderId).getOrThrow()
            val config = initialResult.config
            // Read only after the initial call succeeds, so a failed initial call never fetches
            // the preorder.
            val preorder = getPreorderUseCase.invoke()
            val decoration = initialResult.decoration

            Result.success(Triple(config, preorder, decoration))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    /**
     * The preorder is fetched fresh on each call, so the result follows whatever getPreorder
     * returns at that moment.
     */
    suspend fun calculateRentEnd() = calculateRentEndUseCase.invoke(getPreorder())

    suspend fun setPreorder(preorder: MRTPreorder?) {
        setPreorderUseCase.invoke(preorder)
    }

    suspend fun getInitialCoordinate() = getInitialCoordinateUseCase.invoke()
}
