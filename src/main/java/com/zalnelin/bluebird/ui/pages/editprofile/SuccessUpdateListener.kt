/*
 * Forwards successful profile update responses to the fragment's handleOnSuccessUpdate as a plain
 * function-typed callback.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import com.zalnelin.bluebird.data.user.response.ProfileUpdateResponse

internal class SuccessUpdateListener(
    private val fragment: EditProfileFragment
) : (ProfileUpdateResponse) -> Unit {
    override fun invoke(response: ProfileUpdateResponse) {
        fragment.handleOnSuccessUpdate(response)
    }
}
