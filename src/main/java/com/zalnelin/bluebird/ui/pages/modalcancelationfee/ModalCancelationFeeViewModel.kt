/*
 * View model bound to the layout; adds nothing to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalcancelationfee

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalCancelationFeeViewModel : BaseViewModel() {
}
