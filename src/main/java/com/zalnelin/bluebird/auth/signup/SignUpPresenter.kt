package com.zalnelin.bluebird.auth.signup

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.user.response.CheckInResponse
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.User
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.AppPreferences
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import javax.inject.Inject

/**
 * Signs a new rider up at the gateway: the phone number is checked in first (a number already
 * registered means the rider has signed up before; else the gateway sends the number a code),
 * and the form waits, as the pending sign-up, for the code page: once the code is right the
 * account is made with email and password. With the provider's account (Facebook) the account is
 * made at once; the account's token is kept as the session.
 */
class SignUpPresenter @Inject constructor(
    private val view: SignUpContract.View,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    fun signUp(email: String, latitude: Double, longitude: Double, name: String, password: String, phone: String, deviceId: String?) {
        checkIn(email, phone) { checkIn ->
            pending = PendingSignUp(checkIn?.verificationToken, name, email, latitude, longitude, password, deviceId)
            view.onSignUpSucceeded(User().also {
                it.name = name
                it.email = email
            })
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

    private fun checkIn(email: String, phone: String, onNew: (CheckInResponse?) -> Unit) {
        call({ userRepository.checkPhoneNumber(phone, LoginTypeEnum.PHONE, "", "", 0, null, null, email) }, view::showError) { response ->
            if (response.data?.isRegistered == true) view.onAlreadySignedUp(email) else onNew(response.data)
        }
    }

    /** A sign-up waiting for its phone code: the check-in's verification and the form to register with. */
    class PendingSignUp(
        val verificationToken: String?, val name: String, val email: String, val latitude: Double, val longitude: Double,
        val password: String, val deviceId: String?,
    )

    companion object {
        /** The sign-up that the code page finishes, until it has. */
        var pending: PendingSignUp? = null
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
