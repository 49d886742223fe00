/*
 * Carries the promo screen's settings between destinations as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the same fields in the same order, or every later value
 * shifts. Booleans travel as 0 or 1 ints, and the nested applied subscription is preceded by a
 * presence flag.
 */
package com.zalnelin.bluebird.ui.pages.promo

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum

data class PromoParam(
        val sourceCategory: CategoryEnum = CategoryEnum.UNKNOWN,
        val serviceTypeCode: String? = null,
        val serviceTypeName: String? = null,
        val bookingTypeName: String? = null,
        val isFromConfirmationPage: Boolean = false,
        var isShowingCoachMark: Boolean = false,
        val promotionCode: String = "",
        val isValid: Boolean = false,
        val subsApplied: ServiceTypeBundle.PromoOrSubsApplied? = null,
        val serviceTypeIdSelected: Int = 0,
        val serviceTypeSupported: String? = null,
        var promoTabActive: Int = -1
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PromoParam> {
        override fun createFromParcel(parcel: Parcel): PromoParam {
            // The category is restored by its enum name, so a name that CategoryEnum does not
            // contain throws IllegalArgumentException.
            return PromoParam(
                    CategoryEnum.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if(parcel.readInt() == 0) null else parcelableCreator<ServiceTypeBundle.PromoOrSubsApplied>().createFromParcel(parcel),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PromoParam?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sourceCategory.name)
        parcel.writeString(serviceTypeCode)
        parcel.writeString(serviceTypeName)
        parcel.writeString(bookingTypeName)
        parcel.writeInt(if(isFromConfirmationPage) 1 else 0)
        parcel.writeInt(if(isShowingCoachMark) 1 else 0)
        parcel.writeString(promotionCode)
        parcel.writeInt(if(isValid) 1 else 0)

        // A 0 flag marks a missing subscription and nothing else is written for it. A 1 is
        // followed by the subscription's own fields, which createFromParcel reads back through the
        // parcelize creator.
        if(subsApplied == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subsApplied?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(serviceTypeIdSelected)
        parcel.writeString(serviceTypeSupported)
        // promoTabActive is a var that defaults to -1, and its current value at write time is what
        // gets parcelled.
        parcel.writeInt(promoTabActive)
    }

}
