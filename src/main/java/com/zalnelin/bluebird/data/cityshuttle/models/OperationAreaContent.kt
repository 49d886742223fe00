/*
 * Bundles an icon, an optional title and a list of area names into a Parcelable block, written and
 * read in the order icon, title, list.
 */
package com.zalnelin.bluebird.data.cityshuttle.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI

data class OperationAreaContent(
        val icon: MFDImageUI,
        val title: String? = null,
        val areaList: List<String> = emptyList()) : Parcelable {
    /**
     * The icon and the list are asserted non-null on read, so a missing value throws rather than
     * yielding null. The icon is loaded with this class's class loader.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable(OperationAreaContent::class.java.classLoader)!!,
            parcel.readString(),
            parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(icon, flags)
        parcel.writeString(title)
        parcel.writeStringList(areaList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperationAreaContent> {
        override fun createFromParcel(parcel: Parcel): OperationAreaContent {
            return OperationAreaContent(parcel)
        }

        override fun newArray(size: Int): Array<OperationAreaContent?> {
            return arrayOfNulls(size)
        }
    }
}
