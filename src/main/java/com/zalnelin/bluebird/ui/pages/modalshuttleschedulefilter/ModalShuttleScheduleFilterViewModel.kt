/*
 * Relays a shuttle schedule filter bottom sheet to its UI by passing each action to
 * MSTFilterFeature inside viewModelScope. initPage loads the sheet for the param's travel type
 * into bottomSheet. Each selection handler has the feature apply the choice, then calls
 * refreshFilterUI, which pushes the rebuilt widget. Apply and reset post closeBottomSheet.
 */
package com.zalnelin.bluebird.ui.pages.modalshuttleschedulefilter

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDRadioButtonUI
import com.belnolin.my.sdk.shuttle.feature.filter.MSTFilterFeature
import com.belnolin.my.sdk.shuttle.feature.filter.bottomsheet.MSTFilterBottomSheet
import com.belnolin.my.sdk.shuttle.feature.filter.widget.chip.MSTFilterChipWidget
import com.belnolin.my.sdk.shuttle.feature.filter.widget.filter.MSTFilterWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModalShuttleScheduleFilterViewModel : BaseViewModel() {
  /**
   * Stays null until the load started by initPage delivers a sheet.
   */
  val bottomSheet = ProLiveData<MSTFilterBottomSheet?>(null)
  val widget = ProLiveData<MSTFilterWidget?>(null)
  val closeBottomSheet = ActionLiveData()

  fun initPage(param: ModalShuttleScheduleFilterParam) {
    // The second callback runs a first refreshFilterUI, so widget is filled once the sheet exists.
    viewModelScope.launch {
      MSTFilterFeature.applyBottomSheet(
        travelType = param.travelType,
        bottomSheet::set,
        { refreshFilterUI() },
        ::showToast
      )
    }
  }

  fun refreshFilterUI(): Job = viewModelScope.launch {
    MSTFilterFeature.refreshFilterUI(widget::set, ::showToast)
  }

  fun onServiceSelected(data: MSTFilterChipWidget): Job = viewModelScope.launch {
    MSTFilterFeature.onServiceSelected(data.data.value) { refreshFilterUI() }
  }

  /**
   * The parameter shadows the widget property, so widget here is the radio button, not the
   * LiveData.
   */
  fun onSortingFieldSelected(widget: MFDRadioButtonUI): Job = viewModelScope.launch {
    MSTFilterFeature.onSortingFieldSelected(widget.data) { refreshFilterUI() }
  }

  fun onDepartureTimeSelected(widget: MSTFilterChipWidget): Job = viewModelScope.launch {
    MSTFilterFeature.onDepartureTimeSelected(widget.data.value) { refreshFilterUI() }
  }

  /**
   * Only closeBottomSheet is signalled; widget and bottomSheet keep their last values.
   */
  fun applyFilter(): Job = viewModelScope.launch {
    MSTFilterFeature.applyFilter(closeBottomSheet::postAction)
  }

  fun resetFilter(): Job = viewModelScope.launch {
    MSTFilterFeature.resetFilter(closeBottomSheet::postAction)
  }
}
