package com.zalnelin.bluebird.auth.signin.reset

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import javax.inject.Inject

/**
 * Sets the rider's new password at the gateway with the reset code the rider received.
 */
class ResetPasswordPresenter @Inject constructor(
    private val view: ResetPasswordContract.View,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    fun resetPassword(password: String, token: String) {
        call({ userRepository.resetPassword(token, password) }, view::showError) { view.onRetryRequested() }
    }
}
