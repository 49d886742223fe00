/*
 * Defines a history order card that is decoded from JSON through kotlinx.serialization and passed
 * between Android components as a Parcelable. Parceling writes the six child widgets into one
 * parcel back to back, and CREATOR rebuilds the card by reading them in that same sequence, so
 * both orders must stay aligned.
 */
package com.belnolin.my.sdk.foundation.feature.order.widget.historyOrderCard

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRatingUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Some JSON keys differ from the property names: "status" fills header and "date" fills desc.
 */
@Serializable
data class MFDHistoryOrderCardUI(
    @SerialName("icon")
    val icon: MFDImageUI,
    @SerialName("status")
    val header: MFDTextUI,
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("date")
    val desc: MFDTextUI,
    @SerialName("amount")
    val amount: MFDTextUI,
    @SerialName("rating")
    val rating: MFDRatingUI,
) : MFDViewUI(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDHistoryOrderCardUI> = object : Parcelable.Creator<MFDHistoryOrderCardUI> {
            override fun createFromParcel(parcel: Parcel): MFDHistoryOrderCardUI {
                // Children are read in the order writeToParcel wrote them; no markers separate
                // them, so reordering either side misassigns every later field.
                return MFDHistoryOrderCardUI(
                    MFDImageUI.CREATOR.createFromParcel(parcel),
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    MFDRatingUI.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MFDHistoryOrderCardUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No null flag is written, which relies on every child property being non-nullable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        icon.writeToParcel(dest, flags)
        header.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
        desc.writeToParcel(dest, flags)
        amount.writeToParcel(dest, flags)
        rating.writeToParcel(dest, flags)
    }

}
