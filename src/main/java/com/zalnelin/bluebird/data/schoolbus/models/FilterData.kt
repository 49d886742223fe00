/*
 * Pairs a display title with a query string, tagged with a Group that defaults to NO_GROUP. It
 * passes through a Parcel as three strings in the order title, query, group name.
 */
package com.zalnelin.bluebird.data.schoolbus.models

import android.os.Parcel
import android.os.Parcelable

data class FilterData(
    val title: String,
    val query: String,
    val group: Group = Group.NO_GROUP
) : Parcelable {
    /**
     * The non-null assertions throw if a string is missing, and valueOf throws for a name that
     * matches no Group constant, so the reader needs exactly the three strings that writeToParcel
     * produced.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        Group.valueOf(parcel.readString()!!)
    )

    enum class Group {
        SERVICE, SORT, TIME, PICKUP_POINT, DROPOFF_POINT, NO_GROUP
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(query)
        dest.writeString(group.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            return FilterData(parcel)
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }
}
