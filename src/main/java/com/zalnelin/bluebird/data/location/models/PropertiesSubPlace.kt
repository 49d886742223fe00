/*
 * Holds one sub-place record mapped from JSON by Gson field names and lets it travel as a
 * Parcelable. writeToParcel writes the seven fields in declaration order, and the nested creator
 * reads them back in exactly that order, so adding or moving a field means changing both sides
 * together.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2

@Keep
data class PropertiesSubPlace(
  @field:b_2("id")
  val id: Long,
  @field:b_2("name_en")
  val nameEn: String,
  @field:b_2("name_id")
  val nameId: String,
  @field:b_2("is_service_point")
  val isServicePoint: Boolean,
  @field:b_2("label")
  val label: String,
  @field:b_2("subplace_type")
  val subPlaceType: String,
  @field:b_2("icon")
  val icon: String?
) : Parcelable {
  class PropertiesSubPlaceCreator : Parcelable.Creator<PropertiesSubPlace> {
    override fun createFromParcel(parcel: Parcel) = PropertiesSubPlace(
      id = parcel.readLong(),
      nameEn = parcel.readString()!!,
      nameId = parcel.readString()!!,
      isServicePoint = parcel.readInt() != 0,
      label = parcel.readString()!!,
      subPlaceType = parcel.readString()!!,
      icon = parcel.readString()
    )

    override fun newArray(size: Int): Array<PropertiesSubPlace?> = arrayOfNulls(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeLong(id)
    dest.writeString(nameEn)
    dest.writeString(nameId)
    dest.writeInt(if (isServicePoint) 1 else 0)
    dest.writeString(label)
    dest.writeString(subPlaceType)
    dest.writeString(icon)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PropertiesSubPlace> = PropertiesSubPlaceCreator()
  }
}
