package com.belnolin.my.sdk.rent.template.page.feature.widget

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

/**
 * Example of UI for the template widget that is used by MRTTemplateItemWidget.
 * Note: This class should contain *everything* View needs to display itself.
 * In this example, the title, subtitle, iconUrl, and trailingText.
 */
@Stable
public data class MRTTemplateItemUI(
    val title: String,
    val subtitle: String? = null,
    val iconUrl: String? = null,
    val trailingText: String? = null,
) : MRTWidgetUI {

    override fun describeContents(): Int {
        //Return always 0 for MRT Parcelable Classes as they are not file descriptors
        return 0
    }

    /**
     * Writes four strings in the order createFromParcel reads them. Changing the order or count on
     * only one side shifts every later field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Nullable fields are written as they are, and readString gives null back for them on the
        // reading side.
        dest.writeString(subtitle)
        dest.writeString(iconUrl)
        dest.writeString(trailingText)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<MRTTemplateItemUI> = Creator()
    }

    public class Creator : Parcelable.Creator<MRTTemplateItemUI> {
        override fun createFromParcel(parcel: Parcel): MRTTemplateItemUI {
            return MRTTemplateItemUI(
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                iconUrl = parcel.readString(),
                trailingText = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MRTTemplateItemUI?> {
            return arrayOfNulls(size)
        }
    }
}
