package com.belnolin.my.sdk.foundation.domain.fee.usecase

import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.domain.fee.repository.FeeRepository

/**
 * Use case to retrieve a single fee entry by its [MFDFeeType].
 * Delegates to [FeeRepository.getListFee] and returns the first matching fee (or null if none).
 */
class GetFeeByTypeUseCase (
    val feeRepository: FeeRepository
) {
    /**
     * Executes the use case to get the fee of the given [type].
     *
     * @param type [MFDFeeType] to filter.
     * @param page Optional page number for paginated results.
     * @param size Value passed through to [FeeRepository.getListFee].
     * @param onSuccess Success callback providing the matched [MFDFee] or null if none found.
     * @param onFailure Failure callback providing an error message.
     */
    suspend operator fun invoke(
        type: MFDFeeType,
        page: Int?,
        size: String?,
        onSuccess: (MFDFee?) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Only the fetched page is searched. When several fees share the type, the first in
        // repository order wins. An empty or non-matching list gives null, which is still reported
        // through onSuccess.
        feeRepository.getListFee(
            page = page,
            size = size,
            onSuccess = { fees ->
                val matched = fees.firstOrNull { it.type == type }
                onSuccess(matched)
            },
            onFailure = { error -> onFailure(error) }
        )
    }
}
