/*
 * Declares how the payment selection for a session is fetched, with the outcome wrapped in Result.
 */
package com.belnolin.my.sdk.rent.payment_picker.data.datasources

import com.belnolin.my.sdk.rent.payment_picker.data.dto.MRTPaymentSelectionResponse

interface MRTPaymentPickerRemoteDataSource{
    suspend fun getPaymentSelection(clientKey: String, sessionId: String): Result<MRTPaymentSelectionResponse>
}
