/*
 * Holds one source string for a web view and passes it through Android parcels, writing only that
 * string and rebuilding the object from it.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MFDWebViewUI(
    val src: String
) : MFDViewUI() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(src)
    }

    class Creator : Parcelable.Creator<MFDWebViewUI> {
        override fun createFromParcel(parcel: Parcel): MFDWebViewUI {
            // Reads back the one string that writeToParcel wrote; the non-null assertion throws if
            // the parcel holds null at that position.
            return MFDWebViewUI(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MFDWebViewUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDWebViewUI> = Creator()
    }
}
