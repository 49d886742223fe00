/*
 * Intercepts back presses from the moment it is created and asks the edit-profile fragment to show
 * its cancel modal.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import androidx.activity.OnBackPressedCallback

class CancelEditProfileBackCallback(
    private val fragment: EditProfileFragment
) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.showCancelEditProfileModal()
    }
}
