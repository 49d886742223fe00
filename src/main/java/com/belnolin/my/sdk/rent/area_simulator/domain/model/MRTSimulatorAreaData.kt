/*
 * Holds a simulator screen's title, map image link, action text and list of areas, and writes them
 * to a Parcel by hand. createFromParcel reads the three strings and then the areas back in the
 * same order that writeToParcel writes them.
 */
package com.belnolin.my.sdk.rent.area_simulator.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MRTSimulatorAreaData(
    val title: String,
    val mapImageUrl: String,
    val action: String,
    val areas: List<MRTAreaInfo>
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(mapImageUrl)
        parcel.writeString(action)
        // The count goes before the areas so the reader knows how many to rebuild. With two areas,
        // it writes 2 and then each area's fields, and an empty list writes 0 and reads back as an
        // empty list.
        parcel.writeInt(areas.size)
        areas.forEach { it.writeToParcel(parcel, flags) }
    }
    
    companion object CREATOR : Parcelable.Creator<MRTSimulatorAreaData> {
        override fun createFromParcel(parcel: Parcel): MRTSimulatorAreaData {
            val title = parcel.readString()!!
            val mapImageUrl = parcel.readString()!!
            val action = parcel.readString()!!
            val areasCount = parcel.readInt()
            val areas = mutableListOf<MRTAreaInfo>()
            repeat(areasCount) {
                areas.add(parcelableCreator<MRTAreaInfo>().createFromParcel(parcel))
            }
            return MRTSimulatorAreaData(title, mapImageUrl, action, areas)
        }
        override fun newArray(size: Int): Array<MRTSimulatorAreaData?> = arrayOfNulls(size)
    }
}
