/*
 * Holds the four display parts of a passenger entry (number, icon, title, name) as a serializable
 * view model that can also pass through Android Parcels. Writing and reading both walk the fields
 * in one fixed order, and each part parcels itself through its own writeToParcel and CREATOR.
 */
package com.belnolin.my.sdk.shuttle.feature.common.widget.passengerWidget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.Serializable

@Serializable
data class MSTPassengerUI(
    val number: MFDTextUI,
    val icon: MFDImageUI,
    val title: MFDTextUI,
    val name: MFDTextUI,
) : MFDViewUI(), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // The fields are written in declaration order, and createFromParcel reads them back in
            // this same order, so reordering only one side would rebuild the wrong fields.
            number.writeToParcel(this, flags)
            icon.writeToParcel(this, flags)
            title.writeToParcel(this, flags)
            name.writeToParcel(this, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup needs.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTPassengerUI> = object : Parcelable.Creator<MSTPassengerUI> {
            override fun createFromParcel(parcel: Parcel): MSTPassengerUI = parcel.run {
                MSTPassengerUI(
                    number = MFDTextUI.CREATOR.createFromParcel(this),
                    icon = MFDImageUI.CREATOR.createFromParcel(this),
                    title = MFDTextUI.CREATOR.createFromParcel(this),
                    name = MFDTextUI.CREATOR.createFromParcel(this),
                )
            }

            override fun newArray(size: Int): Array<MSTPassengerUI?> = arrayOfNulls(size)
        }
    }
}
