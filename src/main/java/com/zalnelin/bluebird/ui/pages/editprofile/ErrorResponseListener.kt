/*
 * Forwards generic error responses to the fragment's handleError, so they can be passed as a plain
 * function-typed callback.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import com.zalnelin.bluebird.utils.response.GenericErrorResponse

internal class ErrorResponseListener(
    private val fragment: EditProfileFragment
) : (GenericErrorResponse) -> Unit {
    override fun invoke(response: GenericErrorResponse) {
        fragment.handleError(response)
    }
}
