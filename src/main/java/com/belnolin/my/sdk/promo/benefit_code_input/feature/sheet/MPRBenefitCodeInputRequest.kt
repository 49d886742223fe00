/*
 * Carries four string values into the code input sheet, either through a Parcel or through
 * kotlinx.serialization, and every field defaults to empty. The parcel code writes and reads the
 * fields in one fixed order.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitCodeInputRequest(
    val initialCode: String = "",
    val errorMessage: String = "",
    val sessionId: String = "",
    val appliedCode: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(initialCode)
        parcel.writeString(errorMessage)
        parcel.writeString(sessionId)
        parcel.writeString(appliedCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRBenefitCodeInputRequest> =
            object : Parcelable.Creator<MPRBenefitCodeInputRequest> {
                // Reads the fields in the order writeToParcel wrote them; a null string throws at
                // the assertion.
                override fun createFromParcel(parcel: Parcel) = MPRBenefitCodeInputRequest(
                    initialCode = parcel.readString()!!,
                    errorMessage = parcel.readString()!!,
                    sessionId = parcel.readString()!!,
                    appliedCode = parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<MPRBenefitCodeInputRequest?>(size)
            }
    }
}
