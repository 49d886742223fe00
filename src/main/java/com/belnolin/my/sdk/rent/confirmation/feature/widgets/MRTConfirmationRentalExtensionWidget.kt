/*
 * Pairs a rental extension UI object with its data object and parcels them as one value.
 * writeToParcel writes the UI fields first and then the data fields into the same Parcel, with no
 * length or marker between them, and CREATOR reads them back in that order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationRentalExtensionWidget(
    override val ui: MRTConfirmationRentalExtensionUI,
    override val data: MRTConfirmationRentalExtensionData,
) : MRTWidget<MRTConfirmationRentalExtensionUI, MRTConfirmationRentalExtensionData>() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.ui.writeToParcel(dest, flags)
        this.data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationRentalExtensionWidget> =
            object : Parcelable.Creator<MRTConfirmationRentalExtensionWidget> {
                // The UI creator must consume exactly the UI's fields so that the data creator
                // starts reading at the right position.
                override fun createFromParcel(parcel: Parcel): MRTConfirmationRentalExtensionWidget {
                    return MRTConfirmationRentalExtensionWidget(
                        MRTConfirmationRentalExtensionUI.CREATOR.createFromParcel(parcel),
                        MRTConfirmationRentalExtensionData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTConfirmationRentalExtensionWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
