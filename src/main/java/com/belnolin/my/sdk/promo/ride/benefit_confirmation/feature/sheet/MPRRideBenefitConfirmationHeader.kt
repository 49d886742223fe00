/*
 * Holds the confirmation header's image widget together with its title and subtitle texts, and
 * writes them to an Android Parcel. The image widget goes first, then title, then subtitle.
 * createFromParcel must read them in that same order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget.MPRRideConfirmationImageWidget

data class MPRRideBenefitConfirmationHeader(
    val image: MPRRideConfirmationImageWidget,
    val title: String = "",
    val subtitle: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            image.writeToParcel(parcel, flags)
            writeString(title)
            writeString(subtitle)
        }
    }

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitConfirmationHeader> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitConfirmationHeader {
            // readString()!! throws if a null string was stored. writeToParcel writes the non-null
            // title and subtitle, so a parcel it produced passes this check, including when either
            // text is empty.
            return MPRRideBenefitConfirmationHeader(
                image = MPRRideConfirmationImageWidget.CREATOR.createFromParcel(parcel),
                title = parcel.readString()!!,
                subtitle = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MPRRideBenefitConfirmationHeader?> = arrayOfNulls(size)
    }
}
