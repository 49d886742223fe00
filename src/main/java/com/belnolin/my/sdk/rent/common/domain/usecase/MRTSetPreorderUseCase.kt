/*
 * Passes the given preorder, null included, unchanged to the repository's in-memory preorder
 * store.
 */
package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.repository.MRTCommonRepository

class MRTSetPreorderUseCase(
    private val repository: MRTCommonRepository
) : MRTBaseUseCase() {
    suspend operator fun invoke(preorder: MRTPreorder?) {
        repository.storePreorderInMemory(preorder)
    }
}
