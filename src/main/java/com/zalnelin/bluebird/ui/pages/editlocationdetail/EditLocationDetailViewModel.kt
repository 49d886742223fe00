/*
 * Checks the street field with a not-blank rule and posts either an error string resource or null
 * for observers.
 */
package com.zalnelin.bluebird.ui.pages.editlocationdetail

import androidx.lifecycle.MutableLiveData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.validation.NotBlankValidationRule

class EditLocationDetailViewModel : BaseViewModel() {

    val streetFieldValidationLiveData: MutableLiveData<Int?> = MutableLiveData()
    fun validateStreetField(value: String): Boolean {
        val errorMessageId = when (NotBlankValidationRule().validate(value)) {
            false -> R.string.edit_location_street_error_msg
            true -> null
        }
        // postValue delivers to observers later on the main thread, but the Boolean is returned at
        // once; true means no error.
        streetFieldValidationLiveData.postValue(errorMessageId)
        return errorMessageId == null
    }
}
