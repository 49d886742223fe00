/*
 * Combines a group's display part with its list of cards and writes both into one Parcel, UI first
 * and data second, and the Creator reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentPickerGroupWidget(
  val ui: MRTPaymentPickerGroupWidgetUI,
  val data: MRTPaymentPickerGroupWidgetData
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    ui.writeToParcel(parcel, flags)
    data.writeToParcel(parcel, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MRTPaymentPickerGroupWidget> = Creator()
  }

  class Creator : Parcelable.Creator<MRTPaymentPickerGroupWidget> {
    override fun createFromParcel(parcel: Parcel): MRTPaymentPickerGroupWidget {
      // Each CREATOR advances the shared Parcel position, so this order must stay the same as the
      // order in writeToParcel.
      return MRTPaymentPickerGroupWidget(
        MRTPaymentPickerGroupWidgetUI.CREATOR.createFromParcel(parcel),
        MRTPaymentPickerGroupWidgetData.CREATOR.createFromParcel(parcel),
      )
    }

    override fun newArray(size: Int): Array<MRTPaymentPickerGroupWidget?> {
      return arrayOfNulls(size)
    }
  }
}
