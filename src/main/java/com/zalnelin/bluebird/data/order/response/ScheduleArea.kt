/*
 * Holds one schedule area as Gson maps it from JSON keys, and flattens it into an Android Parcel
 * so it can be passed between components. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order: three strings, then the caption, then active items, then items.
 * Nested values are written and read by their own Parcelable code, inline in the same parcel.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so any key can be missing from the JSON.
 */
data class ScheduleArea(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("right_text")
    val rightText: String? = null,
    @SerializedName("collapsable_caption")
    val collapsableCaption: CollapsableCaption? = null,
    @SerializedName("active_items")
    val activeItems: List<ScheduleAreaItem>? = null,
    @SerializedName("items")
    val items: List<ScheduleAreaItem>? = null
) : Parcelable {

    // Nullable values are prefixed with a 0/1 presence flag; lists also carry their size.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(rightText)
        if (collapsableCaption == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The caption writes its fields directly after the flag, with no header of its own, so
            // the reader must call CollapsableCaption.CREATOR at exactly this point.
            collapsableCaption.writeToParcel(dest, flags)
        }
        if (activeItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read; an empty
            // list writes flag 1 and size 0 and reads back as an empty list, not null.
            dest.writeInt(activeItems.size)
            for (item in activeItems) {
                item.writeToParcel(dest, flags)
            }
        }
        if (items == null) {
            dest.writeInt(0)
            // Items is the last field, so returning here skips nothing else.
            return
        }
        dest.writeInt(1)
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleArea> {
            override fun createFromParcel(parcel: Parcel): ScheduleArea {
                val icon = parcel.readString()
                val title = parcel.readString()
                val rightText = parcel.readString()
                // A flag of 0 means absent; any other value is read as present.
                val collapsableCaption = if (parcel.readInt() == 0) null
                else CollapsableCaption.CREATOR.createFromParcel(parcel)
                val activeItems = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // The written size is used both as the initial capacity and as the loop count.
                    val list = ArrayList<ScheduleAreaItem>(size)
                    repeat(size) { list.add(ScheduleAreaItem.CREATOR.createFromParcel(parcel)) }
                    list
                }
                val items = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<ScheduleAreaItem>(size)
                    repeat(size) { list.add(ScheduleAreaItem.CREATOR.createFromParcel(parcel)) }
                    list
                }
                // Positional arguments must match the constructor order, which here equals the
                // order of reads.
                return ScheduleArea(icon, title, rightText, collapsableCaption, activeItems, items)
            }

            override fun newArray(size: Int): Array<ScheduleArea?> {
                return arrayOfNulls(size)
            }
        }
    }
}
