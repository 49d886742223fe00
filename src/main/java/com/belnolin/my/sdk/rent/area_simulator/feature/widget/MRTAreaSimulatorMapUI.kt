package com.belnolin.my.sdk.rent.area_simulator.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaLegendItem
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * ## MRTAreaSimulatorMapUI
 *
 * MRTAreaSimulatorMapWidget에 필요한 Ui 입니다.
 * [MRTWidgetUI] 에서 이 데이터 객체를 상속받아 오는 곳, 쉽게 말하면, Ui Base 입니다.
 * 즉, Ui State, Ui Component, Ui Args 등을 가리킵니다.
 * @property mapImageUrl 각 지역 구역 명이 표시된 맵 이미지 URL 입니다.
 * @property legendItems 각 지역 구역별 설명 입니다.
 * @param mapImageUrl 맵 이미지 url 입니다.
 * @param legendItems 각 지역 구역별 설명 입니다.
 */
data class MRTAreaSimulatorMapUI(
    val mapImageUrl: String,
    val legendItems: List<MRTAreaLegendItem>
) : MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTAreaSimulatorMapUI> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mapImageUrl)
        // The list is written as a count followed by each item. For example, three legend items
        // are written as the URL, then 3, then three item records. An empty list writes only 0.
        dest.writeInt(legendItems.size)
        legendItems.forEach { it.writeToParcel(dest, flags) }
    }

    class Creator : Parcelable.Creator<MRTAreaSimulatorMapUI> {
        override fun createFromParcel(parcel: Parcel): MRTAreaSimulatorMapUI {
            val mapImageUrl = parcel.readString()!!
            // The count must be read before any items. repeat(0) adds nothing, so an empty list
            // reads back as empty.
            val legendItemsSize = parcel.readInt()
            // The capacity is taken from the count, so the list does not need to resize while the
            // items are read.
            val legendItems = ArrayList<MRTAreaLegendItem>(legendItemsSize)
            repeat(legendItemsSize) {
                legendItems.add(parcelableCreator<MRTAreaLegendItem>().createFromParcel(parcel))
            }
            return MRTAreaSimulatorMapUI(
                mapImageUrl = mapImageUrl,
                legendItems = legendItems
            )
        }

        override fun newArray(size: Int): Array<MRTAreaSimulatorMapUI?> {
            return arrayOfNulls(size)
        }
    }
}
