/*
 * Pairs a destination string with a navigation kind, defaulting to an empty destination and
 * OPEN_PAGE, and parcels both as strings in a fixed order.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class MFDNavigationUI(
    val destination: String = "",
    val target: MFDNavigation = MFDNavigation.OPEN_PAGE
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(destination)
        // Stored by constant name, not the integer code; createFromParcel turns it back with
        // valueOf, which throws on an unknown name.
        dest.writeString(target.name)
    }

    class Creator : Parcelable.Creator<MFDNavigationUI> {
        override fun createFromParcel(parcel: Parcel): MFDNavigationUI {
            return MFDNavigationUI(parcel.readString()!!, MFDNavigation.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<MFDNavigationUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object { @JvmField val CREATOR: Parcelable.Creator<MFDNavigationUI> = Creator() }
}
