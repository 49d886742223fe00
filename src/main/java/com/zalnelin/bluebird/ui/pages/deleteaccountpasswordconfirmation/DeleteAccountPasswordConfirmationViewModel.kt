/*
 * Validates the confirmation password and publishes the resulting error message resource id, or
 * null when valid, through passwordValidationLiveData.
 */
package com.zalnelin.bluebird.ui.pages.deleteaccountpasswordconfirmation

import androidx.lifecycle.MutableLiveData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.validation.MinCharacterValidationRule
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule

class DeleteAccountPasswordConfirmationViewModel : BaseViewModel() {
    internal val passwordValidationLiveData = MutableLiveData<Int?>()

    fun isValidatePassword(password: String) : Boolean {
        // The rules run in order and the first failure picks the message. Input that passes the
        // not-blank rule but fails MinCharacterValidationRule(8) gives login_error_min_character
        // and returns false.
        val stringId = when {
            !NotBlankValidationRule().validate(password) -> R.string.login_error_empty_field
            !MinCharacterValidationRule(8).validate(password) -> R.string.login_error_min_character
            else -> null
        }
        // postValue delivers later on the main thread, and several posts made before delivery
        // collapse into the last one.
        passwordValidationLiveData.postValue(stringId)
        return stringId == null
    }
}
