/*
 * Describes a field row with a required title and value, plus an optional title icon, mark text,
 * value icon and divider, readable from JSON keys via kotlinx.serialization and passable through
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order: title, title icon, mark text, value, value icon, divider. Optional text and image fields
 * are preceded by an int presence flag, while the divider uses Parcel's own parcelable encoding.
 */
package com.belnolin.my.sdk.foundation.feature.common.widget.field

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MFDFieldUI(
    @SerialName("title")
    val title: MFDTextUI,
    @SerialName("title_icon")
    val titleIcon: MFDImageUI? = null,
    @SerialName("mark_text")
    val markText: MFDTextUI? = null,
    @SerialName("value")
    val value: MFDTextUI,
    @SerialName("value_icon")
    val valueIcon: MFDImageUI? = null,
    @SerialName("divider")
    val divider: MFDViewUI? = null
) : MFDViewUI() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.title.writeToParcel(dest, flags)
        // Writes 1 then the icon's payload when present, or only 0 when null, so the reader knows
        // whether to expect data.
        this.titleIcon.let {
            dest.writeInt(if (it != null) 1 else 0)
            it?.writeToParcel(dest, flags)
        }
        this.markText.let {
            dest.writeInt(if (it != null) 1 else 0)
            it?.writeToParcel(dest, flags)
        }
        this.value.writeToParcel(dest, flags)
        this.valueIcon.let {
            dest.writeInt(if (it != null) 1 else 0)
            it?.writeToParcel(dest, flags)
        }
        // writeParcelable records the divider's class along with its data, so a subclass of
        // MFDViewUI can be restored, and null is handled by Parcel itself.
        dest.writeParcelable(this.divider, flags)
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MFDFieldUI> = object : Parcelable.Creator<MFDFieldUI> {
            override fun newArray(size: Int): Array<MFDFieldUI?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): MFDFieldUI {
                return MFDFieldUI(
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let {
                        // Any nonzero flag means a payload follows; on 0 nothing is consumed,
                        // keeping later reads aligned.
                        if (it != 0) MFDImageUI.CREATOR.createFromParcel(parcel) else null
                    },
                    parcel.readInt().let {
                        if (it != 0) MFDTextUI.CREATOR.createFromParcel(parcel) else null
                    },
                    MFDTextUI.CREATOR.createFromParcel(parcel),
                    parcel.readInt().let {
                        if (it != 0) MFDImageUI.CREATOR.createFromParcel(parcel) else null
                    },
                    parcel.readParcelable(MFDFieldUI::class.java.classLoader)
                )
            }
        }
    }
}
