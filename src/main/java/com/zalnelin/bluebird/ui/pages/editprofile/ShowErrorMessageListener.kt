/*
 * Calls the fragment's showErrorMessage whenever it is invoked, with no arguments.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

internal class ShowErrorMessageListener(private val fragment: EditProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.showErrorMessage()
    }
}
