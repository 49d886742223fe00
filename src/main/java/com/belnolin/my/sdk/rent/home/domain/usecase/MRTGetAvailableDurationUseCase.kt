package com.belnolin.my.sdk.rent.home.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTGetConfigUseCase

/**
 * UseCase to get available duration options from the config
 */
class MRTGetAvailableDurationUseCase(
    private val getConfigUseCase: MRTGetConfigUseCase
) : MRTBaseUseCase() {
    
    /**
     * Get available duration options from the config
     * @return available duration options
     */
    suspend operator fun invoke() = getConfigUseCase().availableDuration
}
