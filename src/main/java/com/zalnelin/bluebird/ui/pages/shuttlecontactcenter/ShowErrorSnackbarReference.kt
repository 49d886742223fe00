/*
 * Function object that shows message as an error snackbar on the wrapped fragment through the
 * showErrorSnackbar extension.
 */
package com.zalnelin.bluebird.ui.pages.shuttlecontactcenter

import androidx.fragment.app.Fragment

import com.zalnelin.bluebird.utils.extension.showErrorSnackbar

internal class ShowErrorSnackbarReference(
    private val receiver: Fragment
) : (String) -> Unit {

    override fun invoke(message: String) {
        receiver.showErrorSnackbar(message)
    }
}
