/*
 * Empty view model for the extra-fee sheet, adding nothing to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalextrafeeinfo

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalExtraFeeInfoViewModel : BaseViewModel() {}
