/*
 * Describes school bus trip states, each with a numeric state plus title, description and drawable
 * resources. The enum is Parcelable: it writes only the constant's name and reads it back with
 * valueOf.
 */
package com.zalnelin.bluebird.utils.constant.type

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.R

/**
 * The state numbers 0, 6, 9 and 99 are not contiguous and differ from the ordinals.
 */
enum class SchoolBusTripStateEnum(
  val state: Int,
  val titleRes: Int,
  val descriptionRes: Int,
  val drawableId: Int
) : Parcelable {
  SKIP(0, R.string.school_bus_skip_trip_title, R.string.school_bus_skip_trip_subtitle, R.drawable.cancel_trip_school),
  ARRIVED_AT_SCHOOL(
    6, R.string.school_bus_has_arrived_at_school_title,
    R.string.school_bus_has_arrived_at_school_subtitle, R.drawable.arrived_at_school
  ),
  ARRIVED_AT_HOME(
    9, R.string.school_bus_has_arrived_at_home_title,
    R.string.school_bus_has_arrived_at_home_subtitle, R.drawable.arrived_at_home
  ),
  /**
   * Its descriptionRes is 0, which is not a valid resource id, so readers must treat it as no
   * description.
   */
  NOT_STARTED_TRIP(99, R.string.school_bus_has_not_start_title, 0, R.drawable.no_trip_school);

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(name)
  }

  /**
   * The companion is named CREATOR so that Android finds it as the static Parcelable creator
   * field.
   */
  companion object CREATOR : Parcelable.Creator<SchoolBusTripStateEnum> {
    override fun createFromParcel(parcel: Parcel): SchoolBusTripStateEnum {
      // A null string throws here, and a renamed or missing constant name makes valueOf throw
      // IllegalArgumentException.
      return valueOf(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<SchoolBusTripStateEnum?> {
      return arrayOfNulls(size)
    }
  }

}
