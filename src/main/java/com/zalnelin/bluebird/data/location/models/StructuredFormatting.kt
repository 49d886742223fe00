/*
 * Carries an optional main and secondary text pair, read from JSON by Gson and passed as a
 * Parcelable whose two strings are written and read back in the same order.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class StructuredFormatting(
  @field:b_2("main_text")
  val mainText: String?,
  @field:b_2("secondary_text")
  val secondaryText: String?
) : Parcelable {
  class StructuredFormattingCreator : Parcelable.Creator<StructuredFormatting> {
    override fun createFromParcel(parcel: Parcel) = StructuredFormatting(
      mainText = parcel.readString(),
      secondaryText = parcel.readString()
    )

    override fun newArray(size: Int): Array<StructuredFormatting?> = arrayOfNulls(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Either field may be null, and writeString records that so readString returns null unchanged.
    dest.writeString(mainText)
    dest.writeString(secondaryText)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<StructuredFormatting> = StructuredFormattingCreator()
  }
}
