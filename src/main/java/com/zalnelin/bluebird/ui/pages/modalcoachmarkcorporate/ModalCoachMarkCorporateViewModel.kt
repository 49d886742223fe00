/*
 * View model for the corporate coach mark, adding nothing to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalCoachMarkCorporateViewModel : BaseViewModel() {

}
