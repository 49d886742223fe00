/*
 * Bundles the selected duration and the available duration into a sheet request that can be passed
 * through a Parcel by hand: writeToParcel appends each field in turn, and CREATOR reads them back
 * in that same order.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

data class MRTDurationPickerSheetRequest(
  val selectedDuration: MRTDuration,
  val availableDuration: MRTAvailableDuration,
) : MRTSheetRequest {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The write order must match the read order in createFromParcel; swapping these lines alone
    // would decode the bytes into the wrong type.
    selectedDuration.writeToParcel(dest, flags)
    availableDuration.writeToParcel(dest, flags)
  }

  companion object CREATOR : Parcelable.Creator<MRTDurationPickerSheetRequest> {
    override fun createFromParcel(parcel: Parcel): MRTDurationPickerSheetRequest {
      return MRTDurationPickerSheetRequest(
        MRTDuration.CREATOR.createFromParcel(parcel),
        MRTAvailableDuration.CREATOR.createFromParcel(parcel),
      )
    }

    override fun newArray(size: Int): Array<MRTDurationPickerSheetRequest?> {
      return arrayOfNulls(size)
    }
  }
}
