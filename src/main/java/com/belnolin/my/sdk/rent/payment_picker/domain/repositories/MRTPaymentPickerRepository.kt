/*
 * Declares a suspending source that loads payment selection data for an identifier and reports
 * failure through Result.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.repositories

import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentSelectionData

interface MRTPaymentPickerRepository {
    suspend fun getPaymentSelection(identifier: String): Result<MRTPaymentSelectionData>
}
