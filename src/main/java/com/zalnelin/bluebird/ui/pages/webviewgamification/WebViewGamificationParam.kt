/*
 * Describes how the gamification web view should load and behave. Its five constructor values are
 * parceled by hand so it can travel inside a Bundle.
 */
package com.zalnelin.bluebird.ui.pages.webviewgamification

import android.os.Parcel
import android.os.Parcelable

data class WebViewGamificationParam(
    var isTouchable: Boolean = true,
    val url: String,
    var isUseLoading: Boolean = true,
    val isDialogMode: Boolean = false,
    var method: String = "GET"
) : Parcelable {

    /**
     * This lambda is not written to the parcel, so a copy rebuilt by Creator gets the default
     * no-op lambda.
     */
    var onDismiss: () -> Unit = {}

    class Creator : Parcelable.Creator<WebViewGamificationParam> {
        override fun createFromParcel(parcel: Parcel): WebViewGamificationParam {
            // Reads the fields in exactly the order writeToParcel writes them, and any nonzero int
            // becomes true.
            return WebViewGamificationParam(parcel.readInt() != 0, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WebViewGamificationParam?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(if (isTouchable) 1 else 0)
            writeString(url)
            writeInt(if (isUseLoading) 1 else 0)
            writeInt(if (isDialogMode) 1 else 0)
            writeString(method)
        }
    }

}
