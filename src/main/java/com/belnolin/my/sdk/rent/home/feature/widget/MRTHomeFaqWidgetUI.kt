/*
 * Carries a FAQ title and description as widget UI state and parcels them by hand. writeToParcel
 * writes both strings, and CREATOR rebuilds the object through the private constructor, which
 * reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTHomeFaqWidgetUI(val title: String = "", val description: String = ""): MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeFaqWidgetUI> = object :
            Parcelable.Creator<MRTHomeFaqWidgetUI> {
            override fun createFromParcel(parcel: Parcel): MRTHomeFaqWidgetUI {
                return MRTHomeFaqWidgetUI(parcel)
            }

            override fun newArray(size: Int): Array<MRTHomeFaqWidgetUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads title first, then description, matching the write order. The !! throws if a slot is
     * null, and writeToParcel never writes null because both properties are non-null.
     */
    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        description = parcel.readString()!!
    )
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
    }
}
