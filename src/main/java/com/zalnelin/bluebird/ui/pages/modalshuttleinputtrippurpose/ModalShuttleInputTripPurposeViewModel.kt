/*
 * Keeps the page state for editing a trip purpose. initPage loads a param, each text change
 * updates inputValue, and the save button's state is recomputed from the text, the minimum length
 * and the required flag. It also asks the shuttle confirmation-payment feature for trip-purpose
 * data and posts the response as a bottom sheet for the page to observe.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.MSTConfirmationPaymentFeature
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet.MSTInputTripPurposeBottomSheet
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.coroutines.launch

class ModalShuttleInputTripPurposeViewModel : BaseViewModel() {
    val inputValue = MutableLiveData<String>().apply { value = "" }
    private val minChar = MutableLiveData<Int>().apply { value = 0 }
    private val valueRequired = MutableLiveData<Boolean>().apply { value = false }
    val enabledClearIcon = MutableLiveData<Boolean?>().apply { value = false }
    val isButtonSaveEnabled = MutableLiveData<Boolean>().apply { value = false }
    val tripPurposeBottomSheetLiveData = MutableLiveData<MSTInputTripPurposeBottomSheet>()

    /**
     * minChar and valueRequired are set before the button check runs, because that check reads
     * them.
     */
    fun initPage(param: ModalShuttleInputTripPurposeParam){
        inputValue.value = param.value
        minChar.value = param.minChar
        valueRequired.value = param.isRequired
        isButtonSaveEnabled.value = isButtonSaveEnabledValue()
        // The initial value is sent as both the search keyword and the trip purpose.
        getInputTripPurpose(
            keyword = param.value,
            tripPurpose = param.value
        )
    }

    /**
     * With minChar 5 and not required, blank input enables the button and "abc" disables it. If
     * required, blank input passes only when minChar is 0. A null required flag matches neither
     * branch.
     */
    private fun isButtonSaveEnabledValue() : Boolean {
        return ((valueRequired.value == false) &&
                ((inputValue.value ?: "").trim().length >= minChar.value.orZero() ||
                        (inputValue.value ?: "").trim().isBlank()))
                ||
                ((valueRequired.value == true) &&
                        (inputValue.value ?: "").trim().length >= minChar.value.orZero())
    }

    fun doOnTextChanged(value: String) {
        inputValue.value = value
        isButtonSaveEnabled.value = isButtonSaveEnabledValue()
    }

    fun getInputTripPurpose(
        keyword: String?,
        tripPurpose: String?
    ) = viewModelScope.launch {
        MSTConfirmationPaymentFeature.getInputTripPurpose(
            key = keyword.orEmpty(),
            value = tripPurpose.orEmpty()
        ) { response ->
            tripPurposeBottomSheetLiveData.postValue(response as MSTInputTripPurposeBottomSheet?)
        }
    }
}
