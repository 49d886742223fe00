/*
 * Carries one place entry of trip history, an icon plus header, title and description texts, and
 * moves it through an Android Parcel. writeToParcel and Creator must keep the same field order, so
 * a change to one needs the same change to the other.
 */
package com.belnolin.my.sdk.shuttle.feature.history.widget.historyTripPlace

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI

import kotlinx.serialization.Serializable

@Serializable
data class MSTHistoryTripPlaceUI(
    val icon: MFDImageUI,
    val header: MFDTextUI,
    val title: MFDTextUI,
    val desc: MFDTextUI
) : MFDViewUI(){

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each field writes itself with no null or length marker, so every field must be non-null and
     * is read back by position alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        icon.writeToParcel(dest, flags)
        header.writeToParcel(dest, flags)
        title.writeToParcel(dest, flags)
        desc.writeToParcel(dest, flags)
    }

    // Reads the fields in the same order writeToParcel writes them.
    class Creator : Parcelable.Creator<MSTHistoryTripPlaceUI>{
        override fun createFromParcel(parcel: Parcel): MSTHistoryTripPlaceUI {
            return MSTHistoryTripPlaceUI(
                MFDImageUI.CREATOR.createFromParcel(parcel),
                MFDTextUI.CREATOR.createFromParcel(parcel),
                MFDTextUI.CREATOR.createFromParcel(parcel),
                MFDTextUI.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Returns a null-filled array of the requested size, as the Parcelable contract expects.
         */
        override fun newArray(size: Int): Array<MSTHistoryTripPlaceUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR : Parcelable.Creator<MSTHistoryTripPlaceUI> = MSTHistoryTripPlaceUI.Creator()
    }
}
