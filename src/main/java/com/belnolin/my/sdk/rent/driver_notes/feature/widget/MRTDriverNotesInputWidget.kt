/*
 * Binds the input field's display strings to its length data as one parcelable widget.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTDriverNotesInputWidget(
    override val ui: MRTDriverNotesInputWidgetUI,
    override val data: MRTDriverNotesInputWidgetData,
) : MRTWidget<MRTDriverNotesInputWidgetUI, MRTDriverNotesInputWidgetData>() {
    /**
     * An empty companion still lets other code declare companion extensions.
     */
    companion object
}
