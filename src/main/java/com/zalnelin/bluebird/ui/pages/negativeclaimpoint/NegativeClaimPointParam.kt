/*
 * Carries the screen's title, description and three optional extras as Ints through a Parcel, with
 * two callbacks kept outside it. writeToParcel and the Parcel constructor must handle fields in
 * the same order. Each nullable field is written as a 0/1 flag, followed by its value only when
 * the flag is 1.
 */
package com.zalnelin.bluebird.ui.pages.negativeclaimpoint

import android.os.Parcel
import android.os.Parcelable

data class NegativeClaimPointParam(
   val title: Int,
   val description: Int,
   val descriptionPattern: Int? = null,
   val btnBackText: Int? = null,
   val btnTryAgainText: Int? = null
): Parcelable {
    /**
     * Declared in the body, so these callbacks are left out of equals, hashCode, copy and the
     * Parcel; an instance recreated from a Parcel gets the no-op defaults.
     */
    var onButtonClicked: () -> Unit = {}
    var onDescriptionPatternClicked: () -> Unit = {}

    protected constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(title)
        dest.writeInt(description)
        // Example: descriptionPattern null, btnBackText 5, btnTryAgainText null writes 0, 1, 5, 0
        // after title and description.
        dest.writeInt(descriptionPattern?.let { 1 } ?: 0)
        descriptionPattern?.let { dest.writeInt(it) }
        dest.writeInt(btnBackText?.let { 1 } ?: 0)
        btnBackText?.let { dest.writeInt(it) }
        dest.writeInt(btnTryAgainText?.let { 1 } ?: 0)
        btnTryAgainText?.let { dest.writeInt(it) }
    }

    companion object CREATOR : Parcelable.Creator<NegativeClaimPointParam> {
        override fun createFromParcel(parcel: Parcel): NegativeClaimPointParam {
            return NegativeClaimPointParam(parcel)
        }

        override fun newArray(size: Int): Array<NegativeClaimPointParam?> {
            return arrayOfNulls(size)
        }
    }
}
