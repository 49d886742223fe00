/*
 * Groups the car types offered in a city, read by Gson and parcelled by writing a presence flag,
 * the list size and each CarType, then the city string.
 */
package com.zalnelin.bluebird.data.goldenbird.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Goldenbird(

		@SerializedName("car_types")
		var carTypes: List<CarType>?,

		@SerializedName("city")
		var city: String?

) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (carTypes == null) {
			writeInt(0)
		} else {
			writeInt(1)
			writeInt(carTypes!!.size)
			carTypes!!.forEach { it.writeToParcel(this, flags) }
		}
		writeString(city)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<Goldenbird> {

			// Reads in write order: the flag, then the size and that many CarType entries rebuilt
			// by CarType.CREATOR, and only after those the city.
			override fun createFromParcel(parcel: Parcel) = Goldenbird(
					if (parcel.readInt() == 0) null else {
						val size = parcel.readInt()
						mutableListOf<CarType>().apply {
							repeat(size) {
								add(CarType.CREATOR.createFromParcel(parcel))
							}
						}
					}, parcel.readString())

			override fun newArray(size: Int): Array<Goldenbird?> {
				return arrayOfNulls(size)
			}
		}
	}
}
