/*
 * Holds one order id, read from the order_id key when deserialized and stored as a single long
 * when parcelled.
 */
package com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrderPayment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTActiveOrderPaymentData(
  @SerialName("order_id") val orderId: Long
) : Parcelable {
  override fun describeContents() = 0

  /**
   * createFromParcel reads back exactly this one long, so any added field must be written here and
   * read there in the same order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(this.orderId)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MSTActiveOrderPaymentData> {
      override fun createFromParcel(parcel: Parcel) =
        MSTActiveOrderPaymentData(parcel.readLong())

      override fun newArray(size: Int) = arrayOfNulls<MSTActiveOrderPaymentData>(size)
    }
  }
}
