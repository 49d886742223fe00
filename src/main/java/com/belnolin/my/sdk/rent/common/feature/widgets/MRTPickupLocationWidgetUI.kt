/*
 * Parcelable display state for a pickup location widget: header, icon, placeholder and location
 * strings, nullable area and fee labels, an optional flight number widget and a required
 * notes-to-driver widget.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTPickupLocationWidgetUI(
	val headerLabel: String,
	val icon: String,
	val placeholder: String,
	val selectedLocationName: String,
	val selectedLocationAddress: String,
	val areaLabel: String?,
	val feeLabel: String?,
	val editIcon: String,

	val flightNumber: MRTFlightNumberWidget?,

	val notesToDriver: MRTNotesToDriverWidget
) : MRTWidgetUI {

	companion object
}
