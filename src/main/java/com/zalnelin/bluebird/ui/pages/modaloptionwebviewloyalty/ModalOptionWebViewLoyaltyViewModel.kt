/*
 * Declares an empty view model with no members beyond those BaseViewModel provides.
 */
package com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalOptionWebViewLoyaltyViewModel : BaseViewModel() {

}
