/*
 * Holds the driver notes sheet and a loading flag, starting with no sheet and loading true, and
 * exposes getters that walk from the sheet down to its body widgets.
 */
package com.belnolin.my.rent.ui.driver_notes.state

import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheet
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetBody
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesInputWidget
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesSaveButtonWidget

/**
 * Состояние экрана заметок водителю.
 *
 * [sheet] — данные шторки; `null`, пока они не получены. [isLoading] — идёт загрузка.
 */
internal data class MRTDriverNotesUiState(
    val sheet: MRTDriverNotesSheet? = null,
    val isLoading: Boolean = true,
) {
    /**
     * Recomputed on each read and declared in the class body, so it is left out of equals,
     * hashCode and copy; null if any step in the chain is null.
     */
    val body: MRTDriverNotesSheetBody? get() = sheet?.ui?.body

    val input: MRTDriverNotesInputWidget? get() = body?.input

    val saveButton: MRTDriverNotesSaveButtonWidget? get() = body?.saveButton
}
