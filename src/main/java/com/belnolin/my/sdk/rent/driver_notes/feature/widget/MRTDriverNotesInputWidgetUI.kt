/*
 * Holds the input's display strings, where characterCount arrives preformatted, such as "6/200",
 * instead of being computed here.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTDriverNotesInputWidgetUI(
    val label: String,
    val placeholder: String,
    val text: String,
    val characterCount: String,
) : MRTWidgetUI {
    companion object
}
