/*
 * Holds a greeting title and description text as widget UI data, parcelled by hand as two strings.
 * MRTHomeGreetingWidget embeds this form directly in its own Parcel, so the field order here also
 * fixes the wrapper's layout.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTHomeGreetingWidgetUI(val title: String = "", val desc: String = ""): MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeGreetingWidgetUI> = object :
            Parcelable.Creator<MRTHomeGreetingWidgetUI> {
            override fun createFromParcel(parcel: Parcel): MRTHomeGreetingWidgetUI {
                return MRTHomeGreetingWidgetUI(parcel)
            }

            override fun newArray(size: Int): Array<MRTHomeGreetingWidgetUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads title, then desc, to mirror writeToParcel. Reordering either side would silently swap
     * the two fields.
     */
    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        desc = parcel.readString()!!
    )
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(desc)
    }
}
