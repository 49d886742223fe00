/*
 * Holds one summary row of four nullable strings (icon, title, description, label). It is
 * parcelled as four strings in declaration order, and createFromParcel reads them back in that
 * same order, so the two must change together.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTOrderConfirmationSummaryItem(
    val icon: String?,
    val title: String?,
    val description: String?,
    val label: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTOrderConfirmationSummaryItem> =
            object : Parcelable.Creator<MRTOrderConfirmationSummaryItem> {
                override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationSummaryItem {
                    return MRTOrderConfirmationSummaryItem(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<MRTOrderConfirmationSummaryItem?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * No presence flags are written here because Parcel.writeString handles null itself. The
     * enclosing summary writes its own flag before calling this.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(label)
    }
}
