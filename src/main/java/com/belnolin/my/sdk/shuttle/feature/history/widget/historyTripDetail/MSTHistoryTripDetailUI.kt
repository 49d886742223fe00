/*
 * Holds a trip's departure and arrival place widgets and stores them in an Android Parcel, with
 * the nested Creator rebuilding the model from one. The Parcel has no field names, so
 * writeToParcel and createFromParcel must handle the places in the same order: departure first,
 * then arrival.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripDetail

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripPlace.MSTHistoryTripPlaceWidget

import kotlinx.serialization.Serializable

/**
 * UI model of [MSTHistoryTripDetailWidget], holding the departure and arrival places of a trip.
 */
@Serializable
public data class MSTHistoryTripDetailUI(
    val departure: MSTHistoryTripPlaceWidget,
    val arrival: MSTHistoryTripPlaceWidget
) : MFDViewUI() {
    override fun describeContents(): Int = 0

    /**
     * Each place writes its own data back to back with no tag or length, so this order is the
     * layout createFromParcel reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        departure.writeToParcel(dest, flags)
        arrival.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MSTHistoryTripDetailUI> = Creator()
    }

    public class Creator : Parcelable.Creator<MSTHistoryTripDetailUI> {
        /**
         * The order here must match writeToParcel; swapping these lines would silently exchange
         * departure and arrival.
         */
        override fun createFromParcel(parcel: Parcel): MSTHistoryTripDetailUI = MSTHistoryTripDetailUI(
            departure = MSTHistoryTripPlaceWidget.CREATOR.createFromParcel(parcel),
            arrival = MSTHistoryTripPlaceWidget.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MSTHistoryTripDetailUI?> = arrayOfNulls(size)
    }
}
