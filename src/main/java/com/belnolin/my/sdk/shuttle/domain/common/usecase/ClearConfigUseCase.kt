/*
 * Wraps CommonRepository.clearConfig as an operator invoke, so a coroutine can run it as
 * clearConfigUseCase().
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.shuttle.domain.common.repository.CommonRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class ClearConfigUseCase(
    @JvmField val commonRepository: CommonRepository
) : MSTBaseUseCase() {
    suspend operator fun invoke() {
        commonRepository.clearConfig()
    }
}
