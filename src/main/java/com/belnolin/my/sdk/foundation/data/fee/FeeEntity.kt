/*
 * Describes one fee, read from JSON fields such as fee_name, and passes it between Android
 * components as a Parcel. Each nullable number or flag is written as a presence int followed by
 * its value, and CREATOR reads the fields back in the same order.
 */
package com.belnolin.my.sdk.foundation.data.fee

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FeeEntity(
  val id: Long? = null,
  val type: String? = null,
  @SerialName("fee_name")
  val feeName: String? = null,
  val fee: Double? = null,
  @SerialName("is_free_of_charge")
  val isFreeOfCharge: Boolean? = false
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (id == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(id)
    }
    dest.writeString(type)
    dest.writeString(feeName)
    if (fee == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(fee)
    }
    // A null flag writes only 0, true writes 1 then 1, and false writes 1 then 0, so all three
    // states survive the round trip.
    if (isFreeOfCharge == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(if (isFreeOfCharge) 1 else 0)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FeeEntity> = object : Parcelable.Creator<FeeEntity> {
      // Reads must follow writeToParcel's order exactly, or every later field is misread.
      override fun createFromParcel(source: Parcel) = FeeEntity(
        if (source.readInt() == 0) null else source.readLong(), // id
        source.readString(), // type
        source.readString(), // feeName
        if (source.readInt() == 0) null else source.readDouble(), // fee
        if (source.readInt() == 0) null else source.readInt() != 0 // isFreeOfCharge
      )

      override fun newArray(size: Int): Array<FeeEntity?> = arrayOfNulls(size)
    }
  }
}
