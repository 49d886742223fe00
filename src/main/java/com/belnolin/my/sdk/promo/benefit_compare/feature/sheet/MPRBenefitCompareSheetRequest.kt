/*
 * Carries the session id, optional payment and the current and selected benefit items for the
 * benefit-compare sheet, and can be both kotlinx-serialized and parcelled by hand. writeToParcel
 * writes the session string first. Each nullable field then gets an int flag, followed by that
 * object's own parcel data only when the flag is 1. CREATOR reads the values back in exactly that
 * order, so any change to one side must be mirrored in the other.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet.MPRRideBenefitComparePayment
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

/**
 * With kotlinx serialization, the defaults let every property be absent from the input, giving an
 * empty session id and null items.
 */
@Serializable
data class MPRBenefitCompareSheetRequest(
   val sessionId: String = "",
   val payment: MPRRideBenefitComparePayment? = null,
   val currentBenefit: MPRBenefitCompareItem? = null,
   val selectedBenefit: MPRBenefitCompareItem? = null
): Parcelable {
   companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<MPRBenefitCompareSheetRequest> = object :
         Parcelable.Creator<MPRBenefitCompareSheetRequest> {
         // Each nullable field is preceded by a presence flag (0 = null)
         override fun createFromParcel(parcel: Parcel) = MPRBenefitCompareSheetRequest(
            sessionId = parcel.readString()!!,
            payment = if (parcel.readInt() == 0) null else parcelableCreator<MPRRideBenefitComparePayment>().createFromParcel(parcel),
            currentBenefit = if (parcel.readInt() == 0) null else MPRBenefitCompareItem.CREATOR.createFromParcel(parcel),
            selectedBenefit = if (parcel.readInt() == 0) null else MPRBenefitCompareItem.CREATOR.createFromParcel(parcel)
         )
         override fun newArray(size: Int) = arrayOfNulls<MPRBenefitCompareSheetRequest?>(size)
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.apply {
         writeString(sessionId)
         if (payment == null) {
            writeInt(0)
         } else {
            writeInt(1)
            // The nested object writes itself inline right after its flag. For example, a payment
            // with both benefits null writes the string, 1, the payment data, 0, 0.
            payment.writeToParcel(this, flags)
         }
         if (currentBenefit == null) {
            writeInt(0)
         } else {
            writeInt(1)
            currentBenefit.writeToParcel(this, flags)
         }
         if (selectedBenefit == null) {
            writeInt(0)
         } else {
            writeInt(1)
            selectedBenefit.writeToParcel(this, flags)
         }
      }
   }
}
