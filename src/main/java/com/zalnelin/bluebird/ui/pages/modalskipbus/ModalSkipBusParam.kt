/*
 * Carries a school bus order, a skipped flag and an optional day, month and year into the skip-bus
 * modal as its parcelable argument.
 */
package com.zalnelin.bluebird.ui.pages.modalskipbus

import android.os.Parcelable
import com.zalnelin.bluebird.data.schoolbus.models.Attendances
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModalSkipBusParam(
    val orderDetail: SchoolBusOrder?,
    val isSkipped: Boolean = false,
    var date: Int? = null,
    var month: Int? = null,
    var year: Int? = null
) : Parcelable {
    /**
     * Not written to the parcel, so a restored argument holds the empty lambda again.
     */
    @IgnoredOnParcel var onButtonClicked: ((body: Attendances) -> Unit) = {}
}
