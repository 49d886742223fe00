/*
 * Forwards payment selection requests unchanged to the injected repository, so callers can call
 * the use case like a function.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.usecases

import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentSelectionData
import com.belnolin.my.sdk.rent.payment_picker.domain.repositories.MRTPaymentPickerRepository

class MRTGetPaymentSelectionUseCase constructor(
    @JvmField val repository: MRTPaymentPickerRepository,
) {
    /**
     * Returns the repository's Result as is, without catching, retrying or mapping failures.
     */
    suspend operator fun invoke(identifier: String): Result<MRTPaymentSelectionData> =
        repository.getPaymentSelection(identifier)
}
