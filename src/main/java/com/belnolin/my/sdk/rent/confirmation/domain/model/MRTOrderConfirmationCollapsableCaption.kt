/*
 * Holds the optional expand and collapse captions of a collapsible block and moves them through a
 * Parcel as two strings, with CREATOR delegating to the private constructor.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTOrderConfirmationCollapsableCaption(
    val expand: String?,
    val collapse: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationCollapsableCaption> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationCollapsableCaption {
            return MRTOrderConfirmationCollapsableCaption(parcel)
        }

        override fun newArray(size: Int): Array<MRTOrderConfirmationCollapsableCaption?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads expand before collapse, matching writeToParcel; Parcel strings carry no field names,
     * so changing the order on only one side would swap the two captions.
     */
    private constructor(parcel: Parcel) : this(
        expand = parcel.readString(),
        collapse = parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(expand)
        dest.writeString(collapse)
    }
}
