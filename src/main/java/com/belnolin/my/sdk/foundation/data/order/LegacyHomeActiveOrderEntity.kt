/*
 * Serializable, parcelable wrapper for a count and an optional legacy order. Writing to a parcel
 * puts a 0/1 presence flag before each field, and the Creator reads the fields back in the same
 * order, so the two must change together.
 */
package com.belnolin.my.sdk.foundation.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LegacyHomeActiveOrderEntity(
  @SerialName(value = "count") val count: Int? = 0,
  @SerialName(value = "order") val order: LegacyOrderEntity? = null
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Example: a count of 3 with no order writes 1, 3, then 0.
    if (count == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(count)
    }
    if (order == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      order.writeToParcel(dest, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<LegacyHomeActiveOrderEntity> = Creator()
  }

  class Creator : Parcelable.Creator<LegacyHomeActiveOrderEntity> {
    override fun createFromParcel(parcel: Parcel): LegacyHomeActiveOrderEntity {
      // Arguments are evaluated left to right, which matches the write order. A 0 flag means no
      // value follows, so nothing more is read for that field.
      return LegacyHomeActiveOrderEntity(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else LegacyOrderEntity.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<LegacyHomeActiveOrderEntity?> {
      return arrayOfNulls(size)
    }
  }

}
