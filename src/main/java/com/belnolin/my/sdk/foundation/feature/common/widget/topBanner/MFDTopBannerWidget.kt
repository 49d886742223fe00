/*
 * Holds a parcelable, serializable top-banner widget whose UI model is private and reached only
 * through applyWidgetUI, which hands the banner's own view settings, then its icon, then its title
 * to the caller, in that order.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.topBanner

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDTopBannerWidget(
    private val ui: MFDTopBannerUI
) : MFDWidget() {

    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit
    ) {
        // The whole banner UI is passed as the view-level settings, which compiles only because
        // MFDTopBannerUI is an MFDViewUI.
        selfUI.invoke(ui)
        iconUI.invoke(ui.icon)
        titleUI.invoke(ui.title)
    }
}
