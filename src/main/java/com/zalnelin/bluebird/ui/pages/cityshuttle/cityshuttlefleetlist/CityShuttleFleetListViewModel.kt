/*
 * Runs a shuttle schedule list screen by passing page, filter UI and schedule results from the
 * shuttle SDK feature objects into observable holders that the UI watches. Loading is a chain of
 * callbacks: initPage stores the param and applies the page, whose callback starts applyFilter,
 * whose callback starts getSchedule. That last step publishes the schedule container or shows a
 * toast. The class also tracks a one-time coach mark through a use case, keeps the round-trip seat
 * step as a state flow, and sends the screen event to two trackers at most once per instance.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlefleetlist

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilter
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.changeschedule.MSTChangeScheduleFeature
import com.belnolin.my.sdk.shuttle.feature.filteredit.MSTFilterEditFeature
import com.belnolin.my.sdk.shuttle.feature.schedule.MSTScheduleFeature
import com.belnolin.my.sdk.shuttle.feature.schedule.page.MSTSchedulePage
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleContainer.MSTScheduleContainerWidget
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterAndSort.MSTScheduleFilterAndSortWidget
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.cityshuttle.SelectSeatRoundTripState
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttleFleetListScreenEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CityShuttleFleetListViewModel constructor(private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase) :
    BaseViewModel() {
    /**
     * Set only by initPage, so reading it before that call throws.
     */
    lateinit var param: CityShuttleFleetListParam
    val page = ProLiveData<MSTSchedulePage?>(null)
    val displayFilterUI = ProLiveData<MSTScheduleFilterAndSortWidget?>(null)
    val schedule = ProLiveData<MSTScheduleContainerWidget?>(null)
    val onEmptyFleet = ActionLiveData()
    val showScheduleFilterCoachMarkLiveData = ActionLiveData()
    val filters = mutableListOf<MSTScheduleFilter>()
    var alreadyOpenDetail = -1
    private var isScreenLandingEventSent = false
    /**
     * Seat picking starts at the departure step.
     */
    private val _pickSeatState = MutableStateFlow(SelectSeatRoundTripState.DEPARTURE)
    val pickSeatState: StateFlow<SelectSeatRoundTripState> = _pickSeatState

    fun initPage(param: CityShuttleFleetListParam) = viewModelScope.launch {
        this@CityShuttleFleetListViewModel.param = param

        // applyFilter is handed to applyPage as a callback, so filter loading starts from within
        // the page step rather than directly here.
        MSTScheduleFeature.applyPage(param.scheduleListPage, page::set) { applyFilter() }
    }

    fun applyFilter() = viewModelScope.launch {
        // getSchedule is passed as the callback, which makes the schedule fetch the next link
        // after the filter UI is applied.
        MSTScheduleFeature.applyFilterUI(displayFilterUI::set, { getSchedule() }, page::set)
    }

    fun getSchedule() = viewModelScope.launch {
        // Only the schedule result and the toast get real handlers; the other three callbacks are
        // no-ops.
        MSTScheduleFeature.getSchedule(
            {},
            {},
            schedule::set,
            ::showToast,
            {}
        )
    }

    fun setPickSeatState(state: SelectSeatRoundTripState) = viewModelScope.launch {
        // A StateFlow conflates equal values, so emitting the current state again does not notify
        // collectors.
        _pickSeatState.emit(state)
    }

    //region schedule filter coachMark
    fun checkNavigationUserForScheduleFilter() = viewModelScope.launch {
        // This waits for the use case lookup and starts the delayed coach mark only if it has not
        // been marked as visited.
        if (!isScheduleFilterCoachMarkVisited()) {
            getNavigationUserForScheduleFilter()
        }
    }

    fun getNavigationUserForScheduleFilter() = viewModelScope.launch {
        // The one-second wait runs in its own coroutine, so the caller is not held while the coach
        // mark is pending.
        delay(1000)
        showScheduleFilterCoachMarkLiveData.postAction()
    }

    suspend fun isScheduleFilterCoachMarkVisited() =
        toggleNavigationUserStateUseCase.invoke(key = ToggleNavigationUserKeyEnum.SHUTTLE_SCHEDULE_LIST_COACHMARK.key)

    fun markNavigationUserForScheduleFilter() = viewModelScope.launch {
        // With markAsVisited set to true, later calls to checkNavigationUserForScheduleFilter skip
        // the coach mark.
        toggleNavigationUserStateUseCase.invoke(
            key = ToggleNavigationUserKeyEnum.SHUTTLE_SCHEDULE_LIST_COACHMARK.key,
            markAsVisited = true
        )
    }
    //endregion

    //region change schedule
    fun onBottomSheetCancelled() = viewModelScope.launch {
        MSTChangeScheduleFeature.onBottomSheetCancelled()
    }
    //endregion

    //region tracking and analytics
    private var eventHelper: TrackingEventHelper? = null

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun trackShuttleScheduleScreenEvent(isLanding: Boolean) {
        // The flag makes this one-shot per ViewModel, so later calls send nothing whatever
        // isLanding is.
        if (!isScreenLandingEventSent) {
            isScreenLandingEventSent = true
            // The flag is already set when eventHelper is null, so in that case no event is ever
            // sent. The user id becomes an empty string when no user is present.
            eventHelper?.shuttleFleetListScreenEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), sessionId = "", hasAvailabilitySchedule = isLanding)
            )
            eventHelper?.shuttleFleetListScreenEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), sessionId = "", hasAvailabilitySchedule = isLanding)
            )
        }
    }
    //endregion

    fun initTempFilterEdit() {
        // This is fire-and-forget, so the function returns before filter editing has finished
        // initialising.
        viewModelScope.launch { MSTFilterEditFeature.initFilterEdit() }
    }
}
