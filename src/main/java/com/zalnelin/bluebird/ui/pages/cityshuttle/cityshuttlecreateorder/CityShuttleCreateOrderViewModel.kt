/*
 * Every screen state is a ProLiveData that starts at null. Each is filled by passing its set
 * method as a callback into MSTCreateOrderFeature, so the feature decides which one fires.
 * initPage and createOrder each launch in viewModelScope and return the Job, so work still running
 * stops when the ViewModel is cleared. The two tracking methods send the same event to each
 * tracker type in their list, with the order id and the signed-in user's id.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecreateorder

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.createorder.MSTCreateOrderFeature
import com.belnolin.my.sdk.shuttle.feature.createorder.page.MSTCreateOrderPage
import com.belnolin.my.sdk.shuttle.feature.createorder.result.MSTCreateOrderSuccessResult
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttleOrderCancelEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttleOrderCreatedScreenEvent
import kotlinx.coroutines.launch

/**
 * Waiting page of a city shuttle order: shows the page, then the disabled cancel button, and the
 * fragment starts createOrder once that button arrives. Each outcome of the order call is posted
 * to its own LiveData, which the fragment turns into a result for the payment page or the order
 * detail page.
 */
class CityShuttleCreateOrderViewModel : BaseViewModel() {

    /**
     * Assigned from outside; while it is null, the tracking methods send nothing.
     */
    var trackingEventHelper: TrackingEventHelper? = null

    /**
     * Starts at null, so an observer sees null before applyPage delivers the page.
     */
    internal val page = ProLiveData<MSTCreateOrderPage?>(null)
    val disableCancelButton = ProLiveData<MFDViewUI?>(null)
    val backAndShowToastError = ProLiveData<MFDToastUI?>(null)
    val backAndShowVoidOrderBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)
    val backAndShowExpiredBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)
    val openOrderDetailPage = ProLiveData<MSTCreateOrderSuccessResult?>(null)
    val backAndShowBlockDayPaymentBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)
    val backAndShowBlockServicePaymentBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)
    val backAndShowCreateOrderFailedBottomSheet = ProLiveData<MFDDialogBottomSheet?>(null)

    fun initPage() = viewModelScope.launch {
        // The page and the disabled cancel button come back through separate callbacks, so each
        // lands in its own LiveData.
        MSTCreateOrderFeature.applyPage(page::set, disableCancelButton::set)
    }

    fun createOrder() = viewModelScope.launch {
        // Each outcome has its own LiveData so the fragment can react to each one differently; the
        // empty company code case posts to the generic create-order-failed sheet.
        MSTCreateOrderFeature.createOrder(
            onErrorToast = backAndShowToastError::set,
            onSessionExpired = backAndShowExpiredBottomSheet::set,
            onVoidPayment = backAndShowVoidOrderBottomSheet::set,
            onBlockDay = backAndShowBlockDayPaymentBottomSheet::set,
            onBlockService = backAndShowBlockServicePaymentBottomSheet::set,
            onCompanyCodeEmpty = backAndShowCreateOrderFailedBottomSheet::set,
            onSuccess = openOrderDetailPage::set
        )
    }

    fun trackShuttleOrderCreatedScreentEvent(id: Long) {
        // The event goes to Google Analytics first, then CleverTap. With a null helper the loop
        // still runs but sends nothing.
        listOf(TrackerTypeEnum.GOOGLEANALYTICS, TrackerTypeEnum.CLEVERTAP).forEach {
            trackingEventHelper?.shuttleOrderCreatedScreenEvent(it, trackingParams(id))
        }
    }

    fun trackShuttleOrderCancelEvent(id: Long) {
        listOf(TrackerTypeEnum.GOOGLEANALYTICS, TrackerTypeEnum.CLEVERTAP).forEach {
            trackingEventHelper?.shuttleOrderCancelEvent(it, trackingParams(id))
        }
    }

    /**
     * A user who is not signed in gives an empty user id rather than null.
     */
    private fun trackingParams(id: Long) =
        TrackingParams(orderID = id, userId = UserUtil.getUser()?.userId.orEmpty())
}
