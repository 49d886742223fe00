/*
 * Bundles calendar data with a private calendar UI description, so callers can read the UI only by
 * passing callbacks to applyWidgetUI, which calls each one once, in a fixed order.
 */
package com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class MSTCalendarWidget(
    val data: MSTCalendarData,
    private val ui: MSTCalendarUI
) : MFDWidget() {
    /**
     * The whole UI object goes to selfUI first, then each sub-part to its own callback, in
     * parameter order; dateUI can receive null when the UI has no date list.
     */
    fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        dateUI: (List<MSTCalendarDateWidget>?) -> Unit,
        selectDepartureDateTitleUI: (MFDTextUI) -> Unit,
        selectDepartureDatePlaceHolderUI: (MFDTextUI) -> Unit,
        selectArrivalDateTitleUI: (MFDTextUI) -> Unit,
        addArrivalDateTitleUI: (MFDTextUI) -> Unit,
        saveButtonUI: (MFDButtonUI) -> Unit
    ) {
        this.ui.let { itUI ->
            selfUI(itUI)
            dateUI(itUI.date)
            selectDepartureDateTitleUI(itUI.selectDepartureDateTitle)
            selectDepartureDatePlaceHolderUI(itUI.selectDepartureDatePlaceHolder)
            selectArrivalDateTitleUI(itUI.selectArrivalDateTitle)
            addArrivalDateTitleUI(itUI.addArrivalDateTitle)
            saveButtonUI(itUI.saveButton)
        }

    }
}
