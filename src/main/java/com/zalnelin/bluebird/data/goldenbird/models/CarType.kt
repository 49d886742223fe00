/*
 * Describes one car type with its display data, capacity limits and service types, read by Gson
 * and passed as a Parcelable. writeToParcel and createFromParcel must keep the same field order,
 * and service types are nested through their own parcel code.
 */
package com.zalnelin.bluebird.data.goldenbird.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CarType(

		@SerializedName("category")
		var category: String?,

		@SerializedName("category_description")
		var categoryDescription: String?,

		@SerializedName("display_name")
		var displayName: String?,

		@SerializedName("image_url")
		var imageUrl: String?,

		@SerializedName("max_luggage")
		var maxLuggage: Int?,

		@SerializedName("max_passenger")
		var maxPassenger: Int?,

		@SerializedName("name")
		var name: String?,

		@SerializedName("service_types")
		var serviceTypes: List<GoldenbirdServiceType>?

) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		// writeString and readString carry null on their own, so strings need no presence flag.
		writeString(category)
		writeString(categoryDescription)
		writeString(displayName)
		writeString(imageUrl)
		// Nullable ints use a presence flag, 0 alone for null or 1 then the value, because
		// writeInt has no null form.
		if (maxLuggage == null) writeInt(0) else { writeInt(1); writeInt(maxLuggage as Int) }
		if (maxPassenger == null) writeInt(0) else { writeInt(1); writeInt(maxPassenger as Int) }
		writeString(name)
		// The list is written as a flag, then its size, then each element; an empty list writes
		// flag 1 and size 0, so it reads back as an empty list rather than null.
		if (serviceTypes == null) writeInt(0) else { writeInt(1); writeInt(serviceTypes!!.size); serviceTypes!!.forEach { it.writeToParcel(this, flags) } }

	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CarType> {
			override fun createFromParcel(parcel: Parcel) = CarType(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else {
						val size = parcel.readInt()
						mutableListOf<GoldenbirdServiceType>().apply {
							repeat(size) {
								add(GoldenbirdServiceType.CREATOR.createFromParcel(parcel))
							}
						}
					}
			)

			override fun newArray(size: Int): Array<CarType?> {
				return arrayOfNulls(size)
			}
		}
	}
}
