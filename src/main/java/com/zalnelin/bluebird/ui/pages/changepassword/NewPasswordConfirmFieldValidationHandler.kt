/*
 * Forwards each nullable Int to the fragment's handleNewPasswordConfirmFieldValidation, null
 * included.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

internal class NewPasswordConfirmFieldValidationHandler(private val fragment: ChangePasswordFragment) :
    (Int?) -> Unit {
    override fun invoke(p1: Int?) {
        fragment.handleNewPasswordConfirmFieldValidation(p1)
    }
}
