package com.zalnelin.bluebird.ui.pages.loginnewpassword

import com.zalnelin.bluebird.domain.user.CheckPhoneNumberUseCase
import com.zalnelin.bluebird.domain.user.SignInUseCase
import com.zalnelin.bluebird.ui.pages.login.LoginViewModel

/**
 * Login with a newly set password: the same sign-in, validation and tracking as the password step.
 */
class LoginNewPasswordViewModel(
    signInUseCase: SignInUseCase,
    checkPhoneNumberUseCase: CheckPhoneNumberUseCase
) : LoginViewModel(signInUseCase, checkPhoneNumberUseCase)
