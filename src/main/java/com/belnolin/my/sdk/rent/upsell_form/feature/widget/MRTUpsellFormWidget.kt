/*
 * Bundles the upsell form's UI and data into one parcelable widget, shaped like the update-button
 * widget.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellFormWidget(
    override val ui: MRTUpsellFormUI,
    override val data: MRTUpsellFormData
) : MRTWidget<MRTUpsellFormUI, MRTUpsellFormData>() {

    companion object
}
