package com.zalnelin.bluebird.verificationcode

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.auth.signup.SignUpPresenter
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.user.User
import com.zalnelin.bluebird.util.AppPreferences
import com.zalnelin.bluebird.util.DeviceInfo
import com.zalnelin.bluebird.utils.constant.type.LoginTypeEnum
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Checks the code the rider received at the gateway: a phone code (OTP) for sign-up (which then
 * makes the pending sign-up's account) and sign-in, the code of a changed number (under the
 * verification its change opened), or the code sent to a changed email; and sends a new code.
 * Each new code comes with the verification token (or, for an email, the verification id) its
 * check needs.
 */
class VerificationCodePresenter @Inject constructor(
    private val view: VerificationView,
    private val userRepository: UserRepository,
) : ScopedPresenter() {
    private var verificationToken: String? = null
    private var emailVerificationId = 0
    private var signInNotActivated = false

    /**
     * The screen: registerNetworkReceiver when the code is verified, initLoadingDialog when no
     * account holds the number, unregisterNetworkReceiver when a new phone code was sent and
     * hasPresenter when a new email code was sent.
     */
    interface VerificationView {
        fun registerNetworkReceiver()

        fun onVerifyError(message: String)

        fun initLoadingDialog()

        fun onSubmitError(message: String)

        fun hasPresenter()

        fun unregisterNetworkReceiver()

        fun onResendError(message: String)

        fun recreateIfLanguageChanged()

        fun onResendFailed(message: String)
    }

    fun setSignInNotActivated(notActivated: Boolean) {
        signInNotActivated = notActivated
    }

    fun verifyPhoneNumber(deviceInfo: DeviceInfo, code: String) {
        // a changed phone number is verified under the verification its change opened
        val phoneChange = AppPreferences.getPendingVerificationId()
        if (phoneChange != null) {
            call({ userRepository.verifyProfileUpdate(phoneChange, code) }, view::onVerifyError) {
                AppPreferences.setPendingVerificationId(null)
                view.registerNetworkReceiver()
            }
            return
        }
        // a new rider's account is made once the code sent at sign-up is right
        val signUp = SignUpPresenter.pending
        if (signUp != null) {
            call({ userRepository.verifyOtp(verificationToken ?: signUp.verificationToken, code) }, view::onVerifyError) { verified ->
                call({
                    userRepository.signUp(verified.data?.registerToken, signUp.name, signUp.email, signUp.latitude, signUp.longitude,
                        signUp.password, signUp.deviceId, null, 0)
                }, view::onSubmitError) { account ->
                    AppPreferences.setAccessToken(account.data?.token)
                    SignUpPresenter.pending = null
                    view.registerNetworkReceiver()
                }
            }
            return
        }
        scope.launch {
            when (val response = userRepository.verifyOtp(verificationToken, code)) {
                is NetworkResponse.Success -> view.registerNetworkReceiver()
                is NetworkResponse.ServerError -> when {
                    response.body?.isWrongOTP == true -> view.onVerifyError(response.body?.message.orEmpty())
                    // a rider who signs in before activating has an account; otherwise no account holds the number
                    response.code == 404 && !signInNotActivated -> view.initLoadingDialog()
                    else -> view.onSubmitError(response.body?.message.orEmpty())
                }
                is NetworkResponse.NetworkError -> view.onSubmitError(response.error.message.orEmpty())
                is NetworkResponse.UnknownError -> view.onSubmitError(response.error.message.orEmpty())
            }
        }
    }

    fun verifyEmailChange(user: User, code: String) {
        call({ userRepository.verifyProfileUpdate(emailVerificationId, code) }, view::onSubmitError) {
            view.registerNetworkReceiver()
        }
    }

    fun resendVerificationCode() {
        call({ userRepository.resendOtp(verificationToken ?: SignUpPresenter.pending?.verificationToken, LoginTypeEnum.PHONE, null, null, null) }, view::onResendFailed) { response ->
            verificationToken = response.data?.verificationToken ?: verificationToken
            view.unregisterNetworkReceiver()
        }
    }

    fun resendEmailVerificationCode(email: String?) {
        call({ userRepository.verifyEmail(email) }, view::onResendError) { response ->
            emailVerificationId = response.data?.verificationId ?: emailVerificationId
            view.hasPresenter()
        }
    }
}
