/*
 * Pairs a banner type with a visibility flag as widget data and round-trips both through a Parcel,
 * the type through its own Parcelable code and the flag as an int.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaType
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTAreaSimulatorStatusBannerData(
    val bannerType: MRTAreaType,
    val isVisible: Boolean
) : MRTWidgetData, Parcelable {

    /**
     * parcelableCreator obtains MRTAreaType's Parcelable.Creator; the type is read first because
     * writeToParcel writes bannerType before the int flag, and any nonzero int becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<MRTAreaType>().createFromParcel(parcel),
        parcel.readInt() != 0
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        bannerType.writeToParcel(parcel, flags)
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTAreaSimulatorStatusBannerData> {
            override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorStatusBannerData {
                return MRTAreaSimulatorStatusBannerData(parcel)
            }

            override fun newArray(size: Int): Array<MRTAreaSimulatorStatusBannerData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
