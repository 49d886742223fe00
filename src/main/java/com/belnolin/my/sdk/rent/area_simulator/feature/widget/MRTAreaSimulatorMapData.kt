/*
 * Holds the map widget's selected pin as a nullable string and parcels it as that single value.
 */
package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * ## MRTAreaSimulatorMapData
 *
 * MRTAreaSimulatorMapWidget에 필요한 데이터 입니다.
 * @property selectedPinLocation 사용자가 선정한 지역 (보라 지역) 입니다.
 * @param selectedPinLocation 사용자가 선정한 지역 (보라 지역) 입니다.
 */
data class MRTAreaSimulatorMapData(
    val selectedPinLocation: String?
) : MRTWidgetData {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTAreaSimulatorMapData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so a map with no pin selected round-trips as null.
        // createFromParcel reads it back without a non-null assertion, unlike the area card data
        // class.
        dest.writeString(selectedPinLocation)
    }

    class Creator : Parcelable.Creator<MRTAreaSimulatorMapData> {
        override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorMapData {
            return MRTAreaSimulatorMapData(
                selectedPinLocation = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MRTAreaSimulatorMapData?> {
            // Returns an array of nulls of the requested size for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
