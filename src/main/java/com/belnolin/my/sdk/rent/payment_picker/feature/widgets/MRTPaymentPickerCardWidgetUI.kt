/*
 * Holds a payment card's visible content and writes it to a Parcel in a fixed order that the
 * Creator reads back field for field. The message list is written after its count and the optional
 * action after a presence marker, so the reader knows how many records follow.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentPickerCardWidgetUI(
  val icon: String,
  val title: String,
  val label: String,
  val messages: List<MRTPaymentPickerCardMessageWidget>,
  val action: MRTPaymentPickerCardActionWidget?
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(icon)
    parcel.writeString(title)
    parcel.writeString(label)
    // The count goes first because the reader loops that many times, so two messages are written
    // as 2 followed by two message records.
    parcel.writeInt(messages.size)
    for (message in messages) {
      message.writeToParcel(parcel, flags)
    }
    // A marker of 0 means there is no action and nothing follows, while 1 means the action's own
    // fields come next.
    if (action == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      action.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MRTPaymentPickerCardWidgetUI> = Creator()
  }

  class Creator :
    Parcelable.Creator<MRTPaymentPickerCardWidgetUI> {
    override fun createFromParcel(parcel: Parcel): MRTPaymentPickerCardWidgetUI {
      return MRTPaymentPickerCardWidgetUI(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        ArrayList<com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardMessageWidget>().apply {
          // The range bound is evaluated once, so the count is consumed before the first message
          // record is read.
          for (i in 0 until parcel.readInt()) {
            add(
              com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardMessageWidget.CREATOR.createFromParcel(
                parcel
              )
            )
          }
        },
        if (parcel.readInt() == 0) {
          null
        } else {
          com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardActionWidget.CREATOR.createFromParcel(
            parcel
          )
        }
      )
    }

    override fun newArray(size: Int): Array<MRTPaymentPickerCardWidgetUI?> {
      return arrayOfNulls(size)
    }
  }
}
