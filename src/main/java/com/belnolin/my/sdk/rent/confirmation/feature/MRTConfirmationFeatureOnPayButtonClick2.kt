/*
 * Stores the driver notes, the trip purpose and five UI callbacks, and on invoke passes them in
 * this order to MRTConfirmationFeature.onPayButtonClick, so a pay click can be run as a single
 * suspend action.
 */
package com.belnolin.my.sdk.rent.confirmation.feature

import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest
import com.belnolin.my.sdk.rent.pickup_expired.feature.sheet.MRTPickupExpiredSheetRequest
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest

internal class MRTConfirmationFeatureOnPayButtonClick2(
    private val driverNotes: String,
    private val tripPurpose: String,
    private val showLoadingDialog: () -> Unit,
    private val hideLoadingDialog: () -> Unit,
    private val showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
    private val showPickupExpiredSheet: (MRTPickupExpiredSheetRequest) -> Unit,
    private val navigateToCreateOrder: (MRTCreateOrderPageRequest) -> Unit,
) {
    suspend operator fun invoke() {
        // Arguments are positional, and driverNotes and tripPurpose are both String, as are the
        // two dialog callbacks of type () -> Unit, so swapping either pair would still compile.
        MRTConfirmationFeature.onPayButtonClick(
            driverNotes,
            tripPurpose,
            showLoadingDialog,
            hideLoadingDialog,
            showPreorderSessionExpiredSheet,
            showPickupExpiredSheet,
            navigateToCreateOrder,
        )
    }
}
