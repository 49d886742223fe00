/*
 * Empty view model that the location-change sheet gets through Koin; it adds nothing to
 * BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalpromolocationchange

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalPromoLocationChangeViewModel: BaseViewModel() {
}
