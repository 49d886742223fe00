/*
 * Carries a benefit's id and code; it can be serialized with kotlinx.serialization or passed in an
 * Android Parcel.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class MPRRideBenefitConfirmationRequest(val benefitId: String = "", val benefitCode: String = "") :
    Parcelable
