/*
 * Holds three display strings for a field widget, each defaulting to empty, and writes them to a
 * parcel as icon, title, placeholder, reading them back in that same order.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFieldWidgetUI(
        val icon: String = "",
        val title: String = "",
        val placeholder: String = ""
) : MRTWidgetUI {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(placeholder)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFieldWidgetUI> = object : Parcelable.Creator<MRTFieldWidgetUI> {

            override fun createFromParcel(parcel: Parcel): MRTFieldWidgetUI {
                // Each !! throws if a null string is read; writeToParcel never writes one because
                // all three properties are non-null Strings.
                return MRTFieldWidgetUI(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MRTFieldWidgetUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
