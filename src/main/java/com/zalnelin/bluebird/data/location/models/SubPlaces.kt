/*
 * Wraps a nullable list of features and a type string, filled from JSON by Gson and sent through a
 * Parcel. The list goes out as a presence flag, a count and then each element's own writeToParcel
 * output, followed by the type string, and the creator reads that same sequence back.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as b_2
import kotlinx.parcelize.parcelableCreator

@Keep
data class SubPlaces(
  @field:b_2("features")
  val features: List<Feature>?,
  @field:b_2("type")
  val type: String?
) : Parcelable {
  class SubPlacesCreator : Parcelable.Creator<SubPlaces> {
    override fun createFromParcel(parcel: Parcel) = SubPlaces(
      features = parcel.run {
        if (readInt() == 0) null
        else {
          val size = readInt()
          ArrayList<Feature>(size).also {
            for (i in 0 until size) {
              // Each element read must consume exactly what it wrote, or the type string that
              // follows is read from the wrong position.
              it.add(parcelableCreator<Feature>().createFromParcel(parcel))
            }
          }
        }
      },
      type = parcel.readString()
    )

    override fun newArray(size: Int): Array<SubPlaces?> = arrayOfNulls(size)
  }

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // presence flag, then the size and each feature
    if (features == null) dest.writeInt(0) else {
      dest.writeInt(1)
      // An empty list writes flag 1 and size 0, so it reads back as an empty list rather than
      // null.
      dest.writeInt(features.size)
      for (e in features) {
        e.writeToParcel(dest, flags)
      }
    }
    dest.writeString(type)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SubPlaces> = SubPlacesCreator()
  }
}
