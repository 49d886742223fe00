/*
 * Parcelable page that pairs an upsell form request with its UI description, as MRTBasePage
 * requires.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.page

import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellFormPage(
    override val request: MRTUpsellFormPageRequest,
    override val ui: MRTUpsellFormPageUI
) : MRTBasePage<MRTUpsellFormPageRequest, MRTUpsellFormPageUI>() {
    companion object
}
