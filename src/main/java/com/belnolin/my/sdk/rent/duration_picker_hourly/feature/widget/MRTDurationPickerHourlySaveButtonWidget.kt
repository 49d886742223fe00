/*
 * Pairs the save button's title UI with its enabled flag as one widget and parcels both in
 * sequence. The parcel holds the title string, then one int for the flag.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

public data class MRTDurationPickerHourlySaveButtonWidget(
  override val ui: MRTDurationPickerHourlySaveButtonUI,
  override val data: MRTDurationPickerHourlySaveButtonData,
) : MRTWidget<MRTDurationPickerHourlySaveButtonUI, MRTDurationPickerHourlySaveButtonData>() {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The UI is written first and read first; changing only one side's order would make the title
    // be read where the flag's int is.
    ui.writeToParcel(dest, flags)
    data.writeToParcel(dest, flags)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MRTDurationPickerHourlySaveButtonWidget> = object :
      Parcelable.Creator<MRTDurationPickerHourlySaveButtonWidget> {
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlySaveButtonWidget {
        // Both CREATORs read from the same parcel in turn, so the UI must be read before the data
        // to match writeToParcel.
        return MRTDurationPickerHourlySaveButtonWidget(
          MRTDurationPickerHourlySaveButtonUI.CREATOR.createFromParcel(parcel),
          MRTDurationPickerHourlySaveButtonData.CREATOR.createFromParcel(parcel),
        )
      }

      override fun newArray(size: Int): Array<MRTDurationPickerHourlySaveButtonWidget?> {
        return arrayOfNulls(size)
      }
    }
  }
}
