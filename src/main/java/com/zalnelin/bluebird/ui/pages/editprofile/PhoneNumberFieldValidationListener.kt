/*
 * Forwards phone number validation results, given as a nullable Int, to the fragment's phone
 * handler.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

internal class PhoneNumberFieldValidationListener(
    private val fragment: EditProfileFragment
) : (Int?) -> Unit {
    override fun invoke(validationMessage: Int?) {
        fragment.handlePhoneNumberFieldValidation(validationMessage)
    }
}
