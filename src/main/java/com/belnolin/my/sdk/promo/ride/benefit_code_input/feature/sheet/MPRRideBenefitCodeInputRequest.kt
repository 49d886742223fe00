/*
 * Holds the starting state for the code input sheet: a prefilled code, an error message, a session
 * id and an already applied code, each defaulting to an empty string. The class is written to a
 * Parcel by hand and can also be serialized through kotlinx.serialization, which works by property
 * names rather than by parcel order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class MPRRideBenefitCodeInputRequest(
    val initialCode: String = "",
    val errorMessage: String = "",
    val sessionId: String = "",
    val appliedCode: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The four strings are written in a fixed order that createFromParcel reads back one by
        // one. A new field has to go in at the same position on both sides.
        dest.writeString(initialCode)
        dest.writeString(errorMessage)
        dest.writeString(sessionId)
        dest.writeString(appliedCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideBenefitCodeInputRequest> =
            object : Parcelable.Creator<MPRRideBenefitCodeInputRequest> {
                override fun createFromParcel(source: Parcel): MPRRideBenefitCodeInputRequest {
                    return MPRRideBenefitCodeInputRequest(
                        initialCode = source.readString()!!,
                        errorMessage = source.readString()!!,
                        sessionId = source.readString()!!,
                        appliedCode = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MPRRideBenefitCodeInputRequest?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
