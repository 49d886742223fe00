package com.zalnelin.bluebird.auth.signup

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.AppPreferences
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import javax.inject.Inject

/**
 * Signs a new rider up at the gateway: the phone number is checked in first (a number already
 * registered means the rider has signed up before), then the account is made with email and
 * password, or with the provider's account (Facebook); the account's token is kept as the session.
 */
class SignUpPresenter @Inject constructor(
    private val view: SignUpContract.View,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    fun signUp(email: String, latitude: Double, longitude: Double, name: String, password: String, phone: String, deviceId: String?) {
        checkIn(email, phone) { registerToken ->
            call({ userRepository.signUp(registerToken, name, email, latitude, longitude, password, deviceId, null, 0) }, view::showError) {
                signedUp(it.data)
            }
        }
    }

    fun signUp(
        email: String, latitude: Double, longitude: Double, name: String, password: String, phone: String,
        provider: String, deviceId: String?, accessToken: String?,
    ) {
        checkIn(email, phone) {
            call({ userRepository.signUpWithProvider(provider, name, email, latitude, longitude, password, deviceId) }, view::showError) {
                signedUp(it.data)
            }
        }
    }

    private fun checkIn(email: String, phone: String, onNew: (String?) -> Unit) {
        call({ userRepository.checkPhoneNumber(phone, LoginTypeEnum.PHONE, "", "", 0, null, null, email) }, view::showError) { response ->
            if (response.data?.isRegistered == true) view.onAlreadySignedUp(email) else onNew(response.data?.sessionToken)
        }
    }

    private fun signedUp(account: com.zalnelin.bluebird.data.user.models.User?) {
        if (account == null) {
            view.showError("")
        } else {
            AppPreferences.setAccessToken(account.token)
            view.onSignUpSucceeded(account.toUser())
        }
    }
}
