/*
 * Describes the two navigation actions out of the live-tracking screen, each pairing a destination
 * action id with an optional parameter packed into a Bundle under the key "param". Callers get
 * them through the companion factories, which return the NavDirections interface type, and
 * navigation then reads actionId and arguments from that object.
 */
package com.zalnelin.bluebird.ui.pages.schoolbuslivetracking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.pages.calendar.CalendarParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersParam
import java.io.Serializable

class SchoolBusLiveTrackingFragmentDirections private constructor() {
  data class ActionToCalendarFragment(
    val param: CalendarParam?
  ) : NavDirections {
    override val actionId: Int = R.id.actionToCalendarFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is tried before Serializable, so a type implementing both is stored with
        // putParcelable; a null param is still put under the key as a null value.
        if (Parcelable::class.java.isAssignableFrom(CalendarParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CalendarParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(CalendarParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionToSchoolBusOrdersFragment(
    val param: SchoolBusOrdersParam?
  ) : NavDirections {
    override val actionId: Int = R.id.actionToSchoolBusOrdersFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Same branching as the calendar action; the check is on the declared class, so every
        // instance takes the same branch.
        if (Parcelable::class.java.isAssignableFrom(SchoolBusOrdersParam::class.java)) {
          result.putParcelable("param", this.param as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SchoolBusOrdersParam::class.java)) {
          result.putSerializable("param", this.param as Serializable?)
        } else {
          throw UnsupportedOperationException(SchoolBusOrdersParam::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToCalendarFragment(param: CalendarParam?): NavDirections =
        ActionToCalendarFragment(param)

    fun actionToSchoolBusOrdersFragment(param: SchoolBusOrdersParam?): NavDirections =
        ActionToSchoolBusOrdersFragment(param)
  }
}
