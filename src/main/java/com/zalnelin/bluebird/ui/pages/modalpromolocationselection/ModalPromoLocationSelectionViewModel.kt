/*
 * Holds no state or logic; the selection fragment obtains it through Koin.
 */
package com.zalnelin.bluebird.ui.pages.modalpromolocationselection

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalPromoLocationSelectionViewModel : BaseViewModel() {
}
