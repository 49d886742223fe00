/*
 * Bundles a sheet header and body into a sheet UI value that can be passed through a Parcel;
 * writeToParcel appends the header, then the body, and CREATOR rebuilds them in the same sequence.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.sheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI

data class MRTDurationPickerSheetUI(
  val header: MRTDurationPickerSheetHeader,
  val body: MRTDurationPickerSheetBody,
) : MRTSheetUI {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    header.writeToParcel(dest, flags)
    body.writeToParcel(dest, flags)
  }

  companion object CREATOR : Parcelable.Creator<MRTDurationPickerSheetUI> {
    override fun createFromParcel(parcel: Parcel): MRTDurationPickerSheetUI {
      // parcelableCreator looks up each type's own Parcelable creator, and the header is read
      // before the body because writeToParcel wrote them in that order.
      return MRTDurationPickerSheetUI(
        parcelableCreator<MRTDurationPickerSheetHeader>().createFromParcel(parcel),
        parcelableCreator<MRTDurationPickerSheetBody>().createFromParcel(parcel),
      )
    }

    override fun newArray(size: Int): Array<MRTDurationPickerSheetUI?> {
      return arrayOfNulls(size)
    }
  }
}
