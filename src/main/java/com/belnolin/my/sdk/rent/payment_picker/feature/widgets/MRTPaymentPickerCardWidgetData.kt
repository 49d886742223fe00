/*
 * Wraps one payment with a selection flag for a picker card, and exposes the payment's identifier,
 * default, enabled and level values by reading through to its properties. It writes the payment to
 * the Parcel first and the flag after it, and the Creator reads them back in that order.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentIdentifier
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPaymentLevel

data class MRTPaymentPickerCardWidgetData(
  private val payment: MRTPayment,
  // Selection status
  val isSelected: Boolean,
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    payment.writeToParcel(parcel, flags)
    // The flag is stored as an int, where true becomes 1 and false 0, and the Creator treats any
    // non-zero value as selected.
    parcel.writeInt(if (isSelected) 1 else 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  // ID
  val identifier: MRTPaymentIdentifier
    get() = paymentData.properties.identifier

  // Raw Payment data
  val paymentData: MRTPayment
    get() = payment

  // Check if it's default
  val isDefault: Boolean
    get() = payment.properties.isDefault

  // Check if it's enabled (or disabled)
  val isEnabled: Boolean
    get() = payment.properties.isEnabled

  // Payment level
  fun paymentLevel(): MRTPaymentLevel = payment.properties.paymentLevel

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<MRTPaymentPickerCardWidgetData> = Creator()
  }

  class Creator : Parcelable.Creator<MRTPaymentPickerCardWidgetData> {
    override fun createFromParcel(parcel: Parcel): MRTPaymentPickerCardWidgetData {
      return MRTPaymentPickerCardWidgetData(
        MRTPayment.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<MRTPaymentPickerCardWidgetData?> {
      return arrayOfNulls(size)
    }
  }
}
