/*
 * Holds a city or station record that kotlinx serialization reads (nested list under the JSON key
 * "shelters") and Android can pass as a Parcelable. writeToParcel writes six strings, the category
 * by enum name, then the child count and each child recursively; Creator reads them back in that
 * exact order, so both sides must change together.
 */
package com.belnolin.my.sdk.shuttle.domain.area

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @param id 记录ID
 * @param type 类型
 * @param code 城市编码或站点编码
 * @param level 城市/站点级别
 * @param name 城市名称或站点名称
 * @param description 描述信息
 * @param shelter 城市内的站点列表
 */
@Serializable
data class MSTArea(
    val id: String,
    val type: MSTAreaCategory,
    val code: String,
    val level: String,
    val name: String,
    val description: String,
    @SerialName("shelters")
    val shelter: List<MSTArea>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        // Stored as the constant name; valueOf on read throws if no constant has that name.
        dest.writeString(this.type.name)
        dest.writeString(this.code)
        dest.writeString(this.level)
        dest.writeString(this.name)
        dest.writeString(this.description)
        // The count lets the reader know how many nested records follow; an empty list writes 0
        // and reads back empty.
        dest.writeInt(shelter.size)
        shelter.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<MSTArea> {
        override fun createFromParcel(parcel: Parcel): MSTArea {
            // The !! throws if the parcel holds a null string here.
            val id: String = parcel.readString()!!
            val type: MSTAreaCategory = parcel.readString()!!.let { MSTAreaCategory.valueOf(it) }
            val cityCode: String = parcel.readString()!!
            val level: String = parcel.readString()!!
            val cityName: String = parcel.readString()!!
            val area: String = parcel.readString()!!
            val size: Int = parcel.readInt()
            val shelter: List<MSTArea> = ArrayList<MSTArea>(size).apply {
                for (index in 0 until size) {
                    // Each child is rebuilt by the same reader, consuming its own fields and
                    // children before the next sibling.
                    add(CREATOR.createFromParcel(parcel))
                }
            }
            return MSTArea(id, type, cityCode, level, cityName, area, shelter)
        }

        override fun newArray(size: Int): Array<MSTArea?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTArea> = Creator()
    }
}
