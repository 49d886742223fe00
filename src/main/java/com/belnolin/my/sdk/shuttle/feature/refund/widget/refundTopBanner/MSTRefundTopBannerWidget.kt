/*
 * Holds a refund top banner's UI model, which can be parcelled and serialized, and passes the
 * whole banner and then its icon, title and description to styling callbacks supplied by the
 * caller.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.widget.refundTopBanner

import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTRefundTopBannerWidget(
    private val ui: MSTRefundTopBannerUI,
) : MFDWidget(), Parcelable {

    fun applyWidgetUI(
        selfUI: (MSTRefundTopBannerUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descriptionUI: (MFDTextUI) -> Unit,
    ) {
        // Each callback runs once, in this order: the whole banner first, then icon, title and
        // description.
        selfUI(ui)
        iconUI(ui.icon)
        titleUI(ui.title)
        descriptionUI(ui.description)
    }
}
