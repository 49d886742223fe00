/*
 * Holds a refund policy widget made of an icon and a list of text pieces, named for
 * kotlinx.serialization and passable between Android components as a Parcelable. writeToParcel and
 * Creator.createFromParcel must stay mirror images: the icon first, then the list size, then each
 * text item in order.
 */
package com.belnolin.my.sdk.shuttle.feature.refund.widget.refundPolicy

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDTextUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSTRefundPolicyUI(
    @SerialName("icon")
    val icon: MFDImageUI,

    @SerialName("spannable_title")
    val spannableTitle: List<MFDTextUI>,
) : MFDViewUI() {
    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up by name
         * to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTRefundPolicyUI> = Creator()
    }

    class Creator : Parcelable.Creator<MSTRefundPolicyUI> {
        override fun createFromParcel(source: Parcel): MSTRefundPolicyUI {
            val icon: MFDImageUI = MFDImageUI.CREATOR.createFromParcel(source)

            // This count, written by writeToParcel, says how many text items follow; a count of 0
            // yields an empty list.
            val spannableTitleSize: Int = source.readInt()
            val spannableTitle: MutableList<MFDTextUI> = mutableListOf()
            for (i in 0 until spannableTitleSize) {
                val title: MFDTextUI = MFDTextUI.CREATOR.createFromParcel(source)
                spannableTitle.add(title)
            }

            return MSTRefundPolicyUI(
                icon = icon,
                spannableTitle = spannableTitle,
            )
        }

        override fun newArray(size: Int): Array<MSTRefundPolicyUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.icon.writeToParcel(dest, flags)

        dest.writeInt(this.spannableTitle.size)
        this.spannableTitle.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
