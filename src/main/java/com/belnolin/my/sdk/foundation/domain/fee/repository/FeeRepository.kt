/*
 * Declares the fee data source the fee use cases call, where each suspend method delivers its
 * result through onSuccess or a message through onFailure instead of returning it.
 */
package com.belnolin.my.sdk.foundation.domain.fee.repository

import com.belnolin.my.sdk.foundation.domain.fee.MFDFee
import com.belnolin.my.sdk.foundation.domain.fee.MFDOverTimeFee
import com.belnolin.my.sdk.foundation.feature.fee.params.GetOverTimeFeeParam

interface FeeRepository {
    suspend fun getListFee(
        page: Int?,
        size: String?,
        onSuccess: (List<MFDFee>) -> Unit,
        onFailure: (message: String) -> Unit
    )

    suspend fun getOverTimeFee(
        param: GetOverTimeFeeParam,
        onSuccess: (MFDOverTimeFee) -> Unit,
        onFailure: (message: String) -> Unit

    )
}
