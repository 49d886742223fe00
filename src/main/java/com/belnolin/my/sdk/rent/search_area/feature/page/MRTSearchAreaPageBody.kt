/*
 * Wraps the search area body UI in a parcelable widget so the shared base widget type can carry
 * it.
 */
package com.belnolin.my.sdk.rent.search_area.feature.page

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTSearchAreaPageBody(
    override val ui: MRTSearchAreaPageBodyUI
) : MRTBaseWidget<MRTSearchAreaPageBodyUI>()
