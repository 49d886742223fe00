package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * ## MRTAreaSimulatorAreaCardData
 *
 * MRTAreaSimulatorAreaCardWidget에 필요한 데이터 입니다.
 * @property areaId 보라 지역을 식별하는 유니크 아이디 입니다.
 * @property isSelected 사용자가 클릭했는지, 아닌지 (true/false) 로 확인.
 * @param areaId 보라 지역을 식별하는 유니크 아이디 입니다.
 * @param isSelected 사용자가 클릭했는지, 아닌지 (true/false) 로 확인.
 */
data class MRTAreaSimulatorAreaCardData(
    val areaId: String,
    val isSelected: Boolean
) : MRTWidgetData {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTAreaSimulatorAreaCardData> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(areaId)
        // The Boolean is stored as an Int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    class Creator : Parcelable.Creator<MRTAreaSimulatorAreaCardData> {
        /**
         * Fields must be read in the same order writeToParcel wrote them: areaId first, then the
         * flag.
         */
        override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorAreaCardData {
            return MRTAreaSimulatorAreaCardData(
                areaId = parcel.readString()!!,
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MRTAreaSimulatorAreaCardData?> {
            return arrayOfNulls(size)
        }
    }
}
