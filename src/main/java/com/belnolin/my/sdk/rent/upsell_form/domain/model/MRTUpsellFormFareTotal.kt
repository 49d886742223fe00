/*
 * Holds a fare total made of a title, a strike-through display, a current display and a value, and
 * moves them through a Parcel as four strings. writeToParcel writes them inside apply on the
 * destination, and CREATOR reads them back in the same order. MRTUpsellFormFare writes and reads
 * this record ahead of its components.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class MRTUpsellFormFareTotal(
    val title: String,
    val strikeThroughDisplay: String,
    val display: String,
    val value: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormFareTotal> =
            object : Parcelable.Creator<MRTUpsellFormFareTotal> {
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormFareTotal {
                    // Each of the four reads uses !!, so a null in any slot throws rather than
                    // building a total.
                    return MRTUpsellFormFareTotal(
                        title = parcel.readString()!!,
                        strikeThroughDisplay = parcel.readString()!!,
                        display = parcel.readString()!!,
                        value = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<MRTUpsellFormFareTotal?> {
                    return arrayOfNulls(size)
                }
            }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // apply lets each writeString target dest directly, and the order of these writes is the
        // order CREATOR expects.
        dest.apply {
            writeString(title)
            writeString(strikeThroughDisplay)
            writeString(display)
            writeString(value)
        }
    }
}
