/*
 * Parcelable input for a student-switching modal: the active students, an optional selection and a
 * selection callback.
 */
package com.zalnelin.bluebird.ui.pages.modalswitchstudent

import android.os.Parcelable
import com.zalnelin.bluebird.data.schoolbus.models.ActiveStudents
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalSwitchStudentParam(
    val activeStudents: List<ActiveStudents>?,
    var selectedActiveStudents: Int? = null,
    var onItemSelected: ((ActiveStudents) -> Unit)? = null
) : Parcelable {

    /**
     * Not parceled, so it goes back to the empty default when the param is restored from a parcel.
     */
    @IgnoredOnParcel
    var onResult: () -> Unit = {}

}
