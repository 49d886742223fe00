/*
 * Empty view model for the EZ point coach mark; it adds nothing to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalCoachMarkEZPointViewModel : BaseViewModel() {

}
