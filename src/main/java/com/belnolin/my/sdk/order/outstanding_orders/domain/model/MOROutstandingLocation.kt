/*
 * Holds a title and a description that travel through a Parcel and are handed to UI callbacks by
 * applyWidgetUI.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MOROutstandingLocation(
    val title: String,
    val description: String,
) : Parcelable {
    /**
     * Reads the title and then the description, the order writeToParcel writes them in; a null
     * string throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Calls titleUI before descriptionUI, each once, with the stored strings.
     */
    fun applyWidgetUI(
        titleUI: (String) -> Unit,
        descriptionUI: (String) -> Unit,
    ) {
        titleUI(title)
        descriptionUI(description)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MOROutstandingLocation> {
        override fun createFromParcel(parcel: Parcel): MOROutstandingLocation {
            return MOROutstandingLocation(parcel)
        }

        override fun newArray(size: Int): Array<MOROutstandingLocation?> {
            return arrayOfNulls(size)
        }
    }
}
