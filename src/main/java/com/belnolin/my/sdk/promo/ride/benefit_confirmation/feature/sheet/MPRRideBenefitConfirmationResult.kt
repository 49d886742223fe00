/*
 * Reports whether a benefit was confirmed, with its id and code; it is parcelable but not
 * serializable.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideBenefitConfirmationResult(val isConfirmed: Boolean = false, val benefitId: String = "", val benefitCode: String = ""): Parcelable
