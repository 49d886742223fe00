/*
 * Reduces the repository's overtime fee lookup to two caller outcomes: a label with a positive
 * fee, or a signal that no overtime applies.
 */
package com.belnolin.my.sdk.foundation.domain.fee.usecase

import com.belnolin.my.sdk.foundation.domain.fee.repository.FeeRepository
import com.belnolin.my.sdk.foundation.feature.fee.params.GetOverTimeFeeParam
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

class GetOverTimeFeeUseCase(
    val feeRepository: FeeRepository
    ): MFDBaseUseCase() {
    suspend operator fun invoke(
        param: GetOverTimeFeeParam,
        onSuccess: (fareLabel: String, overtimeFee: Int) -> Unit,
        onNoOvertimeApplied: () -> Unit
    ) {
        // Failure also goes to onNoOvertimeApplied, so callers cannot tell an error from a fee of
        // zero or below.
        feeRepository.getOverTimeFee(
            param = param,
            onSuccess = {
                if (it.overtimeFee > 0) {
                    onSuccess(it.label, it.overtimeFee)
                } else {
                    onNoOvertimeApplied()
                }
            },
            onFailure = {
                onNoOvertimeApplied()
            }
        )
    }
}
