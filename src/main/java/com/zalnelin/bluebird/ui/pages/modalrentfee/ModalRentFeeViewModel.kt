/*
 * Declares the rent-fee modal's view model, which adds no members beyond BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalrentfee

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalRentFeeViewModel : BaseViewModel() {
}
