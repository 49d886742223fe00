/*
 * Bundles the refresh callbacks into a no-argument suspend function, so anything holding that
 * function can repeat the daily package refresh.
 */
package com.belnolin.my.sdk.rent.form_daily.feature

import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPage
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest

// Runs the daily package refresh again with the same callbacks.
internal class MRTFormDailyRefreshAction(
    private val showPreorderSessionExpiredSheet: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
    private val applyPage: (MRTFormDailyPage) -> Unit
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Error results go to the session-expired sheet callback; new pages go to applyPage.
        MRTFormDailyFeature.refreshDailyPackage(
            onError = showPreorderSessionExpiredSheet,
            onPage = applyPage
        )
    }
}
