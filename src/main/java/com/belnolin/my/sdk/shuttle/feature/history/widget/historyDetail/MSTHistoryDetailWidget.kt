/*
 * Bundles a history-detail data object with its UI description into one widget that can be
 * serialized or written to an Android Parcel. The widget also passes each UI part to its own
 * callback. The Parcel layout is the data followed by the UI, and CREATOR reads them back in that
 * same order.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.foundation.feature.common.widget.toolbar.MFDToolbarWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.MSTOrderIdWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.passengersWidget.MSTPassengersWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyActionButton.MSTHistoryActionButtonWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyStatus.MSTHistoryStatusWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTrip.MSTHistoryTripWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTHistoryDetailWidget(
	val data: MSTHistoryDetailData,
	private val ui: MSTHistoryDetailUI
) : MFDWidget() {
	/**
	 * Data must be written before ui because createFromParcel reads them in this order. Swapping
	 * either side would make the readers consume the wrong bytes.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		data.writeToParcel(dest, flags)
		ui.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int = 0

	fun applyWidgetUI(
		selfUI: (MFDViewUI) -> Unit,
		toolbarUI: (MFDToolbarWidget) -> Unit,
		orderIdUI: (MSTOrderIdWidget) -> Unit,
		historyStatusUI: (MSTHistoryStatusWidget) -> Unit,
		historyTripUI: (MSTHistoryTripWidget) -> Unit,
		passengersUI: (MSTPassengersWidget) -> Unit,
		actionButtonUI: (MSTHistoryActionButtonWidget) -> Unit
	) {
		// Inside with(ui), the names toolbar, orderId and the others resolve to properties of ui.
		// selfUI gets ui itself, typed as MFDViewUI. The callbacks always run once each, in the
		// listed order.
		with(ui) {
			selfUI(ui)
			toolbarUI(toolbar)
			orderIdUI(orderId)
			historyStatusUI(historyStatus)
			historyTripUI(historyTrip)
			passengersUI(passengers)
			actionButtonUI(actionButton)
		}
	}

	companion object {
		@JvmField
		val CREATOR = object: Parcelable.Creator<MSTHistoryDetailWidget> {
			// The UI part is rebuilt through parcelableCreator rather than a CREATOR field on
			// MSTHistoryDetailUI.
			override fun createFromParcel(source: Parcel) = MSTHistoryDetailWidget(
				MSTHistoryDetailData.CREATOR.createFromParcel(source),
				parcelableCreator<MSTHistoryDetailUI>().createFromParcel(source)
			)
			override fun newArray(size: Int) = arrayOfNulls<MSTHistoryDetailWidget>(size)
		}
	}
}
