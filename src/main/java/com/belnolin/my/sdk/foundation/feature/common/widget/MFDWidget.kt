/*
 * Provides an open, field-free widget class that is kotlinx-serializable and Parcelable; its
 * parcel form is a single int, so each restore yields a fresh empty instance.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
open class MFDWidget : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The class has no fields, so a placeholder value is written
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<MFDWidget> {
        override fun createFromParcel(parcel: Parcel): MFDWidget {
            // The value is discarded, but reading it moves the parcel past the int written in
            // writeToParcel, which keeps any later reads from the same parcel aligned.
            parcel.readInt()
            return MFDWidget()
        }

        override fun newArray(size: Int): Array<MFDWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDWidget> = Creator()
    }
}
