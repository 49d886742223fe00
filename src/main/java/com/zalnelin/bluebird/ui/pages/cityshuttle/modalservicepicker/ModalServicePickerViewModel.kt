/*
 * Drives the service picker's bottom sheet. initPage passes the param to MSTChooseServiceFeature,
 * with bottomSheet's setter and showToast as callbacks. setService sends the selected widget's
 * value, with closeBottomSheet's postAction as a callback. Both run in viewModelScope, so they are
 * cancelled when the view model is cleared.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalservicepicker

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.chooseservice.MSTChooseServiceFeature
import com.belnolin.my.sdk.shuttle.feature.chooseservice.bottomsheet.MSTChooseServiceBottomSheet
import com.belnolin.my.sdk.shuttle.feature.chooseservice.widget.MSTChooseServiceWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModalServicePickerViewModel : BaseViewModel() {
  val bottomSheet: ProLiveData<MSTChooseServiceBottomSheet?> = ProLiveData(null)
  val closeBottomSheet: ActionLiveData = ActionLiveData()
  var selected: MSTChooseServiceWidget? = null

  fun initPage(param: ModalServicePickerParam) {
    viewModelScope.launch {
      // The flag is negated, so isFromHome = true passes false.
      MSTChooseServiceFeature.applyBottomSheet(
        !param.isFromHome,
        param.travelType,
        bottomSheet::set,
        ::showToast,
      )
    }
  }

  fun setService(): Job = viewModelScope.launch {
    // If selected is null or has no data, null is passed.
    MSTChooseServiceFeature.setService(
      selected?.data?.value,
      closeBottomSheet::postAction,
    )
  }
}
