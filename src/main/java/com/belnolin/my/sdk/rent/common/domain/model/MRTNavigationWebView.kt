/*
 * Holds a toolbar title and button text for WebView navigation, both empty by default, and writes
 * them to a Parcel as two strings, title first.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Model for navigation to WebView
 *
 * @property toolbarTitle Toolbar title
 * @property buttonText Button text
 */
data class MRTNavigationWebView(
    val toolbarTitle: String = "",
    val buttonText: String = "",
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toolbarTitle)
        dest.writeString(buttonText)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTNavigationWebView> = object : Parcelable.Creator<MRTNavigationWebView> {
            override fun createFromParcel(parcel: Parcel): MRTNavigationWebView {
                // Reads the strings in the same order writeToParcel wrote them. The non-null
                // assertions throw if either slot holds null, which this class's own writer never
                // produces.
                return MRTNavigationWebView(
                    toolbarTitle = parcel.readString()!!,
                    buttonText = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<MRTNavigationWebView?> = arrayOfNulls(size)
        }
    }
}
