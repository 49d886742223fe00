/*
 * Groups an id with its OperationAreaContent blocks and flattens them all into one Parcel.
 */
package com.zalnelin.bluebird.data.cityshuttle.models

import android.os.Parcel
import android.os.Parcelable

data class OperationAreaPage(
        val id: Int = 0,
        val contentList: List<OperationAreaContent> = emptyList()): Parcelable {

    /**
     * Reads the count written by writeToParcel, then rebuilds that many contents directly, since
     * each was written inline without a class name. Two contents give id, 2, then both field sets;
     * an empty list gives a count of 0.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            mutableListOf<OperationAreaContent>().apply {
                repeat(parcel.readInt()) {
                    add(OperationAreaContent.createFromParcel(parcel))
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(contentList.size)
        contentList.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperationAreaPage> {
        override fun createFromParcel(parcel: Parcel): OperationAreaPage {
            return OperationAreaPage(parcel)
        }

        override fun newArray(size: Int): Array<OperationAreaPage?> {
            return arrayOfNulls(size)
        }
    }
}
