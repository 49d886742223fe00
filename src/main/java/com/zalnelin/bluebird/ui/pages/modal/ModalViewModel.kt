/*
 * Declares the modal's view model, which adds nothing to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modal

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalViewModel: BaseViewModel()
