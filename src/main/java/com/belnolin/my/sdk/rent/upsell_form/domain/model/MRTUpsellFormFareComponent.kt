/*
 * Describes one line of a fare breakdown by title, display, value and an optional action id. These
 * are stored in a Parcel as four strings in that order, and CREATOR reads them back in the same
 * sequence.
 */
package com.belnolin.my.sdk.rent.upsell_form.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class MRTUpsellFormFareComponent(
    val title: String,
    val display: String,
    val value: String,
    val actionId: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormFareComponent> =
            object : Parcelable.Creator<MRTUpsellFormFareComponent> {
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormFareComponent {
                    // Title, display and value are forced non-null with !!, while actionId is read
                    // as-is. Only actionId may come back null, which matches the nullable
                    // writeString call for it.
                    return MRTUpsellFormFareComponent(
                        title = parcel.readString()!!,
                        display = parcel.readString()!!,
                        value = parcel.readString()!!,
                        actionId = parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<MRTUpsellFormFareComponent?> {
                    return arrayOfNulls(size)
                }
            }
    }
    /**
     * Returns 0 because the record holds only strings and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(display)
        dest.writeString(value)
        dest.writeString(actionId)
    }
}
