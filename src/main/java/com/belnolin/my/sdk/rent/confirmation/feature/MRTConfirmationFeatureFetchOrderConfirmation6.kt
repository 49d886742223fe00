/*
 * Stores the selected payment, the promotion parameters and four page callbacks, then on invoke
 * hands all six unchanged to MRTConfirmationFeature.fetchOrderConfirmation, so the whole fetch can
 * be kept and started later as one suspend call.
 */
package com.belnolin.my.sdk.rent.confirmation.feature

import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageBody
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageFooter
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageHeader
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest

/**
 * The callbacks are only passed along, never called here, so when and how often each runs is up to
 * fetchOrderConfirmation.
 */
internal class MRTConfirmationFeatureFetchOrderConfirmation6(
    private val selectedPayment: MRTPayment,
    private val promotionParameters: List<MRTOrderConfirmationPromotionParameter>,
    private val applyPageHeader: (MRTConfirmationPageHeader) -> Unit,
    private val applyPageBody: (MRTConfirmationPageBody) -> Unit,
    private val applyPageFooter: (MRTConfirmationPageFooter) -> Unit,
    private val showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
) {
    /**
     * Must be called from a coroutine; with no try or catch, any failure of the fetch reaches the
     * caller.
     */
    suspend operator fun invoke() {
        MRTConfirmationFeature.fetchOrderConfirmation(
            selectedPayment,
            promotionParameters,
            applyPageHeader,
            applyPageBody,
            applyPageFooter,
            showPreorderSessionExpiredSheet,
        )
    }
}
