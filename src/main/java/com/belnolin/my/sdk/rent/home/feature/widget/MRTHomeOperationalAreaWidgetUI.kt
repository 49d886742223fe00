/*
 * Holds an operational-area description as an MRTTextWidget. It parcels by passing the Parcel to
 * that text widget in both directions, so this class adds no bytes of its own.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTHomeOperationalAreaWidgetUI(val desc: MRTTextWidget): MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeOperationalAreaWidgetUI> = object :
            Parcelable.Creator<MRTHomeOperationalAreaWidgetUI> {
            override fun createFromParcel(parcel: Parcel): MRTHomeOperationalAreaWidgetUI {
                return MRTHomeOperationalAreaWidgetUI(parcel)
            }

            override fun newArray(size: Int): Array<MRTHomeOperationalAreaWidgetUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * parcelableCreator from kotlinx.parcelize looks up the CREATOR of MRTTextWidget, so that type
     * must be a Parcelable that exposes one. The text widget is read from the current position.
     */
    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
        desc = parcelableCreator<MRTTextWidget>().createFromParcel(parcel)
    )


    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        desc.writeToParcel(dest, flags)
    }
}
