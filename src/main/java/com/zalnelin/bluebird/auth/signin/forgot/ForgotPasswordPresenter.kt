package com.zalnelin.bluebird.auth.signin.forgot

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import javax.inject.Inject

/**
 * Asks the gateway to send a password reset code to the rider's email.
 */
class ForgotPasswordPresenter @Inject constructor(
    private val view: ForgotPasswordContract.View,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    fun forgotPassword(email: String) {
        call({ userRepository.forgotPassword(email, null) }, view::showError) { view.onRetryRequested() }
    }
}
