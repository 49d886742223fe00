/*
 * Forwards email field validation results, given as a nullable Int, to the fragment's email
 * handler.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

internal class EmailFieldValidationListener(
    private val fragment: EditProfileFragment
) : (Int?) -> Unit {
    override fun invoke(validationMessage: Int?) {
        fragment.handleEmailFieldValidation(validationMessage)
    }
}
