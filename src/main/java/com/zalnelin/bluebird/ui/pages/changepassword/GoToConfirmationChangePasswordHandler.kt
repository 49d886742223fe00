/*
 * Function object that forwards each Boolean to the fragment's goToConfirmationChangePassword.
 */
package com.zalnelin.bluebird.ui.pages.changepassword

internal class GoToConfirmationChangePasswordHandler(private val fragment: ChangePasswordFragment) :
    (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        fragment.goToConfirmationChangePassword(p1)
    }
}
