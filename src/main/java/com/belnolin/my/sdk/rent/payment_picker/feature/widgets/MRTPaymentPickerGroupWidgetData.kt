/*
 * Holds the cards of one picker group and writes them to a Parcel as a count followed by each
 * card's full record, which the Creator reads back into a new ArrayList.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentPickerGroupWidgetData(
  val cards: List<MRTPaymentPickerCardWidget>
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // An empty list writes just 0, and the reader then adds no cards.
    parcel.writeInt(cards.size)
    for (card in cards) {
      card.writeToParcel(parcel, flags)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MRTPaymentPickerGroupWidgetData> = Creator()
  }

  class Creator :
    Parcelable.Creator<MRTPaymentPickerGroupWidgetData> {
    override fun createFromParcel(parcel: Parcel): MRTPaymentPickerGroupWidgetData {
      return MRTPaymentPickerGroupWidgetData(
        ArrayList<com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidget>().apply {
          // The count is read once when the range is built, and each pass then consumes one card,
          // first its UI part and then its data part.
          for (i in 0 until parcel.readInt()) {
            add(
              com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerCardWidget.CREATOR.createFromParcel(
                parcel
              )
            )
          }
        }
      )
    }

    override fun newArray(size: Int): Array<MRTPaymentPickerGroupWidgetData?> {
      return arrayOfNulls(size)
    }
  }
}
