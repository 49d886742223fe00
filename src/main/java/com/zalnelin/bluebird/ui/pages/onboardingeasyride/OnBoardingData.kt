/*
 * Pairs a drawable resource id with a string resource id for one onboarding page.
 */
package com.zalnelin.bluebird.ui.pages.onboardingeasyride

data class OnBoardingData(
    val image: Int,
    val description: Int
)
