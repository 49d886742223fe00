/*
 * Carries an eta value, its text and a service type id, read by Gson and parcelled as eta, etaText
 * and serviceTypeId in that fixed order.
 */
package com.zalnelin.bluebird.data.goldenbird.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GoldenbirdEta(

		@SerializedName("eta")
		private val eta: Int,

		@SerializedName("eta_text")
		val etaText: String,

		@SerializedName("service_type_id")
		private val serviceTypeId: Int

) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeInt(eta)
		writeString(etaText)
		writeInt(serviceTypeId)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<GoldenbirdEta> {
			// The fields are non-null, so no flags are written; the !! throws if the parcel gives
			// a null string where etaText belongs.
			override fun createFromParcel(parcel: Parcel) = GoldenbirdEta(
					parcel.readInt(),
					parcel.readString()!!,
					parcel.readInt()
			)

			override fun newArray(size: Int): Array<GoldenbirdEta?> {
				return arrayOfNulls(size)
			}
		}
	}
}
