/*
 * Models a parcelable, serializable order-creation page whose private UI model holds an image, a
 * title, a description and a cancel button, and exposes them only through caller-supplied styling
 * callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.createorder.page

import com.belnolin.my.sdk.foundation.feature.common.page.MFDPage
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
internal data class MSTCreateOrderPage(
    private val ui: MSTCreateOrderPageUI
) : MFDPage() {


    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> (Unit),
        imageUI: (MFDImageUI) -> (Unit),
        titleUI: (MFDTextUI) -> (Unit),
        descUI: (MFDTextUI) -> (Unit),
        cancelButtonUI: (MFDButtonUI) -> (Unit)
    ) {
        // The container is handed over first as a plain MFDViewUI, then each child in a fixed
        // order.
        selfUI(ui)
        imageUI(ui.image)
        titleUI(ui.title)
        descUI(ui.desc)
        cancelButtonUI(ui.cancelButton)
    }

    /**
     * In serialized form the cancel button sits under the "cancel_button" key, and the other
     * fields use their property names.
     */
    @Parcelize
    @Serializable
    data class MSTCreateOrderPageUI(
        val image: MFDImageUI,
        val title: MFDTextUI,
        val desc: MFDTextUI,
        @SerialName("cancel_button") val cancelButton: MFDButtonUI
    ) : MFDViewUI()
}
