/*
 * Carries an item's display title and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

public data class MRTDurationPickerHourlyItemUI(
  public val title: String,
) : MRTWidgetUI {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The title is the only field, so it is the whole parcel payload of this object.
    dest.writeString(title)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MRTDurationPickerHourlyItemUI> = object : Parcelable.Creator<MRTDurationPickerHourlyItemUI> {
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlyItemUI {
        // The non-null assertion throws NullPointerException if a null string sits at this
        // position; writeToParcel writes the non-null title here.
        return MRTDurationPickerHourlyItemUI(parcel.readString()!!)
      }

      override fun newArray(size: Int): Array<MRTDurationPickerHourlyItemUI?> {
        return arrayOfNulls(size)
      }
    }
  }
}
