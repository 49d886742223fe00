/*
 * Describes how a fleet card is shown (badge, icon, name, optional capacity, price texts,
 * strikethrough flag) and writes it positionally into a Parcel. The optional nested capacity
 * widget is preceded by a presence marker so the reader knows whether to pass the stream to that
 * widget's creator.
 */
package com.belnolin.my.sdk.rent.upsell_form.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTFleetCapacityWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTUpsellFormFleetCardUI(
    val badge: String?,
    val icon: String,
    val name : String,
    val capacity : MRTFleetCapacityWidget?,
    val price : String,
    val priceDescription : String,
    val isPriceStrikethrough : Boolean,
) : MRTWidgetUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(badge)
        dest.writeString(icon)
        dest.writeString(name)
        // Marker 0 means null and nothing follows; marker 1 means the capacity widget's own fields
        // come next, so a card without capacity writes only a 0 between name and price.
        if (capacity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            capacity.writeToParcel(dest, flags)
        }
        dest.writeString(price)
        dest.writeString(priceDescription)
        dest.writeInt(if (isPriceStrikethrough) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTUpsellFormFleetCardUI> =
            object : Parcelable.Creator<MRTUpsellFormFleetCardUI> {
                override fun createFromParcel(parcel: Parcel): MRTUpsellFormFleetCardUI {
                    // Reads follow the write order exactly; only badge may be null, the other
                    // strings throw via !! if null, and capacity is parsed only when the marker is
                    // nonzero.
                    return MRTUpsellFormFleetCardUI(
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else MRTFleetCapacityWidget.CREATOR.createFromParcel(parcel),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<MRTUpsellFormFleetCardUI?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
