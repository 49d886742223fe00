/*
 * Wraps a greeting UI model as a base widget and parcels it by delegation. The widget writes
 * nothing of its own, so its Parcel form is exactly the UI model's. CREATOR reads it back through
 * MRTHomeGreetingWidgetUI.CREATOR.
 */
package com.belnolin.my.sdk.rent.home.feature.widget

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTHomeGreetingWidget(override val ui: MRTHomeGreetingWidgetUI): MRTBaseWidget<MRTHomeGreetingWidgetUI>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTHomeGreetingWidget> = object :
            Parcelable.Creator<MRTHomeGreetingWidget> {
            override fun createFromParcel(parcel: Parcel): MRTHomeGreetingWidget {
                return MRTHomeGreetingWidget(parcel)
            }

            override fun newArray(size: Int): Array<MRTHomeGreetingWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the UI model straight from the current Parcel position. This works only because
     * writeToParcel writes nothing before the model.
     */
    @SuppressLint("ParcelClassLoader")
    private constructor(parcel: Parcel) : this(
        ui = MRTHomeGreetingWidgetUI.CREATOR.createFromParcel(parcel)
    )
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
    }
}
