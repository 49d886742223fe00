package com.zalnelin.bluebird.ui.pages.calendar

import android.os.Parcelable
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Only orderDetail is written to the parcel when passed between screens.
 */
@Parcelize
data class CalendarParam(val orderDetail: SchoolBusOrder) : Parcelable {
  // Not parcelled; always starts as a no-op callback
  @IgnoredOnParcel
  val onButtonClicked: () -> Unit = {}
}
