/*
 * Function object that forwards each ForgotPasswordResponse to the fragment's forgotPasswordEmail,
 * with no processing of its own.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

import com.zalnelin.bluebird.data.user.response.ForgotPasswordResponse

internal class ForgotPasswordEmailHandler(private val fragment: ChangePasswordFragment) :
    (ForgotPasswordResponse) -> Unit {
    override fun invoke(p1: ForgotPasswordResponse) {
        fragment.forgotPasswordEmail(p1)
    }
}
