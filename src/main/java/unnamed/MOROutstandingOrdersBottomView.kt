/*
 * Holds the text, icon names and on/off flags for a bottom panel about outstanding orders, and
 * pushes each value to the screen through setters the caller supplies. applyWidgetUI hands every
 * field to its own callback, and the Parcelable members let the object travel inside a Parcel.
 * writeToParcel and CREATOR must list the fields in the same order, because a Parcel stores values
 * by position, not by name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * The constructor order is the order CREATOR passes values in, so adding, removing or reordering a
 * property means updating writeToParcel and createFromParcel the same way.
 */
data class MOROutstandingOrdersBottomView(
	val infoBanner: String,
	var paymentWarning: String,
	var paymentWarningIconVisibility: Boolean,
	var paymentIcon: String,
	var paymentTitle: String,
	var message: String,
	var totalAmount: String,
	var payButtonTitle: String,
	var payButtonEnable: Boolean,
	var payButtonVisibility: Boolean,
	var loadingButtonTitle: String,
	var loadingButtonEnable: Boolean,
	var loadingButtonVisibility: Boolean,
	var backButtonTitle: String,
	var backButtonEnable: Boolean,
	var backButtonVisibility: Boolean,
) : Parcelable {

	/**
	 * Each callback is called exactly once, with the property of the matching name, in the order
	 * listed. Nothing is returned and no callback is kept after the call.
	 */
	fun applyWidgetUI(
		infoBannerUI: (String) -> Unit,
		paymentWarningUI: (String) -> Unit,
		paymentWarningIconVisibilityUI: (Boolean) -> Unit,
		paymentIconUI: (String) -> Unit,
		paymentTitleUI: (String) -> Unit,
		messageUI: (String) -> Unit,
		totalAmountUI: (String) -> Unit,
		payButtonTitleUI: (String) -> Unit,
		payButtonEnableUI: (Boolean) -> Unit,
		payButtonVisibilityUI: (Boolean) -> Unit,
		loadingButtonTitleUI: (String) -> Unit,
		loadingButtonEnableUI: (Boolean) -> Unit,
		loadingButtonVisibilityUI: (Boolean) -> Unit,
		backButtonTitleUI: (String) -> Unit,
		backButtonEnableUI: (Boolean) -> Unit,
		backButtonVisibilityUI: (Boolean) -> Unit,
	) {
		infoBannerUI(infoBanner)
		paymentWarningUI(paymentWarning)
		paymentWarningIconVisibilityUI(paymentWarningIconVisibility)
		paymentIconUI(paymentIcon)
		paymentTitleUI(paymentTitle)
		messageUI(message)
		totalAmountUI(totalAmount)
		payButtonTitleUI(payButtonTitle)
		payButtonEnableUI(payButtonEnable)
		payButtonVisibilityUI(payButtonVisibility)
		loadingButtonTitleUI(loadingButtonTitle)
		loadingButtonEnableUI(loadingButtonEnable)
		loadingButtonVisibilityUI(loadingButtonVisibility)
		backButtonTitleUI(backButtonTitle)
		backButtonEnableUI(backButtonEnable)
		backButtonVisibilityUI(backButtonVisibility)
	}

	/**
	 * Zero means the parcelled contents hold no file descriptors.
	 */
	override fun describeContents() = 0

	/**
	 * The flags argument is not used. Booleans go out as an Int, so true is written as 1 and false
	 * as 0.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(infoBanner)
		dest.writeString(paymentWarning)
		dest.writeInt(if (paymentWarningIconVisibility) 1 else 0)
		dest.writeString(paymentIcon)
		dest.writeString(paymentTitle)
		dest.writeString(message)
		dest.writeString(totalAmount)
		dest.writeString(payButtonTitle)
		dest.writeInt(if (payButtonEnable) 1 else 0)
		dest.writeInt(if (payButtonVisibility) 1 else 0)
		dest.writeString(loadingButtonTitle)
		dest.writeInt(if (loadingButtonEnable) 1 else 0)
		dest.writeInt(if (loadingButtonVisibility) 1 else 0)
		dest.writeString(backButtonTitle)
		dest.writeInt(if (backButtonEnable) 1 else 0)
		dest.writeInt(if (backButtonVisibility) 1 else 0)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<MOROutstandingOrdersBottomView> {
			// Reads back in write order. Any nonzero Int becomes true, so 1 maps back to true. The
			// !! throws NullPointerException if a string slot holds null, which can happen when
			// the parcel was not written by writeToParcel.
			override fun createFromParcel(parcel: Parcel) = MOROutstandingOrdersBottomView(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
				parcel.readString()!!,
				parcel.readInt() != 0,
				parcel.readInt() != 0,
			)

			// The returned array holds only nulls.
			override fun newArray(size: Int) = arrayOfNulls<MOROutstandingOrdersBottomView?>(size)
		}
	}

}
