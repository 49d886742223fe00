/*
 * Parcelable parameter that carries only a numeric id across a parcel. writeToParcel and
 * createFromParcel must stay in step, each writing or reading exactly one long.
 */
package com.zalnelin.bluebird.ui.pages.schoolbuslivetracking

import android.os.Parcel
import android.os.Parcelable

/**
 * id defaults to 0 when the param is built with no arguments.
 */
data class SchoolBusLiveTrackingParam(
    val id: Long = 0
) : Parcelable {
    // Not written to the parcel; only the id is.
    val onButtonClicked: (() -> Unit) = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<SchoolBusLiveTrackingParam> {
        override fun createFromParcel(parcel: Parcel): SchoolBusLiveTrackingParam {
            return SchoolBusLiveTrackingParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<SchoolBusLiveTrackingParam?> {
            return arrayOfNulls(size)
        }

    }
}
