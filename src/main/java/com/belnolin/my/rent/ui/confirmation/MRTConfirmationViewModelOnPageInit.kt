/*
 * Starts page loading by handing the request to MRTConfirmationFeature.onPageInit with four
 * callbacks. The first three write the header, body and footer state values, and the fourth shows
 * the session-expired handler.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.sdk.rent.confirmation.feature.MRTConfirmationFeature
import com.belnolin.my.sdk.rent.confirmation.feature.page.MRTConfirmationPageRequest

internal suspend fun MRTConfirmationViewModel.onPageInitSideEffect(
    request: MRTConfirmationPageRequest,
) {
    MRTConfirmationFeature.onPageInit(
        request,
        { _headerState.value = it },
        { _bodyState.value = it },
        { _footerState.value = it },
        { sessionExpiredHandler.show(it) }
    )
}
