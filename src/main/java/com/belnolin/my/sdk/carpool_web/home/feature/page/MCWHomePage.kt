/*
 * Pairs a home page request with its UI state in one parcelable page built on the shared base
 * page.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.page

import com.belnolin.my.sdk.carpool_web.common.feature.page.MCWBasePage
import kotlinx.parcelize.Parcelize

@Parcelize
data class MCWHomePage(
    override val request: MCWHomePageRequest,
    override val ui: MCWHomePageUI
) : MCWBasePage<MCWHomePageRequest, MCWHomePageUI>() {
    companion object
}
