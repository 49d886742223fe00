/*
 * Holds a primary button's enabled and loading flags and serializes them into a Parcel as two
 * ints, enabled first.
 */
package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

@Stable
public data class MRTTemplatePrimaryButtonData(
    val isEnabled: Boolean,
    val isLoading: Boolean = false
) : MRTWidgetData {

    override fun describeContents(): Int {
        //Return always 0 for MRT Parcelable Classes as they are not file descriptors
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and reading treats any nonzero int as true; for example
        // isEnabled=true, isLoading=false writes 1 then 0.
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeInt(if (isLoading) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MRTTemplatePrimaryButtonData> = Creator()
    }

    public class Creator : Parcelable.Creator<MRTTemplatePrimaryButtonData> {
        override fun createFromParcel(parcel: Parcel): MRTTemplatePrimaryButtonData {
            // The reads must follow the write order, enabled then loading, or the two flags come
            // back swapped.
            return MRTTemplatePrimaryButtonData(
                isEnabled = parcel.readInt() != 0,
                isLoading = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MRTTemplatePrimaryButtonData?> {
            return arrayOfNulls(size)
        }
    }
}
