/*
 * Carries an overtime fee and its label, read from JSON, and sends them through a Parcel with the
 * fee preceded by a presence flag.
 */
package com.belnolin.my.sdk.foundation.data.fee

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class OverTimeFeeEntity(
  @SerialName("overtime_fee")
  val overtimeFee: Int?,
  val label: String?
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // For a value, the let writes the flag 1 before the outer call writes the fee itself, so 30
    // becomes 1 then 30, while null writes just 0.
    dest.writeInt(
      overtimeFee?.let {
        dest.writeInt(1)
        it
      } ?: 0
    )
    dest.writeString(label)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<OverTimeFeeEntity> = object : Parcelable.Creator<OverTimeFeeEntity> {
      override fun createFromParcel(source: Parcel) = OverTimeFeeEntity(
        if (source.readInt() == 0) null else source.readInt(), // overtimeFee
        source.readString() // label
      )

      override fun newArray(size: Int): Array<OverTimeFeeEntity?> = arrayOfNulls(size)
    }
  }
}
