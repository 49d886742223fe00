/*
 * Packs the benefit list page's toolbar, body and error messages into one parcel and back.
 * writeToParcel has each part append its own fields in that order, and CREATOR rebuilds the parts
 * from the same parcel in the same order.
 */
package com.belnolin.my.sdk.promo.benefit_list.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListToolbarWidget
import com.belnolin.my.sdk.promo.common.feature.page.MPRPageUI
import kotlinx.parcelize.parcelableCreator

data class MPRBenefitListPageUI(
    var toolbar: MPRBenefitListToolbarWidget,
    var body: MPRBenefitListPageBody,
    val errorMessages: MPRBenefitListErrorMessages = MPRBenefitListErrorMessages()
) : MPRPageUI
{
    companion object
    {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRBenefitListPageUI> = object
            :Parcelable.Creator<MPRBenefitListPageUI>{
            // Each part is read with its own concrete creator because writeToParcel stores no
            // class names. Reordering these three reads without reordering the writes misaligns
            // every later field.
            override fun createFromParcel(parcel: Parcel): MPRBenefitListPageUI {
                return MPRBenefitListPageUI(
                    toolbar = MPRBenefitListToolbarWidget.CREATOR.createFromParcel(parcel),
                    body = parcelableCreator<MPRBenefitListPageBody>().createFromParcel(parcel),
                    errorMessages = parcelableCreator<MPRBenefitListErrorMessages>().createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<MPRBenefitListPageUI?> {
                return arrayOfNulls(size)
            }
        }

    }
    override fun describeContents(): Int{
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int){
        toolbar.writeToParcel(dest, flags)
        body.writeToParcel(dest, flags)
        // errorMessages is written even when it holds the default value, because createFromParcel
        // always reads it.
        errorMessages.writeToParcel(dest, flags)
    }
}
