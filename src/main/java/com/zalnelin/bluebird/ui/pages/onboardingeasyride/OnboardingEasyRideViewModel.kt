/*
 * View model for the fragment that adds nothing to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.onboardingeasyride

import com.zalnelin.bluebird.ui.BaseViewModel

class OnboardingEasyRideViewModel: BaseViewModel()
