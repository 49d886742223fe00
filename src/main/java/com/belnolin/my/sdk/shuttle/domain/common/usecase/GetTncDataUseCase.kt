/*
 * Fetches the terms list from the common repository and rewraps the result, so callers get an
 * MFDFlow either way: success carries the list as is, and failure carries the repository's error.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.common.MSTTnc
import com.belnolin.my.sdk.shuttle.domain.common.repository.CommonRepository

class GetTncDataUseCase(
    private val commonRepository: CommonRepository
) : MFDBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<List<MSTTnc>> {
        val result = commonRepository.getTncList()
        return if (result.isSuccess) {
            MFDFlow.success(result.data)
        } else {
            MFDFlow.error(result.error)
        }
    }
}
