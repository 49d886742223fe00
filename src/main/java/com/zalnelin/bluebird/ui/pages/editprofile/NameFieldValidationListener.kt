/*
 * Forwards name field validation results, given as a nullable Int, to the fragment's name handler.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

internal class NameFieldValidationListener(
    private val fragment: EditProfileFragment
) : (Int?) -> Unit {
    override fun invoke(validationMessage: Int?) {
        fragment.handleNameFieldValidation(validationMessage)
    }
}
