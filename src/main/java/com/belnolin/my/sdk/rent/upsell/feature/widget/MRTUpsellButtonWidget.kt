/*
 * Bundles a button's display model and state into one parcelable MRTWidget. The empty companion
 * object lets extension functions be declared on the type itself.
 */
package com.belnolin.my.sdk.rent.upsell.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTUpsellButtonWidget(
    override val ui: MRTUpsellButtonUI,
    override val data: MRTUpsellButtonData
) : MRTWidget<MRTUpsellButtonUI, MRTUpsellButtonData>() {
    companion object
}
