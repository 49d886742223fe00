package com.zalnelin.bluebird.auth.signin

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.AppPreferences
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import javax.inject.Inject

/**
 * Signs in with email and password: the gateway's check-in of the email gives the session that
 * the password is then sent with; the account's token is kept as the session.
 */
class SignInPresenter @Inject constructor(
    private val view: SignInContract.CallCenterView,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    fun login(email: String, password: String, deviceId: String) {
        call({ userRepository.checkPhoneNumber("", LoginTypeEnum.EMAIL, "", "", 0, null, null, email) }, view::onLoginFailed) { checkIn ->
            call({ userRepository.signIn(checkIn.data?.sessionToken, password, deviceId) }, view::onLoginFailed) { response ->
                val account = response.data
                if (account == null) {
                    view.onLoginFailed("")
                } else {
                    AppPreferences.setAccessToken(account.token)
                    view.onLoginSuccess(account.toUser())
                }
            }
        }
    }
}
