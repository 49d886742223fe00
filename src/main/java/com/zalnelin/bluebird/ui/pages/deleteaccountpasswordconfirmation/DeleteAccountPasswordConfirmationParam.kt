package com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteAccountPasswordConfirmationParam(
    var isValid: Boolean = false
): Parcelable {
    // Callbacks are kept out of the constructor, so only isValid is parcelled and compared
    val onButtonClicked: () -> Unit = {}
    /**
     * Both callbacks start as no-ops, so calling one before a handler is assigned does nothing.
     */
    var isValidatePassword: (isValidPassword: Boolean) -> Unit = {}
    var passwordValue: (password: String) -> Unit = {}
}
