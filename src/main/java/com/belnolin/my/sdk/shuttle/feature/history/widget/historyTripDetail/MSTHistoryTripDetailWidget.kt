/*
 * Wraps a trip detail UI model as a widget, parcels it by passing the whole job to the model, and
 * hands the model and its two places to callers through callbacks. The widget's Parcel layout is
 * exactly the model's, so the Creator reads the model straight from the start with
 * MSTHistoryTripDetailUI.CREATOR. applyWidgetUI runs its three callbacks once each, synchronously,
 * in a fixed order.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripDetail

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripPlace.MSTHistoryTripPlaceWidget

import kotlinx.serialization.Serializable

/**
 * Widget wrapping [MSTHistoryTripDetailUI]; its UI and the departure and arrival places are handed out through [applyWidgetUI].
 */
@Serializable
public data class MSTHistoryTripDetailWidget(
    private val ui: MSTHistoryTripDetailUI
) : MFDWidget() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The widget writes no data of its own, so its Parcel layout is the same as the model's.
        ui.writeToParcel(dest, flags)
    }

    /**
     * Calls selfUI, then departureUI, then arrivalUI, one after another before returning; a
     * callback can rely on the ones before it having run.
     */
    public fun applyWidgetUI(
        selfUI: (MFDViewUI) -> Unit,
        departureUI: (MSTHistoryTripPlaceWidget) -> Unit,
        arrivalUI: (MSTHistoryTripPlaceWidget) -> Unit
    ) {
        val selfWidgetUI = ui
        // The callback receives the model as its MFDViewUI base type, so it cannot reach the place
        // fields through this argument.
        selfUI(selfWidgetUI)
        departureUI(selfWidgetUI.departure)
        arrivalUI(selfWidgetUI.arrival)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTHistoryTripDetailWidget> = Creator()
    }

    public class Creator : Parcelable.Creator<MSTHistoryTripDetailWidget> {
        /**
         * Reading the model uses up both place entries, in the order the model wrote them.
         */
        override fun createFromParcel(parcel: Parcel): MSTHistoryTripDetailWidget =
            MSTHistoryTripDetailWidget(
                ui = MSTHistoryTripDetailUI.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<MSTHistoryTripDetailWidget?> = arrayOfNulls(size)
    }
}
