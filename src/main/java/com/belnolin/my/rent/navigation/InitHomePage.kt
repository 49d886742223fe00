package com.belnolin.my.rent.navigation

import com.belnolin.my.rent.ui.home.MRTHomeViewModel
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest

/**
 * Initializes the Home page of the Rent module.
 *
 * This function delegates the initialization logic to the
 * [MRTHomeViewModel] by passing the required [MRTHomePageRequest].
 *
 * @param viewModel The ViewModel responsible for managing the Home page state and actions.
 * @param homePageRequest The request passed to the Home page on initialization.
 */
internal fun initHomePage(
    viewModel: MRTHomeViewModel, homePageRequest: MRTHomePageRequest
) {
    // There is no guard here. Every call forwards the request again, so callers control how often
    // the home page is initialised.
    viewModel.onPageInit(homePageRequest)
}
