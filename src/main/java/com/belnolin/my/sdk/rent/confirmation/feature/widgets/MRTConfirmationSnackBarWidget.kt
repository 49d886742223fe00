/*
 * Wraps a snack bar UI object as a widget with no data part, so its parcel holds only the UI's
 * three strings.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTConfirmationSnackBarWidget(
    override val ui: MRTConfirmationSnackBarUI
) : MRTBaseWidget<MRTConfirmationSnackBarUI>() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationSnackBarWidget> = object : Parcelable.Creator<MRTConfirmationSnackBarWidget> {
            // Reading delegates entirely to the UI creator, so this widget and its UI share one
            // parcel layout, and a parcel written by either can be read by the other.
            override fun createFromParcel(parcel: Parcel): MRTConfirmationSnackBarWidget {
                return MRTConfirmationSnackBarWidget(
                    MRTConfirmationSnackBarUI.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MRTConfirmationSnackBarWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
