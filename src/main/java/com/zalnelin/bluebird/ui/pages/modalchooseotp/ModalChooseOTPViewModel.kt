/*
 * Holds a VerifyEmailUseCase and adds no members of its own to BaseViewModel.
 */
package com.zalnelin.bluebird.ui.pages.modalchooseotp

import com.zalnelin.bluebird.domain.user.VerifyEmailUseCase
import com.zalnelin.bluebird.ui.BaseViewModel

class ModalChooseOTPViewModel(
    private val verifyEmailUseCase: VerifyEmailUseCase
) : BaseViewModel() {

}
