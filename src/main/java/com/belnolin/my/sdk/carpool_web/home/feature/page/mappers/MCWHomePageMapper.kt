/*
 * Builds the first MCWHomePage for a request with the shimmer widget already set and no error
 * widget. This matches what showLoading produces, so the page starts in the loading state without
 * a separate call.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.page.mappers

import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePage
import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePageRequest
import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePageUI
import com.belnolin.my.sdk.carpool_web.home.feature.widgets.MCWHomeShimmerWidget
import com.belnolin.my.sdk.carpool_web.home.feature.widgets.MCWHomeShimmerWidgetUI

fun buildInitialPage(request: MCWHomePageRequest): MCWHomePage {
    return MCWHomePage(
        request = request,
        ui = MCWHomePageUI(
            shimmerWidget = MCWHomeShimmerWidget(MCWHomeShimmerWidgetUI(3)),
            errorWidget =  null)
    )
}
