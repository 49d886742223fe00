package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * ## MRTAreaSimulatorData
 *
 * MRTAreaSimulatorWidget에 필요한 데이터 입니다.
 * @property selectedLocation 선정한 지역 (1-1, 2-2, A, B, 등) 입니다.
 * @property selectedAreaId 선정한 지역의 아이디 입니다.
 * @param selectedLocation 선정한 지역 (1-1, 2-2, A, B, 등) 입니다.
 * @param selectedAreaId 선정한 지역의 아이디 입니다.
 */
data class MRTAreaSimulatorData(
    val selectedLocation: String?,
    val selectedAreaId: String?
) : MRTWidgetData {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTAreaSimulatorData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both fields may be null. writeString accepts null, and readString returns it again, so null
     * survives the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(selectedLocation)
        dest.writeString(selectedAreaId)
    }

    class Creator : Parcelable.Creator<MRTAreaSimulatorData> {
        /**
         * No !! here, because null is a valid value for both fields. The order must match
         * writeToParcel: selectedLocation, then selectedAreaId.
         */
        override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorData {
            return MRTAreaSimulatorData(
                selectedLocation = parcel.readString(),
                selectedAreaId = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MRTAreaSimulatorData?> {
            return arrayOfNulls(size)
        }
    }
}
