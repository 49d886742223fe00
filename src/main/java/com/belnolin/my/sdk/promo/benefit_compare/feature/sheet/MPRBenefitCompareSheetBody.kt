/*
 * Groups a compare section, a description and action buttons, and parcels them as one unit by
 * concatenating each widget's own parcel data.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareActionButtonsWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareDescriptionWidget
import com.belnolin.my.sdk.promo.benefit_compare.feature.widget.MPRCompareSectionWidget
import kotlinx.parcelize.parcelableCreator

data class MPRBenefitCompareSheetBody(
    val compareSection: MPRCompareSectionWidget,
    val description: MPRCompareDescriptionWidget,
    val actionButtons: MPRCompareActionButtonsWidget
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The three widgets share one parcel with no framing, so this order (section, description,
        // buttons) is the order createFromParcel reads them in. A widget that writes more or less
        // than its creator reads shifts every later field.
        compareSection.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        actionButtons.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<MPRBenefitCompareSheetBody> =
            object : Parcelable.Creator<MPRBenefitCompareSheetBody> {
                // The first two widgets are rebuilt through the creator that kotlinx.parcelize's
                // parcelableCreator returns, and the third through its CREATOR field; each must
                // consume exactly what its writeToParcel wrote.
                override fun createFromParcel(parcel: Parcel): MPRBenefitCompareSheetBody =
                    MPRBenefitCompareSheetBody(
                        parcelableCreator<MPRCompareSectionWidget>().createFromParcel(parcel),
                        parcelableCreator<MPRCompareDescriptionWidget>().createFromParcel(parcel),
                        MPRCompareActionButtonsWidget.CREATOR.createFromParcel(parcel)
                    )

                override fun newArray(size: Int): Array<MPRBenefitCompareSheetBody?> =
                    arrayOfNulls(size)
            }
    }
}
