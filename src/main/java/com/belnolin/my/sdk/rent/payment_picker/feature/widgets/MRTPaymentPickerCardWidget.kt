/*
 * Pairs a card's display part with its data part and writes both into one Parcel, UI first and
 * data second, so that the Creator can rebuild the card by reading them back in that same order.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentPickerCardWidget(
  val ui: MRTPaymentPickerCardWidgetUI,
  val data: MRTPaymentPickerCardWidgetData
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
    val CREATOR: Parcelable.Creator<MRTPaymentPickerCardWidget> = Creator()
  }

  class Creator : Parcelable.Creator<MRTPaymentPickerCardWidget> {
    override fun createFromParcel(parcel: Parcel): MRTPaymentPickerCardWidget {
      // The reads must mirror writeToParcel, because swapping these two calls would make each
      // CREATOR parse the other's bytes.
      return MRTPaymentPickerCardWidget(
        MRTPaymentPickerCardWidgetUI.CREATOR.createFromParcel(parcel),
        MRTPaymentPickerCardWidgetData.CREATOR.createFromParcel(parcel),
      )
    }

    override fun newArray(size: Int): Array<MRTPaymentPickerCardWidget?> {
      return arrayOfNulls(size)
    }
  }
}
