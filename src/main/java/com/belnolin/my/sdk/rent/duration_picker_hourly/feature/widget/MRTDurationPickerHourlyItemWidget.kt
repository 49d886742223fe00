/*
 * Pairs an item's title UI with its duration data as one widget and parcels the two back to back.
 * The parcel holds the title string followed by the duration bytes, with nothing in between.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

public data class MRTDurationPickerHourlyItemWidget(
  override val ui: MRTDurationPickerHourlyItemUI,
  override val data: MRTDurationPickerHourlyItemData,
) : MRTWidget<MRTDurationPickerHourlyItemUI, MRTDurationPickerHourlyItemData>() {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The UI goes first and createFromParcel reads it first; if either order changed, the title
    // would be read from the duration's bytes.
    ui.writeToParcel(dest, flags)
    data.writeToParcel(dest, flags)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MRTDurationPickerHourlyItemWidget> = object :
      Parcelable.Creator<MRTDurationPickerHourlyItemWidget> {
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlyItemWidget {
        // Each part's CREATOR continues from the parcel position left by the one before it, so the
        // argument order must match the write order.
        return MRTDurationPickerHourlyItemWidget(
          MRTDurationPickerHourlyItemUI.CREATOR.createFromParcel(parcel),
          MRTDurationPickerHourlyItemData.CREATOR.createFromParcel(parcel),
        )
      }

      override fun newArray(size: Int): Array<MRTDurationPickerHourlyItemWidget?> {
        return arrayOfNulls(size)
      }
    }
  }
}
