/*
 * Onboarding view model that adds nothing to BaseViewModel; the fragment binds it into its layout.
 */
package com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus

import com.zalnelin.bluebird.ui.BaseViewModel

class OnboardingSchoolBusViewModel : BaseViewModel() {


}
