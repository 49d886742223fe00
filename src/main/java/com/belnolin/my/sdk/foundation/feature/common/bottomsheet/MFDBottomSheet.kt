/*
 * Parcelable widget that carries no state across a parcel. Writing stores a single int, and
 * reading consumes that int and builds a fresh default instance. The class is also marked for
 * kotlinx serialization.
 */
package com.belnolin.my.sdk.foundation.feature.common.bottomsheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDWidget
import kotlinx.serialization.Serializable

@Serializable
public open class MFDBottomSheet : MFDWidget() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MFDBottomSheet> = Creator()
    }

    public class Creator : Parcelable.Creator<MFDBottomSheet> {
        override fun createFromParcel(parcel: Parcel): MFDBottomSheet {
            // Consumes the int written by writeToParcel so that later reads from the parcel stay
            // aligned.
            parcel.readInt()
            return MFDBottomSheet()
        }

        override fun newArray(size: Int): Array<MFDBottomSheet?> {
            return arrayOfNulls(size)
        }
    }
}
