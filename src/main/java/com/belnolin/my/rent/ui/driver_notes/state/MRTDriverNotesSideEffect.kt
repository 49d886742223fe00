package com.belnolin.my.rent.ui.driver_notes.state

/** Одноразовые события экрана заметок водителю. */
internal sealed class MRTDriverNotesSideEffect {
    /** Передаёт текст заметки для сохранения. */
    data class SaveNotes(val notes: String) : MRTDriverNotesSideEffect()

    /** Закрывает текущую bottom sheet. */
    data object Dismiss : MRTDriverNotesSideEffect()
}
