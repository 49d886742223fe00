/*
 * Bundles a code input field widget and an apply button widget into one Parcelable so the pair can
 * be passed between Android components together. Each widget writes itself straight into the
 * shared parcel. Each is read back by its own creator, obtained through parcelableCreator, in the
 * same order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeApplyButtonWidget
import com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.widget.MPRRideCodeInputFieldWidget
import kotlinx.parcelize.parcelableCreator

data class MPRRideBenefitCodeInputBody(
    val inputField: MPRRideCodeInputFieldWidget,
    val applyButton: MPRRideCodeApplyButtonWidget
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The input field goes first and the button second, with no type marker between them.
        // createFromParcel reads in exactly this order, so swapping either side misreads the
        // parcel.
        inputField.writeToParcel(dest, flags)
        applyButton.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideBenefitCodeInputBody> = object : Parcelable.Creator<MPRRideBenefitCodeInputBody> {
            override fun createFromParcel(source: Parcel): MPRRideBenefitCodeInputBody {
                return MPRRideBenefitCodeInputBody(
                    inputField = parcelableCreator<MPRRideCodeInputFieldWidget>().createFromParcel(source),
                    applyButton = parcelableCreator<MPRRideCodeApplyButtonWidget>().createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MPRRideBenefitCodeInputBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
