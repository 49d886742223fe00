/*
 * Holds the title, status text, detail widget and label of one history trip entry, readable from
 * serialized data where the status sits under the "value" key. As a Parcelable it delegates to
 * each field's own parcel form: writeToParcel writes the four fields in a fixed order, and CREATOR
 * rebuilds them by reading that same order back.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyTrip

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDLabelUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripDetail.MSTHistoryTripDetailWidget

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTHistoryTripUI(
    val title: MFDTextUI,
    // The status text is serialized under the "value" key.
    @SerialName("value")
    val status: MFDTextUI,
    val detail: MSTHistoryTripDetailWidget,
    val label: MFDLabelUI
): MFDViewUI(), Parcelable {
    /**
     * Parcel data carries no field keys, so this order must match createFromParcel exactly, or
     * fields are read into the wrong types.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        status.writeToParcel(dest, flags)
        detail.writeToParcel(dest, flags)
        label.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which Android's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTHistoryTripUI> = object : Parcelable.Creator<MSTHistoryTripUI> {
            override fun createFromParcel(source: Parcel): MSTHistoryTripUI {
                return MSTHistoryTripUI(
                    title = MFDTextUI.CREATOR.createFromParcel(source),
                    status = MFDTextUI.CREATOR.createFromParcel(source),
                    detail = MSTHistoryTripDetailWidget.CREATOR.createFromParcel(source),
                    label = MFDLabelUI.CREATOR.createFromParcel(source)
                )
            }

            // Slots start null; the platform fills them afterwards.
            override fun newArray(size: Int): Array<MSTHistoryTripUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
