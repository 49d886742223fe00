/*
 * A Parcelable filter option holding a title, an optional car type, a query string, two display
 * flags and a Group. writeToParcel and the nested Creator must keep the same field order, and
 * CREATOR exposes that Creator to Android.
 */
package com.zalnelin.bluebird.data.promo.models

import android.os.Parcel
import android.os.Parcelable

data class FilterData(
    val title: String,
    val carType: String? = null,
    val query: String,
    val priority: Boolean = false,
    val isAllConditionShow: Boolean = true,
    val group: Group = Group.NO_GROUP
) : Parcelable {

    /**
     * Booleans are written as 1 or 0 ints and the group as its enum name, in the exact order
     * createFromParcel reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(carType)
        parcel.writeString(query)
        parcel.writeInt(if (priority) 1 else 0)
        parcel.writeInt(if (isAllConditionShow) 1 else 0)
        parcel.writeString(group.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class Group {
        PAYMENT_METHOD,
        DEBIT,
        EWALLET,
        TIME,
        FLEET,
        SERVICE,
        NO_GROUP
    }

    class Creator : Parcelable.Creator<FilterData> {
        override fun createFromParcel(parcel: Parcel): FilterData {
            // title and query are asserted non-null, and Group.valueOf throws if the stored name
            // matches no constant.
            return FilterData(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                Group.valueOf(parcel.readString()!!),
            )
        }

        override fun newArray(size: Int): Array<FilterData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterData> = Creator()
    }
}
