/*
 * Pairs a confirmation request with its UI description so both travel together in one Parcel.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MPRRideBenefitConfirmationSheet(val request: MPRRideBenefitConfirmationRequest, val ui: MPRRideBenefitConfirmationSheetUI): Parcelable
