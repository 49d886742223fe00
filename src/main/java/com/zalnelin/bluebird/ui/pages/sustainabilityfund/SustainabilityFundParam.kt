/*
 * Carries a single id as a navigation argument. writeToParcel writes the id as a long, and CREATOR
 * reads it back in the same order.
 */
package com.zalnelin.bluebird.ui.pages.sustainabilityfund

import android.os.Parcel
import android.os.Parcelable

data class SustainabilityFundParam(
    val id: Long = 0
) : Parcelable {

    /**
     * This is not written to the parcel, so a recreated instance holds the empty default lambda.
     */
    val onButtonClicked: () -> Unit = {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
    }

    companion object CREATOR : Parcelable.Creator<SustainabilityFundParam> {
        override fun createFromParcel(parcel: Parcel): SustainabilityFundParam {
            return SustainabilityFundParam(parcel.readLong())
        }

        override fun newArray(size: Int): Array<SustainabilityFundParam?> {
            return arrayOfNulls(size)
        }
    }
}
