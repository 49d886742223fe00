/*
 * Holds the home page's optional shimmer and error widgets as parcelable UI state.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.page

import com.belnolin.my.sdk.carpool_web.common.feature.page.MCWPageUI
import com.belnolin.my.sdk.carpool_web.home.feature.widgets.MCWHomeErrorWidget
import com.belnolin.my.sdk.carpool_web.home.feature.widgets.MCWHomeShimmerWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MCWHomePageUI(
    val shimmerWidget: MCWHomeShimmerWidget? = null,
    val errorWidget: MCWHomeErrorWidget? = null
) : MCWPageUI {
    companion object
}
