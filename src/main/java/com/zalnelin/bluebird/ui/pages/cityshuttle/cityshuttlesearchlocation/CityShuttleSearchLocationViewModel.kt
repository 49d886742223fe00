/*
 * Backs the city shuttle location search screen by delegating to MSTSearchAreaFeature and exposing
 * the results as live data. initPage fills `page` through a callback. searchDebounced waits out
 * typing pauses before running a search. Each search outcome rewrites `widgetData` and hides the
 * shimmer. Departure, arrival and swap actions are forwarded to the feature in viewModelScope.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlesearchlocation

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.feature.searcharea.MSTSearchAreaFeature
import com.belnolin.my.sdk.shuttle.feature.searcharea.page.MSTSearchAreaPage
import com.belnolin.my.sdk.shuttle.feature.searcharea.widget.area.MSTAreaWidget
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.location.models.SearchAreaSets
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.searcharea.SearchAreaWidgetParam
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.WidgetLiveData
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CityShuttleSearchLocationViewModel : BaseViewModel() {

    /**
     * Holds the pending debounce coroutine so that a newer keystroke can cancel it.
     */
    private var searchJob: Job? = null

    var page: ProLiveData<MSTSearchAreaPage?> = ProLiveData(null)
    var showShimmer: ProLiveData<Boolean> = ProLiveData(true)
    /**
     * Starts non-null, so the copy chains in the search callbacks have a value to copy from.
     */
    val widgetData = WidgetLiveData<SearchAreaWidgetParam?>(SearchAreaWidgetParam())

    fun initPage(param: CityShuttleSearchLocationParam) {
        viewModelScope.launch {
            // The feature delivers the page through page::set instead of returning it.
            MSTSearchAreaFeature.applyPage(param.searchAreaPageParam, page::set)
        }
    }

    fun searchDebounced(searchAreaSets: SearchAreaSets) {
        // If the tolerance is 300 ms, typing "a" and then "ab" 100 ms later cancels the first
        // wait, so only "ab" is searched.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(GlobalSettings.debounceToleranceInMillis)
            searchArea(searchAreaSets)
        }
    }

    private fun searchArea(sets: SearchAreaSets) {
        // This is a separate coroutine from searchJob, so cancelling searchJob after the delay has
        // ended does not stop this search.
        viewModelScope.launch {
            // The success and empty callbacks fill searchResult and clear
            // selectDepartureFirstWidget, while departure-first does the opposite, so only one of
            // them is shown.
            MSTSearchAreaFeature.searchArea(
                keyword = sets.keyword,
                areaType = sets.type,
                travelType = sets.travelType,
                showLoading = {
                    widgetData.loadingState()
                },
                showSuccess = { result ->
                    widgetData.value = widgetData.value?.copy(data = widgetData.value?.data?.copy(searchResult = result.data, selectDepartureFirstWidget = null))
                    showShimmer.set(false)
                },
                showEmpty = {
                    widgetData.value = widgetData.value?.copy(data = widgetData.value?.data?.copy(searchResult = listOf(), selectDepartureFirstWidget = null))
                    showShimmer.set(false)
                },
                showDepartureFirst = { widget ->
                    widgetData.value = widgetData.value?.copy(data = widgetData.value?.data?.copy(selectDepartureFirstWidget = widget, searchResult = listOf()))
                    showShimmer.set(false)
                },
                hideLoading = {
                    widgetData.idleState()
                    showShimmer.set(false)
                },
            )
        }
    }

    /**
     * Picks the setter by area type; a null area is ignored by both setters.
     */
    fun updateDepartureOrDestination(type: MSTAreaType, areaModel: MSTAreaWidget) {
        when (type) {
            MSTAreaType.DEPARTURE -> setDeparture(areaModel.data.area)
            MSTAreaType.ARRIVAL -> setArrival(areaModel.data.area)
        }
    }

    fun refreshSearchAreaType(isDeparture: Boolean) {
        viewModelScope.launch {
            // Only the area type changes; the results and widget already in the data are kept.
            widgetData.value = widgetData.value?.copy(data = widgetData.value?.data?.copy(
                    type = if (isDeparture) MSTAreaType.DEPARTURE else MSTAreaType.ARRIVAL))
        }
    }

    /**
     * Returns the launched Job; a null area still launches a coroutine that does nothing.
     */
    fun setDeparture(area: MSTArea?) = viewModelScope.launch {
        area?.let { MSTSearchAreaFeature.setDeparture(it) }
    }

    fun setArrival(area: MSTArea?) = viewModelScope.launch {
        area?.let { MSTSearchAreaFeature.setArrival(it) }
    }

    fun switchArea(type: MSTTravelType) = viewModelScope.launch {
        MSTSearchAreaFeature.switchArea(type)
    }
}
