/*
 * Sends a chosen place to the home feature and refreshes the view model each time the feature
 * emits a page. Exceptions thrown by onAreaSelected are logged and swallowed.
 */
package com.belnolin.my.rent.ui.home

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.home.feature.MRTHomeFeature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private suspend fun CoroutineScope.selectAreaAndRefresh(
    model: MRTHomeViewModel,
    place: MRTPlace
) {
    try {
        println("⏱️ MRTHomeViewModel: Calling SDK onAreaSelected")
        // Each emit starts its own coroutine in the receiver scope, so refreshes can still run
        // after this function returns.
        MRTHomeFeature.onAreaSelected(place, emitPage = {

            println("🔄 MRTHomeViewModel: callRefreshPage triggered")
            launch {
                model.refreshPage()
            }
        })
    } catch (e: Exception) {
        // Only exceptions thrown by onAreaSelected itself end up here. A failing launched refresh
        // is not caught by this try.
        println("❌ MRTHomeViewModel: Error in onAreaSelected - ${e.message}")
        e.printStackTrace()
    }

}
