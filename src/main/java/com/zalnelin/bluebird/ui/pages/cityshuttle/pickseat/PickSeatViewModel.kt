/*
 * Runs the shuttle seat-picking screen. initPage stores the fragment's param and asks
 * MSTChooseSeatFeature to apply the page, publishing it to page and then loading the widget, which
 * toggles the loading indicator and ends in the widget, an expired-order bottom sheet or a toast.
 * pickSeatState tracks the round-trip leg, and tracking sends one event to two trackers.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.pickseat

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.shuttle.feature.chooseseat.MSTChooseSeatFeature
import com.belnolin.my.sdk.shuttle.feature.chooseseat.page.MSTChooseSeatPage
import com.belnolin.my.sdk.shuttle.feature.chooseseat.widget.chooseseat.MSTChooseSeatWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.cityshuttle.SelectSeatRoundTripState
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttlePickSeatEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PickSeatViewModel : BaseViewModel() {

    /**
     * Stays null until setTrackingEventHelper is called, and until then every tracking call does
     * nothing.
     */
    private var eventHelper: TrackingEventHelper? = null

    /**
     * Starts at DEPARTURE, and as a StateFlow it does not notify collectors again when the emitted
     * state equals the current one.
     */
    private val _pickSeatState: MutableStateFlow<SelectSeatRoundTripState?> =
        MutableStateFlow(SelectSeatRoundTripState.DEPARTURE)
    val pickSeatState: StateFlow<SelectSeatRoundTripState?> = _pickSeatState

    /**
     * Reading this before initPage has run throws UninitializedPropertyAccessException.
     */
    lateinit var param: PickSeatParam

    val page = ProLiveData<MSTChooseSeatPage?>(null)
    val widget = ProLiveData<MSTChooseSeatWidget?>(null)
    val showExpiredBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)

    /**
     * param is assigned before applyPage, so it is already set when the page callbacks run.
     */
    fun initPage(args: PickSeatFragmentArgs) = viewModelScope.launch {
        param = args.param
        MSTChooseSeatFeature.applyPage(
            param = args.param.chooseSeatPageParam,
            onPage = {
                page.set(it)
            },
            onDone = {
                getChooseSeatWidget()
            }
        )
    }

    /**
     * The success and expired callbacks cast their value, so a value of any other type throws
     * ClassCastException.
     */
    fun getChooseSeatWidget() = viewModelScope.launch {
        MSTChooseSeatFeature.getChooseSeatWidget(
            onStart = { showLoadingWidget() },
            onFinish = { hideLoadingWidget() },
            onSuccess = { widget.set(it as MSTChooseSeatWidget?) },
            onOrderExpired = { showExpiredBottomSheet.set(it as MFDDialogBottomSheet?) },
            onError = { showToast(it) }
        )
    }

    /**
     * The call runs in a coroutine, so this returns before onBackPage has finished.
     */
    fun clearDataPassenger() {
        viewModelScope.launch {
            MSTChooseSeatFeature.onBackPage()
        }
    }

    fun setPickSeatState(state: SelectSeatRoundTripState) {
        viewModelScope.launch {
            _pickSeatState.emit(state)
        }
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    /**
     * typePick goes to shuttleTotalSeat and indexPickSeat to shuttleAvailableSeat, so (2, 5) sends
     * total 2 and available 5. With no signed-in user, userId is sent as an empty string.
     */
    fun trackShuttlePickSeatScreenEvent(typePick: Int, indexPickSeat: Int) {
        eventHelper?.let {
            it.shuttlePickSeatEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    shuttleTotalSeat = typePick,
                    shuttleAvailableSeat = indexPickSeat
                )
            )
        }

        eventHelper?.let {
            it.shuttlePickSeatEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    shuttleTotalSeat = typePick,
                    shuttleAvailableSeat = indexPickSeat
                )
            )
        }
    }

}
