/*
 * Pairs a header and body for the benefit-compare sheet and parcels them by hand. Both fields are
 * non-null, so no presence flags are written. writeToParcel emits the header's data and then the
 * body's, and CREATOR reads them back in that same order. Swapping either side would misread the
 * parcel.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRBenefitCompareSheetUI(
   val header: MPRBenefitCompareSheetHeader,
   val body: MPRBenefitCompareSheetBody
): Parcelable {
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<MPRBenefitCompareSheetUI> = object :
         Parcelable.Creator<MPRBenefitCompareSheetUI> {
         override fun createFromParcel(parcel: Parcel) = MPRBenefitCompareSheetUI(
            header = MPRBenefitCompareSheetHeader.CREATOR.createFromParcel(parcel),
            body = MPRBenefitCompareSheetBody.CREATOR.createFromParcel(parcel)
         )
         override fun newArray(size: Int) = arrayOfNulls<MPRBenefitCompareSheetUI?>(size)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.apply {
         header.writeToParcel(this, flags)
         body.writeToParcel(this, flags)
      }
   }
}
