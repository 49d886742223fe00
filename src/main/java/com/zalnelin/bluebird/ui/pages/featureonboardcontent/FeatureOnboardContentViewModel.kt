package com.zalnelin.bluebird.ui.pages.featureonboardcontent

import androidx.lifecycle.ViewModel

/** The view model of one feature onboarding page, the type of feature_onboard_content_fragment's viewModel variable. */
class FeatureOnboardContentViewModel : ViewModel()
