/*
 * Carries a pending-order payload plus navigation UI, serializable through kotlinx and passable as
 * an Android Parcelable.
 */
package com.belnolin.my.sdk.shuttle.feature.home.result

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDNavigationUI
import kotlinx.serialization.Serializable

@Serializable
data class MSTPendingOrderResult(
	val data: MSTPendingOrderData,
	val navigation: MFDNavigationUI
) : Parcelable {
	override fun describeContents(): Int = 0

	/**
	 * Both parts go into one parcel back to back, with no marker between them.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		data.writeToParcel(dest, flags)
		navigation.writeToParcel(dest, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MSTPendingOrderResult> = Creator()
	}

	class Creator : Parcelable.Creator<MSTPendingOrderResult> {
		/**
		 * Reads in the same order writeToParcel writes; swapping the two calls would misread the
		 * parcel.
		 */
		override fun createFromParcel(parcel: Parcel) = MSTPendingOrderResult(
			data = MSTPendingOrderData.CREATOR.createFromParcel(parcel),
			navigation = MFDNavigationUI.CREATOR.createFromParcel(parcel)
		)
		override fun newArray(size: Int) = arrayOfNulls<MSTPendingOrderResult>(size)
	}
}
