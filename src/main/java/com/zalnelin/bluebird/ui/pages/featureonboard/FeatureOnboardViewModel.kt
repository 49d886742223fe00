package com.zalnelin.bluebird.ui.pages.featureonboard

import androidx.lifecycle.ViewModel

/** The feature onboarding page's view model, the type of feature_onboard_fragment's viewModel variable. */
class FeatureOnboardViewModel : ViewModel()
