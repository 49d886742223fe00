/*
 * Holds cancellation charges that Gson reads from JSON and that travel between Android components
 * as a Parcelable; its getters give callers the amounts without the nullable fields.
 */
package com.zalnelin.bluebird.data.goldenbird.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.extension.orZero

data class CancellationFee(

		@field:SerializedName("fee")
		private val fee: Double? = 0.0,

		@SerializedName("admin_fee")
		private val adminFee: Double? = 0.0,

		@SerializedName("total_refund")
		private val totalRefund: Double? = 0.0
) : Parcelable {

	fun takeCancellationFee() = fee.orZero()
	fun takeAdminFee() = adminFee.orZero()
	/**
	 * Adds only the cancellation fee and the admin fee; totalRefund plays no part in the sum.
	 */
	fun takeTotalFee() = takeCancellationFee() + takeAdminFee()
	fun showAdminFee() = adminFee.orZero() > 0

	override fun describeContents() = 0

	/**
	 * Each nullable amount is written as an int flag, either 0 alone for null or 1 followed by the
	 * double, in the order fee, adminFee, totalRefund; createFromParcel must read them in that
	 * same order.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		if (fee == null) writeInt(0) else { writeInt(1); writeDouble(fee) }
		if (adminFee == null) writeInt(0) else { writeInt(1); writeDouble(adminFee) }
		if (totalRefund == null) writeInt(0) else { writeInt(1); writeDouble(totalRefund) }
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<CancellationFee> {
			override fun createFromParcel(parcel: Parcel) = CancellationFee(
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble()
					)

			override fun newArray(size: Int): Array<CancellationFee?> {
				return arrayOfNulls(size)
			}
		}
	}
}
