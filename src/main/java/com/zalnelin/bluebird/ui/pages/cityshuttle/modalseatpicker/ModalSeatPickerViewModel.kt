/*
 * Holds the state of the modal passenger-count picker. initPage asks MSTChoosePassengerFeature for
 * a bottom sheet and publishes the widget it gets through bottomSheet. The UI stores its chosen
 * widget in selected, and setResult later submits that widget's value, with closeBottomSheet
 * passed as the completion callback.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalseatpicker

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.MSTChoosePassengerFeature
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.bottomsheet.MSTChoosePassengerBottomSheet
import com.belnolin.my.sdk.shuttle.feature.choosepassenger.widget.MSTChoosePassengerWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.extension.orFalse
import kotlinx.coroutines.launch

class ModalSeatPickerViewModel : BaseViewModel() {
    val bottomSheet: ProLiveData<MSTChoosePassengerBottomSheet?> = ProLiveData(null)
    val closeBottomSheet = ActionLiveData()
    var selected: MSTChoosePassengerWidget? = null

    fun initPage(param: ModalSeatPickerParam?) {
        viewModelScope.launch {
            val isFromEditFilter = param?.isFromEditFilter.orFalse()
            MSTChoosePassengerFeature.applyBottomSheet(
                isFromEditFilter,
                { widget ->
                    bottomSheet.set(widget)
                },
                { _ ->
                    // Toast UI is ignored
                },
            )
        }
    }

    fun setResult() = viewModelScope.launch {
        // Returns without submitting when no widget is selected or its data value is null, so
        // closeBottomSheet is not fired and the sheet stays open.
        val selectedNumberPassenger = selected?.data?.value ?: return@launch
        // postAction is handed over as the callback, so the sheet closes only if the feature
        // invokes it.
        MSTChoosePassengerFeature.setNumberOfPassenger(selectedNumberPassenger, closeBottomSheet::postAction)
    }
}
