/*
 * ViewModel for a shuttle booking summary screen: every user action is handed to
 * MSTSummaryFeature, and its callbacks are turned into LiveData values the screen observes.
 * initPage publishes the page, loads the services section once the page is applied and refreshes
 * the summary widget when it finishes. Passenger edits and the toggle refresh the widget
 * afterwards so it shows the new state. onClickNext leads to one of four outcomes: session expiry,
 * order failure, payment, or the order detail page.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.ConfirmationPaymentPageParam
import com.belnolin.my.sdk.shuttle.feature.createorder.result.MSTCreateOrderSuccessResult
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.belnolin.my.sdk.shuttle.feature.summary.MSTSummaryFeature
import com.belnolin.my.sdk.shuttle.feature.summary.page.MSTSummaryPage
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerData
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summary.MSTSummaryWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices.MSTSummaryServicesWidget
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttleSummaryScreenEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CityShuttleConfirmationViewModel : BaseViewModel() {

    /**
     * Nullable so that both tracking calls do nothing until setTrackingEventHelper supplies a
     * helper.
     */
    private var eventHelper: TrackingEventHelper? = null

    val page = ProLiveData<MSTSummaryPage?>(null)
    val widget = ProLiveData<MSTSummaryWidget?>(null)
    val displaySummaryServicesWidget = ProLiveData<MSTSummaryServicesWidget?>(null)
    val showExpiredBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)
    val showErrorCreateOrderBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)
    private val showToastError = ProLiveData<String?>(null)
    val openConfirmationPayment = ProLiveData<ConfirmationPaymentPageParam?>(null)
    /**
     * Carries no payload; it only signals the screen to hide the services widget while a new
     * services request is running.
     */
    val hideSummaryServicesWidget = ActionLiveData()
    val openTncBottomSheet = ProLiveData<MSTRefundTncBottomSheet?>(null)
    val openOrderDetailPage = ProLiveData<MSTCreateOrderSuccessResult?>(null)

    /**
     * The three callbacks chain the loading: page first, then services once applied, then the
     * widget on finish. Each follow-up starts its own coroutine, so they do not block each other.
     * The screen event is tracked only after applyPage returns, and only if a helper was set
     * before then.
     */
    fun initPage(args: CityShuttleConfirmationFragmentArgs) = viewModelScope.launch {
        MSTSummaryFeature.applyPage(
            onPage = {
                page.set(it)
            },
            onApplied = {
                getSummaryServices()
            },
            onFinished = {
                refreshWidget()
            }
        )

        trackShuttleSummaryScreenEvent()
    }

    /**
     * onStart and onFinish are empty, so no loading indicator is shown here. An expired session
     * opens the expiry bottom sheet, and other errors go to the inherited showToast.
     */
    fun refreshWidget() = viewModelScope.launch {
        MSTSummaryFeature.getSummary(
            onStart = {},
            onFinish = {},
            onSuccess = { data ->
                widget.set(data)
            },
            onSessionExpired = { data ->
                showExpiredBottomSheet.set(data)
            },
            onError = { error ->
                showToast(error)
            }
        )
    }

    /**
     * Services failures are handled the same way as in refreshWidget: an expired session opens the
     * expiry sheet and any other error becomes a toast.
     */
    fun getSummaryServices() = viewModelScope.launch {
        MSTSummaryFeature.getSummaryServices(
            onStart = {},
            onFinish = {},
            onStarted = {
                hideSummaryServicesWidget.postAction()
            },
            onSuccess = { data ->
                displaySummaryServicesWidget.set(data)
            },
            onSessionExpired = { data ->
                showExpiredBottomSheet.set(data)
            },
            onError = { error ->
                showToast(error)
            }
        )
    }

    /**
     * Only this action drives the inherited loading flag, turning it on at start and off when
     * done. The payment route uses postValue while the other outcomes use set.
     */
    fun onClickNext() = viewModelScope.launch {
        MSTSummaryFeature.onClickNext(
            onStart = {
                loadingWidgetLiveData.setValue(true)
            },
            onDone = {
                loadingWidgetLiveData.setValue(false)
            },
            onSessionExpired = { data ->
                showExpiredBottomSheet.set(data)
            },
            onCreateFailed = { data ->
                showErrorCreateOrderBottomSheet.set(data)
            },
            onPaymentRequired = { data ->
                openConfirmationPayment.postValue(data)
            },
            onSuccess = { data ->
                openOrderDetailPage.set(data)
            }
        )
    }

    /**
     * Passenger number, salutation and name are copied from the passed data. The widget is
     * refreshed only after the feature reports done.
     */
    fun setPassengerDetail(passenger: MSTSummaryPassengerData) = viewModelScope.launch {
        MSTSummaryFeature.setPassengerDetail(
            passengerNumber = passenger.number,
            salutation = passenger.salutation,
            name = passenger.name,
            onDone = {
                refreshWidget()
            }
        )
    }

    /**
     * The widget is refreshed after the change so it shows whether the booking details are being
     * reused.
     */
    fun onFirstToggleClicked(checked: Boolean) = viewModelScope.launch {
        MSTSummaryFeature.setToggleSameAsBookingDetails(
            checked,
            onDone = {
                refreshWidget()
            }
        )
    }

    /**
     * onError is empty, so a failed request shows nothing and no bottom sheet opens.
     */
    fun getRefundPolicy() {
        viewModelScope.launch {
            MSTSummaryFeature.getBottomSheetTnC(
                onStart = {},
                onFinish = {},
                onSuccess = { data ->
                    openTncBottomSheet.set(data)
                },
                onError = {}
            )
        }
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        this.eventHelper = trackingEventHelper
    }

    /**
     * Sends the same screen event to two trackers. A missing user becomes an empty userId, and
     * serviceTypeName is always empty.
     */
    fun trackShuttleSummaryScreenEvent() {
        eventHelper?.shuttleSummaryScreenEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.userId ?: "",
                serviceTypeName = ""
            )
        )

        eventHelper?.shuttleSummaryScreenEvent(
            trackingType = TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.getUser()?.userId ?: "",
                serviceTypeName = ""
            )
        )
    }

}
