/*
 * Bundles the header, body and session-expired callbacks into one suspendable action, so a caller
 * can request a page refresh without referencing MRTFleetListFeature directly.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature

import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageBodyUI
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageHeader
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest

class MRTFleetListRefreshPageAction(
    private val applyHeader: (MRTFleetListPageHeader) -> Unit,
    private val applyPageBody: (MRTFleetListPageBodyUI) -> Unit,
    private val showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
) {

    /**
     * Must run in a coroutine; it produces no result of its own and simply forwards the three
     * callbacks unchanged to refreshPage.
     */
    suspend operator fun invoke() {
        MRTFleetListFeature.refreshPage(
            onHeader = applyHeader,
            onBody = applyPageBody,
            onSessionExpired = showPreorderSessionExpiredSheet,
        )
    }
}
