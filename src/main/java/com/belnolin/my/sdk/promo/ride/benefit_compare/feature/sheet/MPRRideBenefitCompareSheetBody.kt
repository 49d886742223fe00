/*
 * Groups the three widgets that make up the comparison sheet body, the compare section, the
 * description and the action buttons, and writes them as one continuous record. Each widget writes
 * its own fields inline and is read back through its own CREATOR. The body therefore reads
 * correctly only while each widget's write and read stay symmetric.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareActionButtonsWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareDescriptionWidget
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget.MPRRideCompareSectionWidget

data class MPRRideBenefitCompareSheetBody(
    val compareSection: MPRRideCompareSectionWidget,
    val description: MPRRideCompareDescriptionWidget,
    val actionButtons: MPRRideCompareActionButtonsWidget
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the parcel layout: section, then description, then buttons. Any reordering
        // must be mirrored in createFromParcel.
        compareSection.writeToParcel(dest, flags)
        description.writeToParcel(dest, flags)
        actionButtons.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitCompareSheetBody> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitCompareSheetBody {
            // Each CREATOR must consume exactly the bytes its widget wrote, leaving the parcel at
            // the start of the next widget. A widget that reads too much or too little misaligns
            // every widget after it.
            return MPRRideBenefitCompareSheetBody(
                MPRRideCompareSectionWidget.CREATOR.createFromParcel(parcel),
                MPRRideCompareDescriptionWidget.CREATOR.createFromParcel(parcel),
                MPRRideCompareActionButtonsWidget.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Parcel calls this when reading arrays of this type, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<MPRRideBenefitCompareSheetBody?> {
            return arrayOfNulls(size)
        }
    }
}
