/*
 * Holds the input's length limit and the notes' current length as parcelable widget data.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.widget

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTDriverNotesInputWidgetData(
    val maxLength: Int,
    val currentLength: Int,
) : MRTWidgetData {
    companion object
}
