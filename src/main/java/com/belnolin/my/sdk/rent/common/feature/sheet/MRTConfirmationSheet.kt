/*
 * Parcels a confirmation sheet by hand. writeToParcel delegates to the request and then to the UI,
 * both writing into the same parcel. CREATOR rebuilds the sheet by reading the request and then
 * the UI, each through its own CREATOR, from the shared read position.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcel
import android.os.Parcelable

class MRTConfirmationSheet(
    override val request: MRTConfirmationSheetRequest,
    override val ui: MRTConfirmationSheetUI,
) : Parcelable, MRTBaseSheet<MRTConfirmationSheetRequest, MRTConfirmationSheetUI>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The request must be written before ui, because createFromParcel reads the request first.
        // Swapping the order here would misread every field.
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationSheet> =
            object : Parcelable.Creator<MRTConfirmationSheet> {
                override fun createFromParcel(parcel: Parcel): MRTConfirmationSheet =
                    MRTConfirmationSheet(
                        request = MRTConfirmationSheetRequest.CREATOR.createFromParcel(parcel),
                        ui = MRTConfirmationSheetUI.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<out MRTConfirmationSheet?> = arrayOfNulls(size)
            }
    }
}
