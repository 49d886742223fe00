/*
 * Holds the UI model for an empty schedule and passes its parts to styling callbacks supplied by
 * the caller, so the private model is reached only through applyWidgetUI.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleEmpty

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTScheduleEmptyWidget(
    private val ui: MSTScheduleEmptyUI
) : MFDWidget() {

    /**
     * Runs each callback once, synchronously, in a fixed order: container, icon, title,
     * description, action button.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        iconUI: (MFDImageUI) -> Unit,
        titleUI: (MFDTextUI) -> Unit,
        descUI: (MFDTextUI) -> Unit,
        actionButtonUI: (MFDButtonUI) -> Unit
    ) {
        val ui = this.ui
        // The whole model goes to selfUI, so MSTScheduleEmptyUI is itself an MFDViewUI.
        selfUI(ui)
        iconUI(ui.icon)
        titleUI(ui.title)
        descUI(ui.desc)
        actionButtonUI(ui.actionButton)
    }
}
