/*
 * Drives a bottom-sheet text or number input for a trip purpose. `initPage` copies a
 * `ModalInputTripPurposeParam` into LiveData fields for data binding, works out whether Save is
 * enabled, and loads the last trip purposes with an empty keyword. Each text change goes through
 * `doOnTextChanged`, which stores the text and then re-runs the enable check. The check reads only
 * the stored LiveData values and `isCanEmpty`, so those must be set before it runs.
 */
package com.zalnelin.bluebird.ui.pages.modalinputtrippurpose

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.data.order.models.LastTripPurpose
import com.zalnelin.bluebird.domain.order.GetLastTripPurposeUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import kotlinx.coroutines.launch

class ModalInputTripPurposeViewModel(val getLastTripPurposeUseCase: GetLastTripPurposeUseCase) : BaseViewModel() {

  /**
   * A plain field rather than LiveData, set in `initPage` and read only by the Save-enable check.
   */
  var isCanEmpty: Boolean = false

  //region VALUES
  val title = MutableLiveData("")
  val hint = MutableLiveData("")
  val inputValue: MutableLiveData<String> = MutableLiveData("")
  val minChar: MutableLiveData<Int> = MutableLiveData(0)
  /**
   * Holds the maximum counter length as text, not the current count.
   */
  val counterChar = MutableLiveData("0")
  val valueRequired = MutableLiveData(false)
  val enabledClearIcon: MutableLiveData<Boolean> = MutableLiveData(false)
  val placeType: MutableLiveData<MPLPlaceType> = MutableLiveData(MPLPlaceType.PICKUP)
  val placeName: MutableLiveData<String?> = MutableLiveData("")
  val placeAddress: MutableLiveData<String> = MutableLiveData("")
  val isAddressVisible: MutableLiveData<Boolean> = MutableLiveData(true)
  /**
   * Holds a `View` visibility constant, not a Boolean, so a layout can bind it directly.
   */
  val isPlaceDetailVisible: MutableLiveData<Int> = MutableLiveData(View.GONE)
  val isWarning: MutableLiveData<Boolean> = MutableLiveData(false)
  val isButtonSaveEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
  val minimumValue: MutableLiveData<Double> = MutableLiveData(0.0)
  val isCurrency: MutableLiveData<Boolean> = MutableLiveData(false)
  val isNumber: MutableLiveData<Boolean> = MutableLiveData(false)
  // LIVE DATA
  val listTripPurposeLiveData = MutableLiveData<List<LastTripPurpose>>()
  //endregion

  fun initPage(param: ModalInputTripPurposeParam) {
    title.value = param.title
    hint.value = param.hint
    isCanEmpty = param.isCanEmpty
    inputValue.value = param.value
    minChar.value = param.minChar
    counterChar.value = param.maxCounterChar.toString()
    valueRequired.value = param.isRequired
    placeType.value = param.placeType
    placeName.value = param.placeName
    placeAddress.value = param.placeAddress
    // Place detail is only shown when a place name is available
    isPlaceDetailVisible.value = if (!param.placeName.isNullOrBlank()) View.VISIBLE else View.GONE
    isWarning.value = param.isWarning
    minimumValue.value = param.minimumValue
    isCurrency.value = param.isCurrency
    isNumber.value = param.isNumber
    // This runs after every field above is assigned, because the check reads them.
    isButtonSaveEnabled.value = isButtonSaveEnabledValue()
    getHistoryTripPurpose()
  }

  /**
   * Save is enabled in three cases. Optional text with `isCanEmpty` passes when the trimmed text
   * is blank or reaches `minChar`. Required text passes only on length. Number input goes through
   * the currency check. For example, with `minChar` 3 and input " ab ", the trimmed "ab" has
   * length 2, so it passes only in the optional, can-empty case, and only when blank.
   */
  fun isButtonSaveEnabledValue(): Boolean {

    // TextEntry Only
    if (!isNumber.value.orFalse() && valueRequired.value == true.not() && isCanEmpty) {
      if (inputValue.value.orEmpty().trim().length >= minChar.value.orZero() || inputValue.value.orEmpty().trim().isBlank()) {
        return true
      }
    }
    // Valuable input
    if (!isNumber.value.orFalse() && valueRequired.value == true) {
      if (inputValue.value.orEmpty().trim().length >= minChar.value.orZero()) {
        return true
      }
    }
    // Number Only
    if (isValueMoreThanMinimum()) {
      return true
    }
    return false
  }

  /**
   * Currency number input is valid when its value reaches the provided minimum value
   */
  fun isValueMoreThanMinimum(): Boolean {
    if (isNumber.value.orFalse()) {
      if (isCurrency.value.orFalse()) {
        // Text that does not parse counts as zero. With minimum 0, "abc" passes. With minimum
        // 10000, it fails.
        if (inputValue.value?.toDoubleOrNull().orZero() >= minimumValue.value.orZero()) {
          return true
        }
      }
    }
    return false
  }

  fun doOnTextChanged(value: String) {
    // Storing the value first matters, because the check below reads `inputValue` and not the
    // argument.
    inputValue.value = value
    isButtonSaveEnabled.value = isButtonSaveEnabledValue()
  }

  fun getHistoryTripPurpose(keyword : String = "") {
    // Each call starts its own coroutine, so the list shows whichever result was assigned last.
    viewModelScope.launch {
      listTripPurposeLiveData.value = getLastTripPurposeUseCase(keyword)
    }
  }

}
