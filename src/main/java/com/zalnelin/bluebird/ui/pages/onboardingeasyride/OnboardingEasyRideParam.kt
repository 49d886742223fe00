/*
 * Navigation parameter carrying an id and a completion callback.
 */
package com.zalnelin.bluebird.ui.pages.onboardingeasyride

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingEasyRideParam(val id: Long = 0): Parcelable {
    var onResult: () -> Unit = { }
}
