/*
 * Holds the state of a modal text-input page as LiveData for the view to bind to. initPage copies
 * a ModalInputTextParam into these fields, and doOnTextChanged stores each edit and recomputes
 * whether saving is allowed. validateCustomTip sends a tip amount to a use case and routes the
 * result or error to LiveData. initPage must run first, because the save check reads the flags and
 * limits it sets.
 */
package com.zalnelin.bluebird.ui.pages.modalinputtext

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.response.ValidateCustomTipResponse
import com.zalnelin.bluebird.domain.order.ValidateCustomTipUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class ModalInputTextViewModel(private val validateCustomTipUseCase: ValidateCustomTipUseCase) : BaseViewModel() {

    /**
     * Only consulted when valueRequired is false; it lets blank input enable saving.
     */
    private var isCanEmpty: Boolean = false
    val title = MutableLiveData("")
    val hint = MutableLiveData("")
    private val warning = MutableLiveData("")

    val inputValue = MutableLiveData("")
    private val minChar = MutableLiveData(0)
    val counterChar = MutableLiveData("0")
    private val valueRequired = MutableLiveData(false)
    val enabledClearIcon = MutableLiveData(false)

    val placeType = MutableLiveData(MPLPlaceType.PICKUP)
    val placeName = MutableLiveData("")
    val placeAddress = MutableLiveData("")
    val isAddressVisible = MutableLiveData(true)
    val isPlaceDetailVisible = MutableLiveData(View.GONE)

    private val isWarning = MutableLiveData(false)
    val isButtonSaveEnabled = MutableLiveData(false)

    // for digit input only
    private val minimumValue = MutableLiveData(0.0)
    private val isCurrency = MutableLiveData(false)

    // for tip only
    private val isTip = MutableLiveData(false)
    private val isNumber = MutableLiveData(false)
    val onValidateCustomTip = PostLiveData<ValidateCustomTipResponse?>()
    val alertCustomTipMessage = MutableLiveData("")

    fun initPage(param: ModalInputTextParam) {
        title.value = param.title
        hint.value = param.hint
        warning.value = param.warning
        isCanEmpty = param.isCanEmpty
        // For tips the field starts empty instead of showing the previous value.
        inputValue.value = if (param.isTip) "" else param.value // hide tip value
        minChar.value = param.minChar
        // Holds the maximum as text, e.g. maxCounterChar 100 becomes "100".
        counterChar.value = "${param.maxCounterChar}"
        valueRequired.value = param.isRequired
        placeType.value = param.placeType
        placeName.value = param.placeName
        placeAddress.value = param.placeAddress
        isPlaceDetailVisible.value =
            if (param.placeName.isNullOrBlank()) View.GONE else View.VISIBLE
        isWarning.value = param.isWarning
        minimumValue.value = param.minimumValue
        isCurrency.value = param.isCurrency
        isNumber.value = param.isNumber
        isTip.value = param.isTip

        isButtonSaveEnabled.value = isButtonSaveEnabledValue()
    }

    /**
     * Text mode (isNumber false) uses the trimmed length. Example with required and minChar 3: "
     * ab " trims to "ab", length 2, so the result is false, while "abc" gives true. Number mode
     * only passes through isValueMoreThanMinimum. A null valueRequired matches neither text
     * branch.
     */
    fun isButtonSaveEnabledValue(): Boolean {
        if (!isNumber.value.orFalse()) {
            if (valueRequired.value == false &&
                isCanEmpty &&
                (inputValue.value.orEmpty().trim().length >= minChar.value.orZero() || inputValue.value.orEmpty().trim().isBlank())
            ) {
                return true
            }
            if (valueRequired.value == true &&
                inputValue.value.orEmpty().trim().length >= minChar.value.orZero()
            ) {
                return true
            }
        }
        if (isValueMoreThanMinimum()) {
            return true
        }

        return false
    }

    /**
     * Only numeric currency input can pass, and equal counts. Example: minimumValue 5000 with
     * "5000" gives true. Unparseable text becomes 0 via orZero, so it passes only when the minimum
     * is at most 0.
     */
    fun isValueMoreThanMinimum(): Boolean {
        if (isNumber.value.orFalse() && isCurrency.value.orFalse()) {
            if (inputValue.value?.toDoubleOrNull().orZero() >= minimumValue.value.orZero()) {
                return true
            }
        }

        return false
    }

    /**
     * Only the input is reset. isButtonSaveEnabled keeps its last value until doOnTextChanged runs
     * again.
     */
    fun clearEditText() {
        inputValue.value = ""
    }

    fun doOnTextChanged(value: String) {
        inputValue.value = value
        isButtonSaveEnabled.value = isButtonSaveEnabledValue()
    }

    /**
     * The loading widget is shown before the request and hidden after the when, so it is hidden
     * for every response kind.
     */
    fun validateCustomTip(orderId: Long, tipAmount: Double?) {
        showLoadingWidget()
        viewModelScope.launch {
            when (val response = validateCustomTipUseCase.invoke(orderId, tipAmount)) {
                is NetworkResponse.Success -> {
                    // A success with a null body posts nothing but still clears the alert message
                    // below.
                    response.body?.let {
                        onValidateCustomTip.postValue(it)
                    }
                    alertCustomTipMessage.value = ""
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value =
                    GenericErrorResponse.generalError()
            }
            hideLoadingWidget()
        }
    }
}
