/*
 * Wraps the upsell form's update-button UI and data in one parcelable widget, so generic MRTWidget
 * code can handle both through its two type parameters.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellFormUpdateButtonWidget(
    override val ui: MRTUpsellFormUpdateButtonUI,
    override val data: MRTUpsellFormUpdateButtonData
) : MRTWidget<MRTUpsellFormUpdateButtonUI, MRTUpsellFormUpdateButtonData>() {

    companion object
}
