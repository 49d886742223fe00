/*
 * Holds a server-described trip purpose bottom sheet (title, input field, button and history
 * list), decoded from JSON by kotlinx.serialization under snake_case keys and passed between
 * Android components as a Parcelable. Writing and reading walk the fields in the same fixed order,
 * with each nested object written inline and rebuilt by its own creator.
 */
package com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDButtonUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDEditTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.inputTripPurpose.MSTTripPurposeHistoryWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTInputTripPurposeBottomSheet(
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("input_trip_purpose")
    val inputTripPurpose: MFDEditTextUI,
    @SerialName("button")
    val button: MFDButtonUI,
    @SerialName("trip_purpose_history")
    val tripPurposeHistory: List<MSTTripPurposeHistoryWidget>
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        title.writeToParcel(dest, flags)
        inputTripPurpose.writeToParcel(dest, flags)
        button.writeToParcel(dest, flags)
        // The count comes first so the reader knows how many history items follow; for two items
        // the parcel holds 2, then both items.
        dest.writeInt(tripPurposeHistory.size)
        tripPurposeHistory.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTInputTripPurposeBottomSheet> =
            object : Parcelable.Creator<MSTInputTripPurposeBottomSheet> {
                // Reads fields in exactly the order writeToParcel wrote them, so reordering either
                // side shifts every later read.
                override fun createFromParcel(parcel: Parcel): MSTInputTripPurposeBottomSheet =
                    MSTInputTripPurposeBottomSheet(
                        title = MFDTextUI.CREATOR.createFromParcel(parcel),
                        inputTripPurpose = parcelableCreator<MFDEditTextUI>().createFromParcel(parcel),
                        button = parcelableCreator<MFDButtonUI>().createFromParcel(parcel),
                        tripPurposeHistory = List(parcel.readInt()) { MSTTripPurposeHistoryWidget.CREATOR.createFromParcel(parcel) }
                    )

                // Returns an all-null array of the requested size.
                override fun newArray(size: Int): Array<MSTInputTripPurposeBottomSheet?> = arrayOfNulls(size)
            }
    }
}
