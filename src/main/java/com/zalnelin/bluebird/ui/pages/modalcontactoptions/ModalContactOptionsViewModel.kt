/*
 * Drives a contact-options modal for an order. init chooses between a retryable error, GSM-only or
 * a pending eligibility check, and publishes the choice through uiState. The eligibility result
 * comes back through onVoipEligible, onVoipIneligible or onGsmOnly, and onEligibilityCheckConsumed
 * clears the pending event. getCallCenters works separately: it resolves the city for the pickup
 * point and writes a matching call-center number into callCenterPhone. The tracking methods send
 * analytics only after init has stored an event helper.
 */
package com.zalnelin.bluebird.ui.pages.modalcontactoptions

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.common.GetCallCentersMethodsUseCase
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.clickCSCall
import com.zalnelin.bluebird.utils.library.trackingevent.event.clickCellularCall
import com.zalnelin.bluebird.utils.library.trackingevent.event.clickInternetCall
import com.zalnelin.bluebird.utils.library.trackingevent.event.clickInternetCallOption

import id.bluebird.chat.model.Participants

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ModalContactOptionsViewModel(
    private val getAreaUseCase: GetAreaUseCase,
    private val getCallCentersMethodsUseCase: GetCallCentersMethodsUseCase
) : BaseViewModel() {

    /**
     * Starts at Loading, so collectors see a state before init runs. Each handler replaces the
     * state whole.
     */
    private val _uiState = MutableStateFlow<ContactOptionsState>(ContactOptionsState.Loading)
    val uiState: StateFlow<ContactOptionsState> = _uiState.asStateFlow()

    /**
     * Carries the order to check. Null means no check is pending, which is both the initial value
     * and what onEligibilityCheckConsumed restores.
     */
    private val _initiateEligibilityCheckEvent = ProLiveData<OrderDetail?>(null)
    val initiateEligibilityCheckEvent: LiveData<OrderDetail?> = _initiateEligibilityCheckEvent

    /**
     * Counts ineligible results for the lifetime of the view model. The shown code never resets
     * it.
     */
    private var retryCount = 0
    private val MAX_RETRIES = 1

    val callCenterPhone = ProLiveData("")
    var errorMessageVoIP = ProLiveData("")
    /**
     * Set by init. While it is null, every track method does nothing.
     */
    private var eventHelper: TrackingEventHelper? = null

    /**
     * Sets up the contact options state for the given order
     */
    fun init(order: OrderDetail, eventHelper: TrackingEventHelper) {
        this.eventHelper = eventHelper
        // RULE: externalOrderId is null -> treat as VoIP ineligible
        if (order.externalOrderId == null) {
            // Counts as a failed attempt, so the first such init shows the retryable error rather
            // than GSM.
            onVoipIneligible(order)
            return
        }

        // RULE: Expired trips -> Block to GSM
        val isExpired = isTripExpired(order)
        if (isExpired) {
            _uiState.value = ContactOptionsState.GsmOnly(order, true)
            return
        }

        // Loading is set again so that a repeat init after an Error shows Loading while the check
        // runs.
        _uiState.value = ContactOptionsState.Loading
        _initiateEligibilityCheckEvent.postValue(order)
    }

    /**
     * Switches the state to VoIP ready with the given chat participants
     */
    fun onVoipEligible(order: Order, participants: Participants) {
        _uiState.value = ContactOptionsState.VoIPReady(order, participants)
    }

    /**
     * Shows a retryable error until the retry limit is passed, then falls back to GSM only
     */
    fun onVoipIneligible(order: Order) {
        // With MAX_RETRIES at 1, the first call raises the count to 1 and shows the retryable
        // error. The second raises it to 2, which exceeds the limit, so the state drops to
        // GsmOnly.
        retryCount++
        if (retryCount <= MAX_RETRIES) {
            _uiState.value = ContactOptionsState.Error("Konten saat ini belum berhasil dimuat", true)
        } else {
            _uiState.value = ContactOptionsState.GsmOnly(order)
        }
    }

    /**
     * Switches the state to GSM only
     */
    fun onGsmOnly(order: Order) {
        _uiState.value = ContactOptionsState.GsmOnly(order)
    }

    /**
     * Resets the eligibility check event
     */
    fun onEligibilityCheckConsumed() {
        _initiateEligibilityCheckEvent.value = null
    }

    /**
     * True only when DateUtils.getRelativeTime returns false for the end and driver-call times and
     * isNullOrZero is false for endTime. An order without an end time is therefore never treated
     * as expired.
     */
    fun isTripExpired(detail: OrderDetail): Boolean {
        return !DateUtils.getRelativeTime(detail.endTime, detail.callDriverTime) &&
                !detail.endTime.isNullOrZero()
    }

    fun getCallCenters(
        order: Order,
        defaultCity: String = "Jakarta",
    ) {
        viewModelScope.launch {
            // Without a pickup coordinate the area lookup is skipped and defaultCity is used.
            val coordinate = order.takePickupCoordinate()

            val area = coordinate?.let { getArea(it, defaultCity) } ?: defaultCity

            val product = order.takeProduct()
            // Fallback number, used only if the call-center request fails. SILVERBIRD and
            // GOLDENBIRD override it, and any other product keeps this one.
            var contactCenterDefault = "(021) 5550100"
            when (product) {
                ProductEnum.SILVERBIRD -> {
                    contactCenterDefault = "(021) 5550101"
                }

                ProductEnum.GOLDENBIRD -> {
                    contactCenterDefault = "(021) 5550102"
                }

                else -> Unit
            }

            // A null productType becomes an empty string, which matches only a service whose name
            // is empty.
            getCallCenterPerArea(area, order.productType ?: "", contactCenterDefault)
        }
    }

    suspend fun getArea(coordinate: MPLCoordinate, defaultCity: String): String {
        val response = getAreaUseCase(coordinate)

        // Any non-success response, or a success without data or city, yields defaultCity.
        return when (response) {
            is NetworkResponse.Success -> {
                response.body.data?.city
            }

            else -> {
                null
            }
        } ?: defaultCity

    }

    fun getCallCenterPerArea(
        area: String,
        product: String,
        contactCenterDefault: String,
    ) {
        viewModelScope.launch {
            showLoadingWidget()
            val response = getCallCentersMethodsUseCase()

            when (response) {
                is NetworkResponse.Success -> {
                    // A null list and null entries are dropped, so the searches below see only
                    // real records.
                    val callCenters = response.body.data.orEmpty().filterNotNull()

                    // Both matches ignore case and take the first hit. For example, area "jakarta"
                    // matches an entry whose area is "JAKARTA".
                    val filterCallCentersByArea = callCenters.firstOrNull {
                        it.area.equals(area, true)
                    }

                    val filterCallCentersByProduct =
                        filterCallCentersByArea?.contactCenters?.firstOrNull {
                            it.service.equals(product, true)
                        }

                    // On success with no matching area, service or dial entry, the phone is set to
                    // an empty string, not to contactCenterDefault.
                    callCenterPhone.value = filterCallCentersByProduct?.dial?.firstOrNull() ?: ""
                }

                else -> {
                    callCenterPhone.value = contactCenterDefault
                }
            }
            // Runs after either branch, so the loading widget shown above is hidden again.
            hideLoadingWidget()
        }
    }

    /**
     * Each track method builds TrackingParams from the order id, the current user's id (null when
     * there is no user) and the device time, then sends it to Google Analytics through the stored
     * helper.
     */
    fun trackInternetCallOptionEvent(order: Order) {
        eventHelper?.let {
            it.clickInternetCallOption(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = order.takeOrderId(),
                    userId = UserUtil.getUser()?.takeUserId(),
                    deviceTime = NetworkUtil.getDeviceTime()
                )
            )
        }
    }

    /**
     * Also records the page the call was started from.
     */
    fun trackClickCSCallEvent(order: Order, page: String) {
        eventHelper?.let {
            it.clickCSCall(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = order.takeOrderId(),
                    userId = UserUtil.getUser()?.takeUserId(),
                    fromPage = page,
                    deviceTime = NetworkUtil.getDeviceTime()
                )
            )
        }
    }

    /**
     * Also reports errorMessageVoIP, sending an empty string when it holds null.
     */
    fun trackClickInternetCallEvent(order: Order) {
        eventHelper?.let {
            it.clickInternetCall(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = order.takeOrderId(),
                    userId = UserUtil.getUser()?.takeUserId(),
                    errorMessage = errorMessageVoIP.value ?: "",
                    deviceTime = NetworkUtil.getDeviceTime()
                )
            )
        }
    }

    /**
     * Sends the same parameters as the option event, under the cellular-call event.
     */
    fun trackClickCellularCallEvent(order: Order) {
        eventHelper?.let {
            it.clickCellularCall(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderID = order.takeOrderId(),
                    userId = UserUtil.getUser()?.takeUserId(),
                    deviceTime = NetworkUtil.getDeviceTime()
                )
            )
        }
    }
}
