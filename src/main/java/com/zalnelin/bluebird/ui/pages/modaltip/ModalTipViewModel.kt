/*
 * Adds nothing to BaseViewModel; the fragment binds it to the layout as viewModel.
 */
package com.zalnelin.bluebird.ui.pages.modaltip

import com.zalnelin.bluebird.ui.BaseViewModel

class ModalTipViewModel : BaseViewModel()
