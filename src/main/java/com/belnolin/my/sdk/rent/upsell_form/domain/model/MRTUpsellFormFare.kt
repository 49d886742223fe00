/*
 * Groups a fare total with a list of fare components and serialises both into one Parcel. The
 * total is written first by its own writeToParcel, followed by the component count and then each
 * component. CREATOR reads in that order and hands each nested record to that type's CREATOR, so
 * the nested layouts must stay in step with their writers.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class MRTUpsellFormFare(
    val total: MRTUpsellFormFareTotal,
    val component: List<MRTUpsellFormFareComponent>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormFare> =
            object : Parcelable.Creator<MRTUpsellFormFare> {
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormFare {
                    // The total is read before the count because writeToParcel puts it first. For
                    // example, with two components the parcel holds the total's fields, then 2,
                    // then two component records.
                    return MRTUpsellFormFare(
                        total = MRTUpsellFormFareTotal.CREATOR.createFromParcel(parcel),
                        component = List(parcel.readInt()) {
                            MRTUpsellFormFareComponent.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<MRTUpsellFormFare?> {
                    return arrayOfNulls(size)
                }
            }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        total.writeToParcel(dest, flags)

        // Inside apply, size refers to the component list, and the count is written before the
        // elements so the reader knows how many records follow.
        component.apply {
            dest.writeInt(size)
            forEach { component ->
                component.writeToParcel(dest, flags)
            }
        }
    }
}
