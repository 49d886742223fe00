package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * ## MRTAreaSimulatorAreaCardUI
 *
 * MRTAreaSimulatorAreaCardWidget에 필요한 Ui 입니다.
 * [MRTWidgetUI] 에서 이 데이터 객체를 상속받아 오는 곳, 쉽게 말하면, Ui Base 입니다.
 * 즉, Ui State, Ui Component, Ui Args 등을 가리킵니다.
 * @property areaTitle 구역 명칭 (1-1, 2-2, A, B 등 ) 입니다.
 * @property areaNumber 각 보라 지역의 아이디 번호 입니다.
 * @property locationDetails 보라지역 상세 설명 입니다.
 * @property color 보라 지역을 선점 표시 하는 파라미터 입니다.
 * @param areaIcon 보라 지역을 표시하는 아이콘 (타원) 입니다.
 * @param areaTitle 구역 명칭 (1-1, 2-2, A, B 등 ) 입니다.
 * @param areaNumber 각 보라 지역의 아이디 번호 입니다.
 * @param locationDetails 보라지역 상세 설명 입니다.
 * @param color 보라 지역을 선점 표시 하는 파라미터 입니다.
 */
data class MRTAreaSimulatorAreaCardUI(
    val areaIcon: String,
    val areaTitle: String,
    val areaNumber: Int,
    val locationDetails: String,
    val color: String
) : MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTAreaSimulatorAreaCardUI> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is areaIcon, areaTitle, areaNumber, locationDetails, color. The Creator
     * reads in exactly this order. Reordering, adding or removing a field here without the same
     * change there shifts every later value. A String would then be read as an Int, or the
     * reverse.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(areaIcon)
        dest.writeString(areaTitle)
        dest.writeInt(areaNumber)
        dest.writeString(locationDetails)
        dest.writeString(color)
    }

    class Creator : Parcelable.Creator<MRTAreaSimulatorAreaCardUI> {
        /**
         * Every String field is non-null when written, so readString() returns non-null here. The
         * !! only fails if the parcel was not produced by writeToParcel above.
         */
        override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorAreaCardUI {
            return MRTAreaSimulatorAreaCardUI(
                areaIcon = parcel.readString()!!,
                areaTitle = parcel.readString()!!,
                areaNumber = parcel.readInt(),
                locationDetails = parcel.readString()!!,
                color = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTAreaSimulatorAreaCardUI?> {
            return arrayOfNulls(size)
        }
    }
}
