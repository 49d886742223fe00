/*
 * Page widget that parcels as one int written and read back, and restores as a new default
 * MFDPage. It is also serializable with kotlinx.
 */
package com.belnolin.my.sdk.foundation.feature.common.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
public open class MFDPage : MFDWidget() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    public companion object {
        /**
         * The Android unparceling code requires a static field named CREATOR.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<MFDPage> = Creator()
    }

    public class Creator : Parcelable.Creator<MFDPage> {
        override fun createFromParcel(parcel: Parcel): MFDPage {
            // Reading the marker keeps the parcel position in step with writeToParcel.
            parcel.readInt()
            return MFDPage()
        }

        override fun newArray(size: Int): Array<MFDPage?> {
            return arrayOfNulls(size)
        }
    }
}
