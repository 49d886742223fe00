/*
 * A base widget that wraps the operational-area UI model. Parcel round trips go through the model
 * alone: writeToParcel hands the whole Parcel to ui, and the private constructor asks
 * MRTHomeOperationalAreaWidgetUI.CREATOR to read it back.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTHomeOperationalAreaWidget(override val ui: MRTHomeOperationalAreaWidgetUI): MRTBaseWidget<MRTHomeOperationalAreaWidgetUI>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeOperationalAreaWidget> = object :
            Parcelable.Creator<MRTHomeOperationalAreaWidget> {
            override fun createFromParcel(parcel: Parcel): MRTHomeOperationalAreaWidget {
                return MRTHomeOperationalAreaWidget(parcel)
            }

            override fun newArray(size: Int): Array<MRTHomeOperationalAreaWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
        ui = MRTHomeOperationalAreaWidgetUI.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0
    /**
     * Writes no header or type tag. A reader must already know that this Parcel holds this widget
     * type and call CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }
}
