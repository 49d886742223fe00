/*
 * Holds a history order's id. It serializes the id under the key "order_id" and stores it in a
 * Parcel as a single long.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTHistoryStatusData(
	@SerialName("order_id") val orderId: Long
) : Parcelable {
	/**
	 * The only value written is one long, so createFromParcel reads exactly one long back.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeLong(orderId)
	}

	override fun describeContents(): Int = 0

	companion object {
		@JvmField
		val CREATOR = object: Parcelable.Creator<MSTHistoryStatusData> {
			override fun createFromParcel(source: Parcel) = MSTHistoryStatusData(
				source.readLong()
			)
			override fun newArray(size: Int) = arrayOfNulls<MSTHistoryStatusData>(size)
		}
	}
}
