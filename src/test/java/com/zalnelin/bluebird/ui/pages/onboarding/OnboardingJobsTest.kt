/*
 * Starts the app signed out, reaches the onboarding carousel, clicks its phone-number entry and
 * checks that navigation lands on the phone number step.
 */
package com.zalnelin.bluebird.ui.pages.onboarding

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.start.AppHost
import com.zalnelin.bluebird.ui.Screens
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingJobsTest {

    /** The launcher reaches the carousel, whose phone-number entry opens the phone number step. */
    @Test
    fun onboardingOpensPhoneNumberStep() {
        val activity = Screens.startSignedOut()
        val nav = AppHost.navHost(activity).navController
        val page = Screens.reach(activity, R.id.onBoardingFragment) as OnBoardingFragment

        page.binding.llPhoneNumber.performClick()
        // Lets the click's navigation run before the current destination is read.
        AppHost.idle()

        assertEquals(R.id.phoneNumberFragment, nav.currentDestination?.id)
    }
}
