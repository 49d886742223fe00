/*
 * Carries the home page's payload string, which defaults to empty when none is given.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.page

import com.belnolin.my.sdk.carpool_web.common.feature.page.MCWPageRequest
import kotlinx.parcelize.Parcelize

@Parcelize
data class MCWHomePageRequest(
    val payload: String = ""
) : MCWPageRequest {
    companion object
}
