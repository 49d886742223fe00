package com.belnolin.my.sdk.foundation.domain.fee.usecase

import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.domain.fee.repository.FeeRepository

/**
 * Use case to get fees by multiple fee types.
 * Filters the list of fees from the repository based on the provided set of allowed types.
 */
class GetFeeByMultipleTypeUseCase (
    val feeRepository: FeeRepository
) {
    /**
     * Executes the use case to retrieve fees matching any of the provided fee types.
     *
     * @param types List of [MFDFeeType] to filter fees by.
     * @param page Optional page number for paginated results.
     * @param size Value passed through to [FeeRepository.getListFee].
     * @param onSuccess Success callback providing the filtered list of [MFDFee].
     * @param onFailure Failure callback providing an error message.
     */
    suspend operator fun invoke(
        types: List<MFDFeeType>,
        page: Int?,
        size: String?,
        onSuccess: (List<MFDFee>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Only the one page returned for page and size is filtered, keeping repository order and
        // duplicates. An empty types list always yields an empty list. Failure messages are
        // forwarded unchanged.
        feeRepository.getListFee(
            page = page,
            size = size,
            onSuccess = { fees ->
                val filtered = fees.filter { it.type in types }
                onSuccess(filtered)
            },
            onFailure = { error -> onFailure(error) }
        )
    }
}
