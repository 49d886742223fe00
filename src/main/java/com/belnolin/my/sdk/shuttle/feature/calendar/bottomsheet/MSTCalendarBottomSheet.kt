/*
 * A parcelable, serializable bottom sheet carrying one UI model, whose applyBottomSheetUI passes
 * that model, then its title, to caller-supplied callbacks.
 */
package com.belnolin.my.sdk.shuttle.feature.calendar.bottomsheet

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public data class MSTCalendarBottomSheet(val ui: MSTCalendarBottomSheetUI) : MFDBottomSheet() {
    /**
     * Calls selfUI with the whole model before titleUI with its title, so title styling can
     * override sheet-wide settings.
     */
    public fun applyBottomSheetUI(selfUI: (MFDViewUI) -> Unit, titleUI: (MFDTextUI) -> Unit) {
        val model = ui
        selfUI(model)
        titleUI(model.title)
    }

    /**
     * Being an MFDViewUI lets the model itself go to selfUI.
     */
    @Parcelize
    @Serializable
    public data class MSTCalendarBottomSheetUI(val title: MFDTextUI) : MFDViewUI()
}
