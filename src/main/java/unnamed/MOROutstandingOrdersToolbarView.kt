/*
 * Holds one toolbar title, passes it to a caller-supplied setter in applyWidgetUI, and parcels it
 * as a single string.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

data class MOROutstandingOrdersToolbarView(
	val title: String,
) : Parcelable {

	fun applyWidgetUI(
		titleUI: (String) -> Unit,
	) {
		titleUI(title)
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(title)
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<MOROutstandingOrdersToolbarView> {
			// The !! throws NullPointerException if the parcel holds a null string at this
			// position.
			override fun createFromParcel(parcel: Parcel) = MOROutstandingOrdersToolbarView(
				parcel.readString()!!
			)

			override fun newArray(size: Int) = arrayOfNulls<MOROutstandingOrdersToolbarView?>(size)
		}
	}
}
