/*
 * Carries the save button's title and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

public data class MRTDurationPickerHourlySaveButtonUI(
  public val title: String,
) : MRTWidgetUI {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The title is the only field, so its string is the whole payload of this object.
    dest.writeString(title)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MRTDurationPickerHourlySaveButtonUI> = object :
      Parcelable.Creator<MRTDurationPickerHourlySaveButtonUI> {
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlySaveButtonUI {
        // The non-null assertion throws NullPointerException if the parcel holds null here;
        // writeToParcel writes the non-null title.
        return MRTDurationPickerHourlySaveButtonUI(
          parcel.readString()!!,
        )
      }

      override fun newArray(size: Int): Array<MRTDurationPickerHourlySaveButtonUI?> {
        return arrayOfNulls(size)
      }
    }
  }
}
