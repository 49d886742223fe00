/*
 * Bundles the code input field widget and the apply button widget into one Parcelable body. Both
 * widgets are written into the same parcel, one after the other, so the body can be passed as a
 * single object.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeApplyButtonWidget
import com.belnolin.my.sdk.promo.benefit_code_input.feature.widget.MPRCodeInputFieldWidget
import kotlinx.parcelize.parcelableCreator

data class MPRBenefitCodeInputBody(
    val inputField: MPRCodeInputFieldWidget,
    val applyButton: MPRCodeApplyButtonWidget
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The field is written before the button, and createFromParcel reads them back in that same
     * order, so changing either side's order would misread the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        inputField.writeToParcel(parcel, flags)
        applyButton.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MPRBenefitCodeInputBody> {
        /**
         * The parcelableCreator call gets each widget's creator through kotlinx.parcelize.
         */
        override fun createFromParcel(parcel: Parcel) = MPRBenefitCodeInputBody(
            inputField = parcelableCreator<MPRCodeInputFieldWidget>().createFromParcel(parcel),
            applyButton = parcelableCreator<MPRCodeApplyButtonWidget>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<MPRBenefitCodeInputBody?>(size)
    }
}
