/*
 * Models a serializable, parcelable bottom sheet whose UI holds a title and a search box, and
 * applyBottomSheetUI passes the sheet's UI, then the title, then the search box to the three
 * callbacks in that order.
 */
package com.belnolin.my.sdk.shuttle.feature.filtershelter.bottomsheet

import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.formfield.MFDFormFieldWidget
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MSTFilterSheltersBottomSheet(
	val ui: MSTFilterSheltersBottomSheetUI,
) : MFDBottomSheet() {

	fun applyBottomSheetUI(
		selfUI: (MFDViewUI) -> Unit,
		titleUI: (MFDTextUI) -> Unit,
		searchBoxUI: (MFDFormFieldWidget) -> Unit,
	) {
		ui.apply {
			// selfUI gets the whole UI object, which is accepted because it extends MFDViewUI.
			selfUI(this)
			titleUI(title)
			searchBoxUI(searchBox)
		}
	}

	@Serializable
	@Parcelize
	data class MSTFilterSheltersBottomSheetUI(
		val title: MFDTextUI,
		@SerialName("search_box")
		val searchBox: MFDFormFieldWidget
	) : MFDViewUI()
}
