/*
 * Holds a fare's optional total and its optional list of components, and parcels them by hand.
 * writeToParcel writes a presence flag and then the total's data. It then writes a presence flag,
 * a count and each component in order. createFromParcel reads them back in the same sequence.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTOrderConfirmationFare(
    val total: MRTOrderConfirmationFareTotal?,
    val component: List<MRTOrderConfirmationFareComponent>?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOrderConfirmationFare> =
            object : Parcelable.Creator<MRTOrderConfirmationFare> {
                override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationFare {
                    return MRTOrderConfirmationFare(
                        total = if (parcel.readInt() == 0) null else MRTOrderConfirmationFareTotal.CREATOR.createFromParcel(
                            parcel
                        ),
                        component = if (parcel.readInt() == 0) null else parcel.readInt().let {
                            // The count read from the parcel sizes the list up front, and repeat
                            // calls the component creator once per element.
                            ArrayList<MRTOrderConfirmationFareComponent>(it).apply {
                                repeat(it) {
                                    add(
                                        MRTOrderConfirmationFareComponent.CREATOR.createFromParcel(
                                            parcel
                                        )
                                    )
                                }
                            }
                        },
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<MRTOrderConfirmationFare>(size)
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        total?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)

        // For two components this writes 1, then 2, then each component's data; a null list writes
        // only 0.
        component?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { item -> item.writeToParcel(dest, flags) }
        } ?: dest.writeInt(0)
    }
}
