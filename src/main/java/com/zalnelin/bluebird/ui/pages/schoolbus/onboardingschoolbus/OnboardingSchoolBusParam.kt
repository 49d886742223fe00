/*
 * Navigation parameter for the onboarding screen, carrying an id and a completion callback.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingSchoolBusParam(
        val id: Long = 0L,
) : Parcelable {
    /**
     * Not written to the parcel, so a param restored from a Bundle carries the empty default
     * lambda.
     */
    @IgnoredOnParcel
    var onResult: () -> Unit = {}
}
