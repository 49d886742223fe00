/*
 * Holds a toolbar's UI model, read from the "ui" key when deserialized and parcelable for passing
 * between Android components, and hands each part of that model to a callback supplied by the
 * caller, so a renderer can style the toolbar without reaching into the model's fields itself.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.toolbar

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MFDToolbarWidget(
    @SerialName("ui")
    val ui: MFDToolbarUI
) : MFDWidget() {
    /**
     * Each callback runs once, synchronously, in this order: whole toolbar, left bar image, title,
     * description, right bar image, right bar button.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        leftBarUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        rightBarUI: (MFDImageUI) -> Unit,
        rightBarButtonUI: (MFDButtonUI) -> Unit
    ) {
        // This compiles only because MFDToolbarUI is a subtype of MFDViewUI.
        selfUI.invoke(ui)
        leftBarUI.invoke(ui.leftBar)
        titleUI.invoke(ui.title)
        descUI.invoke(ui.desc)
        rightBarUI.invoke(ui.rightBar)
        rightBarButtonUI.invoke(ui.rightBarButton)
    }
}
