/*
 * Backs a shelter filter bottom sheet by handing every user action to MSTFilterShelterFeature
 * inside viewModelScope and publishing its callbacks as live data. initPage publishes the sheet
 * and passes searchShelter as the completion callback, so the list search follows sheet setup.
 * Searches and check toggles both replace widget, and applying or resetting the filter posts
 * closeBottomSheet.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.modalsheltersfilter

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.feature.filtershelter.MSTFilterShelterFeature
import com.belnolin.my.sdk.shuttle.feature.filtershelter.bottomsheet.MSTFilterSheltersBottomSheet
import com.belnolin.my.sdk.shuttle.feature.filtershelter.params.FilterSheltersBottomSheetParam
import com.belnolin.my.sdk.shuttle.feature.filtershelter.params.SearchFilterSheltersParam
import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters.MSTFilterSheltersWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import kotlinx.coroutines.launch

class ModalSheltersFilterViewModel : BaseViewModel() {

    /**
     * Stays null until initPage's onSheet callback delivers the sheet.
     */
    val bottomSheet = ProLiveData<MSTFilterSheltersBottomSheet?>(null)

    /**
     * Overwritten by both search results and check changes, so whichever callback arrives last
     * defines the shown state.
     */
    val widget = ProLiveData<MSTFilterSheltersWidget?>(null)

    /**
     * Posted on both apply and reset, so observers cannot tell the two apart.
     */
    val closeBottomSheet = ActionLiveData()

    fun initPage(param: FilterSheltersBottomSheetParam) {
        viewModelScope.launch {
            MSTFilterShelterFeature.applyBottomSheet(
                param = param,
                onSheet = bottomSheet::set,
                onComplete = ::searchShelter
            )
        }
    }

    /**
     * The no-op onStart and onDone mean no loading state is exposed, and failures reach the user
     * only through showToast.
     */
    fun searchShelter(keyword: String = "") = viewModelScope.launch {
        MSTFilterShelterFeature.searchShelter(
            param = SearchFilterSheltersParam(keyword),
            onStart = { },
            onDone = {  },
            onSuccess = widget::set,
            onError = ::showToast
        )
    }

    fun onShelterCheckedChange(area: MSTArea, isChecked: Boolean) = viewModelScope.launch {
        MSTFilterShelterFeature.onShelterCheckedChange(
            area = area,
            checked = isChecked,
            onChanged = widget::set
        )
    }

    fun applyFilter() = viewModelScope.launch {
        MSTFilterShelterFeature.applyFilter(onApplied = closeBottomSheet::postAction)
    }

    fun resetFilter() = viewModelScope.launch {
        MSTFilterShelterFeature.resetFilter(onReset = closeBottomSheet::postAction)
    }
}
