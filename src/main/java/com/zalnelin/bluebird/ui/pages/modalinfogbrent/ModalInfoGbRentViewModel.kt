/*
 * Declares a view model with no members beyond those inherited from BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalinfogbrent

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalInfoGbRentViewModel() : BaseViewModel() {
}
