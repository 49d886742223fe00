/*
 * Wraps a schedule page parameter so it can be passed as a Parcelable.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist

import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.schedule.params.SchedulePageParam
import kotlinx.parcelize.Parcelize

@Parcelize
data class CityShuttleFleetListParam(
  val scheduleListPage: SchedulePageParam
) : Parcelable {
  /**
   * Declared outside the constructor, so parcelling drops it and the restored copy gets the empty
   * default.
   */
  val onButtonClicked: () -> Unit = {}
}
