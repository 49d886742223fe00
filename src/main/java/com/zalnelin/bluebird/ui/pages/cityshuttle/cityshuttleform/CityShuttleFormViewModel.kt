/*
 * Drives a city shuttle inquiry form by delegating to the MSTInquiryFeature SDK and exposing its
 * results through observable LiveData fields. initPage stores the inquiry parameter and loads the
 * form. Each mode, area and filter change updates SDK state and then reloads through refreshPage,
 * whose trailing callback also fetches the last-search container. Picking a last search posts a
 * one-shot search-click action. A separate coach-mark flow reads a per-user flag under a fixed key
 * and, when it is not set, fires a delayed show action.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleform

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchContainerWidget
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchWidget
import com.belnolin.my.sdk.shuttle.feature.inquiry.MSTInquiryFeature
import com.belnolin.my.sdk.shuttle.feature.inquiry.params.MSTGetInquiryParam
import com.belnolin.my.sdk.shuttle.feature.inquiry.widget.form.MSTInquiryFormWidget
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CityShuttleFormViewModel(
    private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase
) : BaseViewModel() {

    /**
     * Set only by initPage; calling refreshPage or switchArea before that throws, because the
     * lateinit property is still uninitialized.
     */
    lateinit var param: MSTGetInquiryParam

    var widget: ProLiveData<MSTInquiryFormWidget?> = ProLiveData(null)

    val showShuttleCoachMarkLiveData = ActionLiveData()

    val clickSearchTicketButton = ActionLiveData()

    val getLastSearchLiveData = ProLiveData<MSTLastSearchContainerWidget?>(null)

    fun initPage(args: CityShuttleFormFragmentArgs) = viewModelScope.launch {
        param = args.param.getInquiryParam
        refreshPage()
    }

    fun refreshPage() = viewModelScope.launch {
        // The first callback pushes the form widget, and the trailing callback chains the
        // last-search fetch, so one call refreshes both fields.
        MSTInquiryFeature.getInquiry(param, { widget.set(it as MSTInquiryFormWidget?) }) {
            getLastSearchContainer()
        }
    }

    /**
     * The mode is changed in the SDK before refreshPage runs, so the reload reads the new mode.
     */
    fun setTripMode(isRoundTrip: Boolean) = viewModelScope.launch {
        if (isRoundTrip)
            MSTInquiryFeature.setRoundTripMode()
        else
            MSTInquiryFeature.setSingleTripMode()

        refreshPage()
    }

    fun switchArea() = viewModelScope.launch {
        MSTInquiryFeature.switchArea(param.travelType)
        refreshPage()
    }

    fun applyFilters() = viewModelScope.launch {
        MSTInquiryFeature.applyFilters()
        refreshPage()
    }


    fun setFilterLastSearch(widget: MSTLastSearchWidget) = viewModelScope.launch {
        MSTInquiryFeature.setFilterLastSearch(widget) {
            // The search-click action is posted from the callback passed to setFilterLastSearch
            // rather than immediately.
            clickSearchTicketButton.postAction()
        }
    }

    fun getLastSearchContainer() = viewModelScope.launch {
        MSTInquiryFeature.getLastSearchContainer({
            getLastSearchLiveData.postValue(it as MSTLastSearchContainerWidget?)
        }, {
            // The second callback posts null so observers drop a previously shown container.
            getLastSearchLiveData.postValue(null)
        }
        )
    }

    fun checkShuttleCoachMarkNavigationVisibility() {
        viewModelScope.launch {
            if(!isShuttleCoachMarkVisited()){
                getNavigationUserForShuttle()
            }
        }
    }

    fun getNavigationUserForShuttle() = viewModelScope.launch {
        // Waits one second before signalling, so the coach mark appears after a pause rather than
        // as soon as the check passes.
        delay(1000)
        showShuttleCoachMarkLiveData.postAction()
    }

    suspend fun isShuttleCoachMarkVisited(): Boolean {
        return toggleNavigationUserStateUseCase.invoke(ToggleNavigationUserKeyEnum.SHUTTLE_HOME_COACHMARK.key)
    }

    fun markNavigationUserForShuttle() = viewModelScope.launch {
        // Passes true under the same key that isShuttleCoachMarkVisited reads.
        toggleNavigationUserStateUseCase.invoke(ToggleNavigationUserKeyEnum.SHUTTLE_HOME_COACHMARK.key, true)
    }

}
