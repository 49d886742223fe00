/*
 * Holds the settings for a marketing web page screen and flattens them into a Parcel so they can
 * travel as a navigation argument. writeToParcel and createFromParcel must handle the same fields
 * in the same order. The callback properties are not written to the Parcel.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketingcustom

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.R

data class WebViewMarketingCustomParam(
    val pageType: PageTypeEnum = PageTypeEnum.FULL_SCREEN,
    val pageUrlEn: String,
    val pageUrlId: String,
    val heightPercentage: Int? = null,
    val titleId: String = "",
    val titleEn: String = "",
    val dismissButtonRes: Int = R.drawable.ic_action_back,
    val isTouchable: Boolean = true,
    val isUseLoading: Boolean = true,
    val recapData: String? = null,
    val isDialogMode: Boolean = false
) : Parcelable {
    /**
     * These are declared outside the constructor, so equals, hashCode, copy and parcelling ignore
     * them; a copy or a recreated instance gets no-op lambdas.
     */
    var onDismiss: () -> Unit = {}
    var onShareImage: (String) -> Unit = {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by constant name, and valueOf on read throws for a name that no
        // longer exists.
        parcel.writeString(pageType.name)
        parcel.writeString(pageUrlEn)
        parcel.writeString(pageUrlId)
        // presence flag, followed by the value when present
        if (heightPercentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(heightPercentage)
        }
        parcel.writeString(titleId)
        parcel.writeString(titleEn)
        parcel.writeInt(dismissButtonRes)
        parcel.writeInt(if (isTouchable) 1 else 0)
        parcel.writeInt(if (isUseLoading) 1 else 0)
        parcel.writeString(recapData)
        parcel.writeInt(if (isDialogMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewMarketingCustomParam> {
        override fun createFromParcel(parcel: Parcel): WebViewMarketingCustomParam {
            // Arguments are read by position in write order. For heightPercentage, a flag of 0
            // gives null, while 1 is followed by reading the value, so a written 1,70 gives 70.
            return WebViewMarketingCustomParam(
                PageTypeEnum.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WebViewMarketingCustomParam?> {
            return arrayOfNulls(size)
        }
    }

}
