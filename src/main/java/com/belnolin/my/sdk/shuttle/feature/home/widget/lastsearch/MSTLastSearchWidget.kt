/*
 * Wraps last-search data and its UI model as a widget that is both serializable and parcelable.
 * applyWidgetUI passes the UI model, then its title, subtitle, description and icon, to
 * caller-supplied callbacks in that order.
 */
package com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget

import kotlinx.serialization.Serializable

@Serializable
data class MSTLastSearchWidget(
	val data: MSTLastSearchData,
	val ui: MSTLastSearchUI
) : MFDWidget() {

	fun applyWidgetUI(
		selfUI: (MSTLastSearchUI) -> Unit,
		titleUI: (MFDTextUI) -> Unit,
		subTitleUI: (MFDTextUI) -> Unit,
		descriptionUI: (MFDTextUI) -> Unit,
		iconUI: (MFDImageUI) -> Unit
	) {
		ui.apply {
			selfUI(this)
			titleUI(title)
			subTitleUI(subTitle)
			descriptionUI(description)
			iconUI(icon)
		}
	}

	override fun describeContents(): Int {
		// Returns no special content flags, since nothing here holds a file descriptor.
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Data is written before ui, and createFromParcel reads them back in the same order, so
		// swapping either side would corrupt the restored widget.
		data.writeToParcel(dest, flags)
		ui.writeToParcel(dest, flags)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<MSTLastSearchWidget> = object : Parcelable.Creator<MSTLastSearchWidget> {
			override fun createFromParcel(parcel: Parcel) = MSTLastSearchWidget(
				MSTLastSearchData.CREATOR.createFromParcel(parcel),
				parcelableCreator<MSTLastSearchUI>().createFromParcel(parcel)
			)

			override fun newArray(size: Int) = arrayOfNulls<MSTLastSearchWidget?>(size)

		}
	}
}
