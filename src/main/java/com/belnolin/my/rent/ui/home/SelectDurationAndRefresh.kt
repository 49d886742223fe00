/*
 * Sends a chosen duration to the home feature and starts a logged refresh of the view model on
 * each page it emits. The duration sheet is dismissed once onDurationSelected returns.
 */
package com.belnolin.my.rent.ui.home

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.home.feature.MRTHomeFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun CoroutineScope.selectDurationAndRefresh(
    model: MRTHomeViewModel,
    duration: MRTDuration
) {
    MRTHomeFeature.onDurationSelected(duration, emitPage = {

        println("🔄 MRTHomeViewModel: callRefreshPage triggered from onDurationSelected")

        launch {
            model.refreshPage()
        }
    })
    // There is no try block here, so an exception from onDurationSelected skips this dismissal.
    model.dismissDurationSheet()
}
