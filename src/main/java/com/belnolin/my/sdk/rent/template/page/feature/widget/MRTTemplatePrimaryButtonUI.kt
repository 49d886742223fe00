/*
 * Carries a primary button's title text and writes it into a Parcel as a single string.
 */
package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

@Stable
public data class MRTTemplatePrimaryButtonUI(
    val title: String
) : MRTWidgetUI {

    override fun describeContents(): Int {
        //Return always 0 for MRT Parcelable Classes as they are not file descriptors
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The title is the only field, so this class adds exactly one string to the parcel.
        dest.writeString(title)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MRTTemplatePrimaryButtonUI> = Creator()
    }

    public class Creator : Parcelable.Creator<MRTTemplatePrimaryButtonUI> {
        override fun createFromParcel(parcel: Parcel): MRTTemplatePrimaryButtonUI {
            // The title is non-null, so if the parcel yields a null string here, reading fails
            // with a NullPointerException and no object is built.
            return MRTTemplatePrimaryButtonUI(
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTTemplatePrimaryButtonUI?> {
            return arrayOfNulls(size)
        }
    }
}
