/*
 * Carries the settings for one web view page, such as title, optional file resource, URL, HTTP
 * method and toolbar, loading and dialog flags, and lets them be passed between Android components
 * as a Parcel. writeToParcel and the private Parcel constructor must handle the fields in exactly
 * the same order and encoding, or every later field is read wrongly. CREATOR rebuilds instances
 * through that constructor.
 */
package com.zalnelin.bluebird.ui.pages.webview

import android.os.Parcel
import android.os.Parcelable

import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum

data class WebViewParam(
    val title: String,
    val fileResourceIdentifier: FileResourceIdentifierEnum?,
    val dismissButtonRes: Int,
    var isTouchable: Boolean = true,
    var method: String = "GET",
    val url: String?,
    val param: String?,
    var disableToolbar: Boolean = false,
    val finishUrl: String?,
    val promoCode: String?,
    val serviceType: String?,
    var onFinish: Int = 0,
    var isUseLoading: Boolean = true,
    var isFromConfirmationPage: Boolean = false,
    val isDialogMode: Boolean = false,
    val isTnC: Boolean = false
) : Parcelable {
    /**
     * Reads values positionally, mirroring writeToParcel field for field, so adding or moving a
     * property means changing both in step.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else FileResourceIdentifierEnum.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if (fileResourceIdentifier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag 1 must come before the enum's data so the constructor knows to call
            // createFromParcel.
            fileResourceIdentifier.writeToParcel(parcel, flags)
        }
        parcel.writeInt(dismissButtonRes)
        // Booleans are written as 1 or 0, matching the nonzero check on reading.
        parcel.writeInt(if (isTouchable) 1 else 0)
        parcel.writeString(method)
        parcel.writeString(url)
        parcel.writeString(param)
        parcel.writeInt(if (disableToolbar) 1 else 0)
        parcel.writeString(finishUrl)
        parcel.writeString(promoCode)
        parcel.writeString(serviceType)
        parcel.writeInt(onFinish)
        parcel.writeInt(if (isUseLoading) 1 else 0)
        parcel.writeInt(if (isFromConfirmationPage) 1 else 0)
        parcel.writeInt(if (isDialogMode) 1 else 0)
        parcel.writeInt(if (isTnC) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator of a Parcelable through this CREATOR field; newArray returns an
     * array of nulls of the given size.
     */
    companion object CREATOR : Parcelable.Creator<WebViewParam> {
        override fun createFromParcel(parcel: Parcel): WebViewParam {
            return WebViewParam(parcel)
        }

        override fun newArray(size: Int): Array<WebViewParam?> {
            return arrayOfNulls(size)
        }
    }
}
