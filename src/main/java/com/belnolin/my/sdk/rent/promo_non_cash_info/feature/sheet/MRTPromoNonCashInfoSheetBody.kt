/*
 * Holds the content of the promo non-cash info sheet body: an image, a title, a subtitle and two
 * buttons. It serializes itself field by field into a Parcel. CREATOR rebuilds the body by reading
 * the same fields in the same order, delegating the image and both buttons to their own CREATORs.
 */
package com.belnolin.my.sdk.rent.promo_non_cash_info.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.foundation.feature.common.widget.MFDImageUI
import com.belnolin.my.sdk.rent.promo_non_cash_info.feature.widget.MRTPromoNonCashInfoButtonWidget

/** SDK - MY Rent - Promo Non Cash Info Sheet Body */
data class MRTPromoNonCashInfoSheetBody(
    val image: MFDImageUI,
    val title: String,
    val subtitle: String,
    val primaryButton: MRTPromoNonCashInfoButtonWidget,
    val secondaryButton: MRTPromoNonCashInfoButtonWidget
) : Parcelable {

    /**
     * The field order here is a contract with createFromParcel: image, title, subtitle, primary
     * button, secondary button. Changing one side without the other shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        image.writeToParcel(dest, flags)
        // title and subtitle are non-null String, so writeString always writes a real value here
        // and the matching readString!! on read is not null for parcels made by this method.
        dest.writeString(title)
        dest.writeString(subtitle)
        primaryButton.writeToParcel(dest, flags)
        secondaryButton.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPromoNonCashInfoSheetBody> {

            // The reads follow writeToParcel's order, so the primary button is read before the
            // secondary one and the two cannot swap.
            override fun createFromParcel(source: Parcel): MRTPromoNonCashInfoSheetBody {
                return MRTPromoNonCashInfoSheetBody(
                    image = MFDImageUI.CREATOR.createFromParcel(source),
                    title = source.readString()!!,
                    subtitle = source.readString()!!,
                    primaryButton = MRTPromoNonCashInfoButtonWidget.CREATOR.createFromParcel(source),
                    secondaryButton = MRTPromoNonCashInfoButtonWidget.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MRTPromoNonCashInfoSheetBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
