/*
 * Bundles a card, a detail and a display state into one Parcelable value. The three are written in
 * a fixed order, and the parcel constructor reads them back in that same order.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MOROutstandingDisplay(
    val card: MOROutstandingCard,
    val detail: MOROutstandingDetail,
    val state: MOROutstandingDisplayState,
) : Parcelable {

    /**
     * Reads the card, then the detail, then the state name, matching writeToParcel. A null string
     * or a name that is not in MOROutstandingDisplayState throws.
     */
    constructor(parcel: Parcel) : this(
        parcelableCreator<MOROutstandingCard>().createFromParcel(parcel),
        parcelableCreator<MOROutstandingDetail>().createFromParcel(parcel),
        MOROutstandingDisplayState.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        card.writeToParcel(parcel, flags)
        detail.writeToParcel(parcel, flags)
        // The state is stored by its enum name, so renaming a constant breaks parcels that were
        // already written.
        parcel.writeString(state.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MOROutstandingDisplay> {
        override fun createFromParcel(parcel: Parcel): MOROutstandingDisplay {
            return MOROutstandingDisplay(parcel)
        }

        override fun newArray(size: Int): Array<MOROutstandingDisplay?> {
            return arrayOfNulls(size)
        }
    }

}
