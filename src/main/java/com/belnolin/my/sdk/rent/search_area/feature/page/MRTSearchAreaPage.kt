/*
 * Defines a parcelable search area page that pairs its request with its UI, typed to the shared
 * base page.
 */
package com.belnolin.my.sdk.rent.search_area.feature.page

import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTSearchAreaPage(
    override val request: MRTSearchAreaPageRequest,
    override val ui: MRTSearchAreaPageUI
) : MRTBasePage<MRTSearchAreaPageRequest, MRTSearchAreaPageUI>() {
    companion object
}
