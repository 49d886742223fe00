/*
 * Carries an id, a type and a display string, and writes them to a Parcel as three strings in
 * field order. CREATOR reads them back in the same order to rebuild an equal instance, so a new
 * field has to be added to both methods in the same position.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class MRTUpsellFormDurationItem(
    val id: String,
    val type: String,
    val display: String
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormDurationItem> =
            object : Parcelable.Creator<MRTUpsellFormDurationItem> {
                // Each read uses !!, so a null at any of the three positions throws rather than
                // producing an item.
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormDurationItem {
                    return MRTUpsellFormDurationItem(
                        id = parcel.readString()!!,
                        type = parcel.readString()!!,
                        display = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<MRTUpsellFormDurationItem?> {
                    return arrayOfNulls(size)
                }
            }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type)
        dest.writeString(display)
    }
}
