package com.zalnelin.bluebird.changeemail

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.toUser
import javax.inject.Inject

/**
 * Changes the rider's email: with the rider's profile from the gateway, the gateway sends a code
 * to the new email, which the verification screen then checks.
 */
class ChangeEmailPresenter @Inject constructor(
    private val view: ChangeEmailContract.AuthView,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    fun changeEmail(email: String) {
        call({ userRepository.getProfile() }, view::showError) { profile ->
            val account = profile.data
            if (account == null) {
                view.showError("")
                return@call
            }
            view.setUser(account.toUser())
            call({ userRepository.verifyEmail(email.trim()) }, view::showError) { view.registerNetworkReceiver() }
        }
    }
}
