/*
 * Parcels a benefit list page as its request followed by its UI, so the whole page travels as one
 * Parcelable. The UI in turn writes its toolbar, body and error messages.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.common.feature.page.MPRBasePage
import kotlinx.parcelize.parcelableCreator

data class MPRPageBenefitList(
    override val request: MPRBenefitListPageRequest,
    override val ui: MPRBenefitListPageUI
): MPRBasePage<MPRBenefitListPageRequest, MPRBenefitListPageUI>() {

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<MPRPageBenefitList> = object : Parcelable.Creator<MPRPageBenefitList> {
            // The request is read first and the UI second, the same order writeToParcel uses. This
            // class writes no separator or type tag between the two parts.
            override fun createFromParcel(parcel: Parcel): MPRPageBenefitList {
                return MPRPageBenefitList(
                    parcelableCreator<MPRBenefitListPageRequest>().createFromParcel(parcel),
                    MPRBenefitListPageUI.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MPRPageBenefitList?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }
}
