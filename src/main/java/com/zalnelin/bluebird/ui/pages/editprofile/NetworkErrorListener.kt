/*
 * Forwards network IOExceptions to the fragment's handleNetworkError as a plain function-typed
 * callback.
 */
package com.zalnelin.bluebird.ui.pages.editprofile

import java.io.IOException

internal class NetworkErrorListener(
    private val fragment: EditProfileFragment
) : (IOException) -> Unit {
    override fun invoke(exception: IOException) {
        fragment.handleNetworkError(exception)
    }
}
