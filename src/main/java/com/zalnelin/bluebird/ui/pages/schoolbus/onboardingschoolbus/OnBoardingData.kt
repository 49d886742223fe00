/*
 * Pairs a drawable resource ID with a string resource ID for one onboarding page.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus

data class OnBoardingData(val image: Int, val description: Int)
