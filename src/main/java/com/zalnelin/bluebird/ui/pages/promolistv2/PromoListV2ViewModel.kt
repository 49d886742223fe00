/*
 * Drives the promo list page: it loads the user's promos and subscriptions for the current
 * pre-order, merges a separately fetched "for you" list into them, validates typed or picked codes
 * and subscriptions against the trip, and writes the chosen promo or subscription back into shared
 * order state. Trip data is read from the PreOrder and PromoListV2FleetUtil holders on every
 * access, while page inputs come from the PromoListV2Param given to initParam; when that param is
 * null, methods fall back to empty lists and zeros. promoItems is the one list that getData,
 * getPromoForYou and addPromoItems all edit, and the four position fields tell the page which
 * range changed. Results reach the page through live-data fields, and failures go to the inherited
 * genericErrorLiveData and networkErrorLiveData. Tracking calls do nothing until
 * setTrackingEventHelper has been called.
 */
package com.zalnelin.bluebird.ui.pages.promolistv2

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.models.PromotionCodeWithValidation
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.promo.models.PromoListV2FleetHolder
import com.zalnelin.bluebird.data.promo.models.PromoV2
import com.zalnelin.bluebird.data.promo.request.PromoPaymentMethod
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse
import com.zalnelin.bluebird.data.promo.response.PromotionDiscountDetail
import com.zalnelin.bluebird.data.promo.response.PromotionDiscountResponse
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.subscription.response.SubscriptionDiscountResponse
import com.zalnelin.bluebird.domain.promo.GetJoinedPromoListV2PageUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoExplorationNativeDisplayUseCase
import com.zalnelin.bluebird.domain.promo.GetPromoListV2UseCase
import com.zalnelin.bluebird.domain.promo.ValidatePromoCodeUseCase
import com.zalnelin.bluebird.domain.promo.ValidatePromoDiscountUseCase
import com.zalnelin.bluebird.domain.promo.mapper.toPromoList
import com.zalnelin.bluebird.domain.promo.mapper.toPromoPaymentMethodList
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionDiscountUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.openPromoOrderDetailPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.openPromoOrderPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.openPromoPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.openSubscriptionDetailOrderPageEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.usePromoOrderPageEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Each use case is called from exactly one method: the joined page from getData, the plain list
 * from getPromoForYou, discount validation from validatePromoStrikethrough, code validation from
 * validatePromo, subscription discount from validateSubscription and the native display ids from
 * getPromoExplorationIds.
 */
class PromoListV2ViewModel(
    private val getJoinedPromoListV2PageUseCase: GetJoinedPromoListV2PageUseCase,
    private val validatePromoDiscountUseCase: ValidatePromoDiscountUseCase,
    private val getSubscriptionDiscountUseCase: GetSubscriptionDiscountUseCase,
    private val validatePromoCodeUseCase: ValidatePromoCodeUseCase,
    private val getPromoExplorationNativeDisplayUseCase: GetPromoExplorationNativeDisplayUseCase,
    private val getPromoListV2UseCase: GetPromoListV2UseCase
) : BaseViewModel() {
    /**
     * Read through PreOrder.get() on each access rather than held in a field, so every method
     * reads the order state at the moment it runs.
     */
    val preOrder: PreOrder
        get() = PreOrder.get()

    /**
     * Read through PromoListV2FleetUtil.get() on each access; its allFleetList is the pool that
     * updateServiceType and createDestinationPromoDiscardDiscount search, and that getData and
     * getPromoForYou send for the EZPAY category.
     */
    val promoListV2FleetHolder: PromoListV2FleetHolder
        get() = PromoListV2FleetUtil.get()

    /**
     * Null when the pre-order carries no promo state; the applied checks below then return false
     * and the lookups return null.
     */
    val promoCodeWithValidation: PromotionCodeWithValidation?
        get() = preOrder.promotionCodeWithValidation

    /**
     * Set only by initParam; many reads below use ?. with orZero or orEmpty, so a missing param
     * turns into service id 0, empty payment lists and empty strings.
     */
    private var param: PromoListV2Param? = null

    /**
     * The list the page shows, edited in place by getData, getPromoForYou and addPromoItems; only
     * this class can reassign it, but callers can still read the current contents.
     */
    var promoItems = mutableListOf<PromoV2>()
        private set
    /**
     * Receives promoItems itself after each fetch or merge, so what observers get is the same list
     * these methods keep editing.
     */
    val promoItemsLiveData = PostLiveData<MutableList<PromoV2>>()
    /**
     * Posted by checkAppliedBefore only when an item matching the applied promo or subscription is
     * found in promoItems.
     */
    val promoItemUsedLiveData = PostLiveData<PromoV2?>()
    val validatePromoStrikethroughLiveData = PostLiveData<PromotionDiscountResponse>()
    val validatePromoLiveData = PostLiveData<PromoV2>()
    val validateSubscriptionLiveData = PostLiveData<List<SubscriptionDiscountResponse>>()
    val errorValidatePromoByPayment = ProLiveData<PaymentMethod?>(null)
    val promoIdsNativeDisplayLiveData = PostLiveData<List<NativeDisplayUnit>>()
    /**
     * Fired in place of a generic error when a validation fails while isInsertManually is true, so
     * a manually typed code gets its own error handling on the page.
     */
    val errorInsertManuallyLiveData = ActionLiveData()

    /**
     * Set by the caller before a validation; every failure branch of validatePromoStrikethrough
     * and validatePromo resets it through resetInsertManually, while a valid result leaves it
     * unchanged.
     */
    var isInsertManually: Boolean = false
    var lastPromoCodeInputted: String? = null
    /**
     * Stay at -1 until addPromoItems sets them; start and end are inclusive indexes into
     * promoItems for the enabled block, and the disable pair below covers the appended disabled
     * block.
     */
    var startPromoEnableUpdatePosition: Int = -1
    var endPromoEnableUpdatePosition: Int = -1
    var startPromoDisableUpdatePosition: Int = -1
    var endPromoDisableUpdatePosition: Int = -1
    /**
     * Set to true only after a successful getPromoForYou merge; nothing in this class sets it back
     * to false.
     */
    var promoForYouTriggered: Boolean = false

    /**
     * Must run before getData, getPromoForYou, validateSubscription and the take helpers if their
     * param-based inputs are to be non-empty.
     */
    fun initParam(data: PromoListV2Param) {
        param = data
    }

    /**
     * Clears promoItems, gathers user, trip, fleet and payment inputs from the pre-order and
     * param, calls the joined page use case, then appends the result and posts the list; orderId
     * and subscriptionId are passed straight through to the use case.
     */
    fun getData(orderId: String, subscriptionId: String, language: String) {
        viewModelScope.launch {
            // Cleared at launch so a repeated call does not stack a second copy of the page onto
            // the old one.
            promoItems.clear()
            showLoadingWidget()
            // A scheduled order uses its scheduled date, which may be null; an immediate order
            // uses the current time.
            val pickupDate =
                if (preOrder.isScheduled) preOrder.scheduledTime?.date
                else Date()
            val calendar = Calendar.getInstance().apply {
                // Falls back to now when a scheduled order has no date, so the epoch below is
                // always computed from a real time.
                time = pickupDate ?: Date()
            }
            // Millis are read as micros here, so the value sent is in epoch seconds
            val usableEpoch = TimeUnit.MILLISECONDS.convert(calendar.timeInMillis, TimeUnit.MICROSECONDS)
            // Fleets are sent only for the EZPAY category; every other category sends an empty
            // list.
            val fleetsTemp = if (preOrder.category == CategoryEnum.EZPAY) {
                promoListV2FleetHolder.allFleetList.orEmpty()
            } else {
                listOf()
            }

            val user = UserUtil.getUser()
            // A missing user becomes empty id, phone and email rather than stopping the request.
            val userId = user?.takeUserId() ?: ""
            val userPhone = user?.phone ?: ""
            val userEmail = user?.email ?: ""
            // One service type id per fleet in the holder, with 0 for a fleet that has no service
            // type; the list order follows allFleetList.
            val validatedFleets = promoListV2FleetHolder.allFleetList.orEmpty().map { m ->
                m.serviceType?.id.orZero()
            }
            val bookingType = preOrder.takeBookingType()
            // For an EASYRIDE booking with a non-zero selected service id, the car type is looked
            // up from that id; otherwise, including when the selected id is 0 or param is null,
            // the pre-order bundle's car type is used, or an empty string.
            val carType = if (bookingType == OrderTypeEnum.EASYRIDE.value && param?.serviceTypeIdSelected.orZero() != 0) {
                CarTypeEnum.getProductByServiceId(param?.serviceTypeIdSelected.orZero()).carType
            } else {
                preOrder.serviceTypeBundle?.carType.orEmpty()
            }
            val serviceTypeIdEzPaySelected = param?.serviceTypeIdSelected.orZero()
            val paymentTypeSelected = param?.paymentTypeSelected?.type.orEmpty()
            val paymentIdentifierSelected = param?.paymentTypeSelected?.identifier.orEmpty()
            val dropOffLatitude = preOrder.dropOffPlaceModel?.takeCoordinate()?.latitude
            val dropOffLongitude = preOrder.dropOffPlaceModel?.takeCoordinate()?.longitude
            val pickupLatitude = preOrder.pickupPlaceModel?.takeCoordinate()?.latitude.orZero()
            val pickupLongitude = preOrder.pickupPlaceModel?.takeCoordinate()?.longitude.orZero()
            // Only the EASYRIDE value is rewritten, to "easy_ride"; any other booking type string
            // is sent as it is.
            val valueBookingType = if (bookingType == OrderTypeEnum.EASYRIDE.value) {
                "easy_ride"
            } else bookingType
            val currentMinFares = param?.currentMinFare.orZero()
            val paymentMethodList = param?.paymentTypeList.orEmpty()

            // Arguments are positional, so their order must match the use case's parameter list
            // exactly; swapping two values of the same type compiles without error.
            val result = getJoinedPromoListV2PageUseCase.invoke(
                userId,
                userPhone,
                userEmail,
                validatedFleets,
                orderId,
                subscriptionId,
                carType,
                serviceTypeIdEzPaySelected,
                paymentTypeSelected,
                paymentIdentifierSelected,
                usableEpoch,
                dropOffLatitude,
                dropOffLongitude,
                pickupLatitude,
                pickupLongitude,
                valueBookingType,
                currentMinFares,
                fleetsTemp,
                paymentMethodList,
                language
            ).toMutableList()
            hideLoadingWidget()
            // The use-case call suspends, so other coroutines such as getPromoForYou can add items
            // meanwhile; any local item whose code matches a fetched one is removed so the fetched
            // copy replaces it instead of appearing twice.
            promoItems.removeAll { local ->
                result.any { execute ->
                    local.code == execute.code
                }
            }
            promoItems.addAll(result)
            // Posts after the merge, so observers see both the fetched page and anything
            // getPromoForYou added while the request was running.
            this@PromoListV2ViewModel.promoItemsLiveData.postValue(promoItems)
        }
    }

    /**
     * Fetches a second promo list for a given service id and optional code list, splits it into
     * enabled and disabled items, and merges them into promoItems next to the disabled items that
     * are already there.
     */
    fun getPromoForYou(serviceId: Int?, promoCodes: List<String>?) {
        // Computed before launching, so the category and fleet list are the ones present at call
        // time.
        val fleetsTemp = if (preOrder.category == CategoryEnum.EZPAY) {
            promoListV2FleetHolder.allFleetList.orEmpty()
        } else {
            listOf()
        }
        viewModelScope.launch {
            val usablePaymentTypeList = param?.paymentTypeList.orEmpty()
            // A null serviceId falls back to the pre-order bundle's service type id, and then to
            // 0.
            val usableServiceTypeId = serviceId ?: preOrder.serviceTypeBundle?.serviceType?.id.orZero()
            val result = getPromoListV2UseCase(
                usablePaymentTypeList,
                fleetsTemp,
                usableServiceTypeId,
                promoCodes
            )
            // Only a success changes anything; server, network and unknown errors leave
            // promoItems, the positions and promoForYouTriggered as they were and post nothing.
            if (result is NetworkResponse.Success) {
                val response = result.body.data
                // Both lists are tagged with the current campaignId; the disable flag set here is
                // what the searches below use to find the disabled section.
                val validPromos = response?.promoValid.toPromoList(
                    isDisable = false,
                    campaignId = campaignId
                )
                val invalidPromos = response?.promoInvalid.toPromoList(
                    isDisable = true,
                    campaignId = campaignId
                )
                // Drops local items whose code appears in either fetched list, so re-fetching
                // replaces entries instead of duplicating them.
                promoItems.removeAll { local ->
                    (validPromos + invalidPromos).any { execute ->
                        local.code == execute.code
                    }
                }
                // Both searches run on the list after the duplicates are removed, so the indexes
                // are valid insertion points for addPromoItems.
                val firstDisableWithOrderId = promoItems.withIndex().firstOrNull { execute ->
                    val item = execute.value
                    item.isDisable.orFalse() && item.subscriptionOrderId.orZero() != 0L
                }
                val firstDisableWithoutOrderId = promoItems.withIndex().firstOrNull { execute ->
                    val item = execute.value
                    item.isDisable.orFalse() && item.subscriptionOrderId.orZero() == 0L
                }
                // The first disabled item with a subscription order id takes precedence: for [A,
                // B(disabled, subs 9), C(disabled)], valid items go in at index 1; with no
                // disabled subscription the first other disabled item is used, and with none at
                // all they are appended.
                if (firstDisableWithOrderId != null) {
                    addPromoItems(firstDisableWithOrderId.index, validPromos, invalidPromos)
                } else if (firstDisableWithoutOrderId != null) {
                    addPromoItems(firstDisableWithoutOrderId.index, validPromos, invalidPromos)
                } else {
                    addPromoItems(null, validPromos, invalidPromos)
                }
                // Set before posting, so an observer reacting to the post already reads the flag
                // as true.
                promoForYouTriggered = true
                promoItemsLiveData.postValue(promoItems)
            }
        }
    }

    /**
     * Validates a code against the current trip and payment, and on a valid answer posts the
     * discount response with the code stamped into it; errorNotValid is the message shown when the
     * server answers but marks the code invalid.
     */
    fun validatePromoStrikethrough(code: String, language: String, errorNotValid: String) {
        // Without a pickup coordinate it returns at once: no request is made, no loading is shown
        // and isInsertManually is not reset.
        val pickupCoordinate = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: return
        val dropOffCoordinate = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        val identifier = paymentMethod?.takeIdentifier().orEmpty()
        val promoPaymentMethod = PromoPaymentMethod(
            name = paymentMethod?.type.orEmpty(),
            ePaymentToken = identifier
        )
        // Only a scheduled order with a date sends a pickup time, as epoch seconds; an immediate
        // order sends null here, unlike getData, which sends the current time.
        val epochPickupTime =
            if (preOrder.isScheduled) preOrder.scheduledTime?.date?.let {
                val calendar = Calendar.getInstance().apply { time = it }
                TimeUnit.MILLISECONDS.convert(calendar.timeInMillis, TimeUnit.MICROSECONDS)
            } else null
        // Shown before the coroutine starts and hidden after the when block, so every response
        // branch ends with the loading widget hidden.
        showLoadingWidget(true)
        viewModelScope.launch {
            // The payment channel list comes from the param, while the selected payment name and
            // token come from the pre-order's current payment method.
            val paymentTypeToApply = param?.paymentTypeList.orEmpty().toPromoPaymentMethodList()
            val serviceTypeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero()
            val fleetId = preOrder.serviceTypeBundle?.carId.orEmpty()
            val carType = preOrder.serviceTypeBundle?.carType.orEmpty()
            val category = preOrder.category?.value.orEmpty()
            val rentHour = preOrder.rentHour
            when (val result = validatePromoDiscountUseCase(
                destinationLatitude = dropOffCoordinate?.latitude.orZero(),
                destinationLongitude = dropOffCoordinate?.longitude.orZero(),
                mobileNumber = identifier,
                paymentMethod = promoPaymentMethod.name,
                pickupLatitude = pickupCoordinate.latitude,
                pickupLongitude = pickupCoordinate.longitude,
                pickupTime = epochPickupTime,
                promoCode = code,
                bookingType = preOrder.takeBookingType(),
                paymentChannel = paymentTypeToApply,
                languageCode = language,
                serviceTypeId = serviceTypeId,
                fleetId = fleetId,
                carType = carType,
                category = category,
                rentHour = rentHour
            )) {
                is NetworkResponse.Success -> {
                    // A success whose body has valid false is handled like a rejection, through
                    // the run block below.
                    result.body.takeIf { it.valid }?.let { data ->
                        data.data?.forEach { it.code = code }
                        data.codeUsed = code
                        validatePromoStrikethroughLiveData.postValue(data)
                    } ?: run {
                        // A rejected manual entry fires errorInsertManuallyLiveData; a rejected
                        // list pick shows a generic error instead.
                        if (isInsertManually) {
                            errorInsertManuallyLiveData.postAction()
                        } else {
                            // The error is built with code "200" and the caller's errorNotValid
                            // text, because the request itself succeeded and the server body
                            // carries no error to show.
                            genericErrorLiveData.value = result.body.let {
                                GenericErrorResponse(
                                    errorCode = "200",
                                    message = errorNotValid
                                )
                            }
                        }
                        // Reset only on rejection and errors; a valid result keeps the flag, so
                        // the next validation sees the same value unless the caller changes it.
                        resetInsertManually()
                    }
                }
                is NetworkResponse.ServerError -> {
                    if (isInsertManually) {
                        errorInsertManuallyLiveData.postAction()
                    } else {
                        genericErrorLiveData.value = result.body
                    }
                    resetInsertManually()
                }
                is NetworkResponse.NetworkError -> {
                    // A network failure always goes to networkErrorLiveData, whether the code was
                    // entered manually or not.
                    networkErrorLiveData.value = result.error
                    resetInsertManually()
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                    resetInsertManually()
                }
            }
            hideLoadingWidget()
        }
    }

    /**
     * Validates a code through the code-validation use case and, when valid, posts a PromoV2 that
     * carries only that code; errorNotValid is the message for a rejected code.
     */
    fun validatePromo(code: String, errorNotValid: String, serviceTypeId: Int?) {
        // Unlike validatePromoStrikethrough there is no early return: a missing pickup or drop-off
        // is sent as latitude and longitude 0.
        val pickupCoordinate = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()
        val dropOffCoordinate = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()

        // The car type starts from the pre-order's car number; a non-null serviceTypeId replaces
        // it only when its lookup gives a non-null car type, so an id with no car type keeps the
        // car-number result.
        var usedCarType = ProductEnum.getProductByCarNumber(preOrder.carNumber.orEmpty()).carType
        if (serviceTypeId != null) {
            usedCarType = CarTypeEnum.getProductByServiceId(serviceTypeId).carType ?: usedCarType
        }

        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        val epochPickupTime =
            if (preOrder.isScheduled) preOrder.scheduledTime?.date?.let {
                val calendar = Calendar.getInstance().apply { time = it }
                TimeUnit.MILLISECONDS.convert(calendar.timeInMillis, TimeUnit.MICROSECONDS)
            } else null
        // The request's service type id always comes from the pre-order bundle; the serviceTypeId
        // parameter only affects the car type chosen above.
        val typeId = preOrder.serviceTypeBundle?.serviceType?.id.orZero()
        showLoadingWidget(true)
        viewModelScope.launch {
            val mobileNumber = paymentMethod?.takeIdentifier().orEmpty()

            when (val result = validatePromoCodeUseCase(
                carType = usedCarType,
                destinationLatitude = dropOffCoordinate?.latitude.orZero(),
                destinationLongitude = dropOffCoordinate?.longitude.orZero(),
                mobileNumber = mobileNumber,
                paymentMethod = paymentMethod?.type.orEmpty(),
                pickupLatitude = pickupCoordinate?.latitude.orZero(),
                pickupLongitude = pickupCoordinate?.longitude.orZero(),
                pickupTime = epochPickupTime,
                promoCode = code,
                serviceTypeId = typeId,
                rentHour = preOrder.rentHour
            )) {
                is NetworkResponse.Success -> {
                    // The posted item holds the code alone, with no titles, descriptions or
                    // subscription id.
                    result.body.takeIf { it.valid }?.let {
                        validatePromoLiveData.postValue(
                            PromoV2(
                            code = code
                        )
                        )
                    } ?: run {
                        if (isInsertManually) {
                            errorInsertManuallyLiveData.postAction()
                        } else {
                            genericErrorLiveData.value = result.body.let {
                                GenericErrorResponse(
                                    errorCode = "200",
                                    message = errorNotValid
                                )
                            }
                        }
                        resetInsertManually()
                    }
                }

                is NetworkResponse.ServerError -> {
                    if (isInsertManually) {
                        errorInsertManuallyLiveData.postAction()
                    } else {
                        genericErrorLiveData.value = result.body
                    }
                    resetInsertManually()
                }

                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = result.error
                    resetInsertManually()
                }

                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                    resetInsertManually()
                }
            }
            hideLoadingWidget()
        }
    }

    /**
     * Finds the promoItems entry matching the promo or subscription recorded in the pre-order and
     * posts it; nothing is posted when no promo is recorded or no entry matches.
     */
    fun checkAppliedBefore() {
        val promoUsed = promoCodeWithValidation?.promoUsed ?: return
        // An applied subscription is checked first and matched by subscription order id; an
        // applied promo is matched by code; both checks also require eligibility through
        // checkingIsSubscriptionApplied and checkingIsPromoApplied.
        val itemUsed = when {
            checkingIsSubscriptionApplied() && promoUsed.subscriptionOrderId != null -> {
                promoItems.firstOrNull { local ->
                    local.subscriptionOrderId != null && local.subscriptionOrderId == promoUsed.subscriptionOrderId
                }
            }

            checkingIsPromoApplied() && !promoUsed.code.isNullOrEmpty() -> {
                promoItems.firstOrNull { local ->
                    local.code == promoUsed.code
                }
            }

            else -> {
                null
            }
        }
        if (itemUsed != null) promoItemUsedLiveData.postValue(itemUsed)
    }

    /**
     * Maps a payment choice back to an entry of the param's payment list and makes it the selected
     * method in both PreOrder and PaymentUtil; when nothing matches, or data is null and no entry
     * has an empty type, neither is changed.
     */
    fun updatePaymentMethod(data: PromoPaymentMethod?) {
        val usablePaymentMethodList = param?.paymentTypeList.orEmpty()
        // Credit cards can have several entries of the same type, so the token is matched first
        // and the first card of that type is the fallback; other types are matched by type alone.
        val paymentMethodEnum = if (data?.name == PaymentMethodEnum.CC.type) {
            usablePaymentMethodList.firstOrNull { local ->
                local.type == data?.name && local.identifier == data?.ePaymentToken.orEmpty()
            } ?: usablePaymentMethodList.firstOrNull { local ->
                local.type == data?.name
            }
        } else {
            usablePaymentMethodList.firstOrNull { local ->
                local.type == data?.name.orEmpty()
            }
        }
        if (paymentMethodEnum != null) {
            PreOrder.updatePaymentMethod(paymentMethodEnum)
            PaymentUtil.setSelected(paymentMethodEnum)
        }
    }

    /**
     * Replaces the pre-order's service with the holder's fleet that has the same service id, car
     * type and package hour; a missing id counts as 0 and a missing car type as empty, but the
     * hours are compared as nullable values, so null matches only null.
     */
    fun updateServiceType(data: ServiceTypeBundle?) {
        val bundle = promoListV2FleetHolder.allFleetList.orEmpty().firstOrNull { local ->
            local.serviceType?.id.orZero() == data?.serviceType?.id.orZero()
                    && local.carType.orEmpty() == data?.carType.orEmpty()
                    && local.packageOption?.hour == data?.packageOption?.hour
        }
        if (bundle != null) {
            PreOrder.updateService(bundle)
        }
    }

    /**
     * Asks for the subscription discount that applies to disabledOrderId on the current trip;
     * EZPAY orders get a single PromoV2 through validatePromoLiveData, all other categories get
     * the whole discount list through validateSubscriptionLiveData.
     */
    fun validateSubscription(data: PromoListV2Param?, disabledOrderId: Long) {
        val epochPickupTime =
            if (preOrder.isScheduled) preOrder.scheduledTime?.date?.let {
                val calendar = Calendar.getInstance().apply { time = it }
                TimeUnit.MILLISECONDS.convert(calendar.timeInMillis, TimeUnit.MICROSECONDS)
            } else null
        // Returns before any request when there is no pickup coordinate; this method shows no
        // loading widget on any path.
        val pickupCoordinate = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng() ?: return
        val dropOffCoordinate = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        val originalBookingType = preOrder.takeBookingType()
        viewModelScope.launch {
            val paymentType = paymentMethod?.type.orEmpty()
            val paymentChannel = paymentMethod?.identifier.orEmpty()
            // EZPAY sends the param's EZPAY fleet content, other categories send its fleet content
            // built with isPreorderGoldenBird false; a null param sends an empty list either way.
            val fleets = if (isEZPayService) data?.contentFleetsForEzpay.orEmpty()
            else data?.toContentFleets(isPreorderGoldenBird = false).orEmpty()
            val fleetListHashing = data?.fleetListHashing.orEmpty()
            val levelCode = paymentMethod?.display.orEmpty()
            // The booking code is always sent empty from this method.
            val bookingCode = ""
            val destinationLatitude = dropOffCoordinate?.latitude.orZero()
            val destinationLongitude = dropOffCoordinate?.longitude.orZero()
            val subsOrderId = disabledOrderId
            // Epoch seconds as text for a scheduled order with a date, otherwise null.
            val time = epochPickupTime?.toString()
            // The selected service id is sent only for EZPAY; other categories send null.
            val serviceId = if (isEZPayService) data?.serviceTypeIdSelected else null
            val updatedBookingType = originalBookingType

            when (val result = getSubscriptionDiscountUseCase(
                paymentType,
                pickupCoordinate.latitude,
                pickupCoordinate.longitude,
                paymentChannel,
                updatedBookingType,
                fleets,
                fleetListHashing,
                bookingCode,
                destinationLatitude,
                destinationLongitude,
                subsOrderId,
                time,
                levelCode,
                serviceId
            )) {
                is NetworkResponse.Success -> {
                    if (isEZPayService) {
                        val res = result.body.data?.firstOrNull()
                        // Only the first entry is used, and only when its service type id equals
                        // the selected one, for example 3 and 3; a mismatch or an empty list posts
                        // nothing and raises no error.
                        if (res != null && res.serviceTypeId.toInt() == data?.serviceTypeIdSelected.orZero()) {
                            // The description fills both title and description fields in both
                            // languages, and subscriptionOrderId marks the item as a subscription
                            // for the applied checks.
                            validatePromoLiveData.postValue(
                                PromoV2(
                                    code = res.code,
                                    descriptionEn = res.description,
                                    descriptionId = res.description,
                                    titleEn = res.description,
                                    titleId = res.description,
                                    subscriptionOrderId = res.subsOrderId
                                )
                            )
                        }
                    } else {
                        validateSubscriptionLiveData.postValue(result.body.data)
                    }
                }

                is NetworkResponse.ServerError -> {
                    // Errors here go straight to the shared error streams; isInsertManually is
                    // neither read nor reset by this method.
                    genericErrorLiveData.value = result.body
                }

                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = result.error
                }

                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }

    /**
     * Waits two seconds before asking for the native display units; if the ViewModel is cleared
     * during the wait, viewModelScope is cancelled and nothing is posted.
     */
    fun getPromoExplorationIds() {
        viewModelScope.launch {
            delay(2000)
            promoIdsNativeDisplayLiveData.postValue(getPromoExplorationNativeDisplayUseCase())
        }
    }

    /**
     * Called after each failed validation so the next error is handled as a list pick unless the
     * caller sets the flag again.
     */
    fun resetInsertManually() {
        isInsertManually = false
    }

    /**
     * Stores a promo code for later use in the shared PromoUtils and SubscriptionUtils state,
     * clearing any stored subscription so that only the promo remains.
     */
    fun copyLastTechPromo(
        promoCode: String,
        data: PromoLocationDataResponse? = null,
        pickup: MPLData? = null,
        dropOff: MPLData? = null,
        mandatoryType: Int = 0
    ) {
        SubscriptionUtils.clearSubscription()
        // 3: pickup and drop-off, 1: pickup only, 2: drop-off only, 0: none
        val finalMandatoryType = if (mandatoryType == 0) {
            // A non-zero mandatoryType is kept as given; only 0 is derived, for example a pickup
            // with no drop-off gives 1.
            if (pickup != null && dropOff != null) {
                3
            } else if (dropOff == null && pickup != null) {
                1
            } else if (pickup == null && dropOff != null) {
                2
            } else {
                0
            }
        } else mandatoryType
        // Cleared before the new fields are written, so earlier location data does not survive
        // when data is null.
        PromoUtils.clearPromo()
        data?.let { PromoUtils.promoLocation = it }
        PromoUtils.promoLocationMandatoryType = finalMandatoryType
        PromoUtils.promoCode = promoCode
        // Marks the stored code as not taken from a copy action.
        PromoUtils.setPromoCopiedOrNot(promoFromCopied = false)
    }

    /**
     * The reverse of copyLastTechPromo: clears any stored promo, then stores the subscription with
     * an empty code and auto-apply off.
     */
    fun copyLastTechSubscription(
        orderId: Long,
        subsDescription: String,
        subsTitleId: String,
        subsTitleEn: String
    ) {
        PromoUtils.clearPromo()
        SubscriptionUtils.setSubscription(
            subscriptionOrderId = orderId,
            subscriptionDescription = subsDescription,
            subscriptionCode = "",
            subscriptionAutoApplied = false,
            subscriptionTitleId = subsTitleId,
            subscriptionTitleEn = subsTitleEn
        )
    }

    /**
     * Clears both stored states, so neither a promo nor a subscription remains afterwards.
     */
    fun dicardPromoOrSubs() {
        PromoUtils.clearPromo()
        SubscriptionUtils.clearSubscription()
    }

    /**
     * Records the picked item as the pre-order's applied promo state, with the notification flag
     * on; passing null stores an empty code, no subscription and a null promoUsed.
     */
    fun updatePromo(item: PromoV2?) {
        val isSubsChanged = item?.subscriptionOrderId != null
        val lastSubsOrderId: Long? = item?.subscriptionOrderId
        // A subscription stores an empty code with its order id, for example subscriptionOrderId
        // 42 gives code "" and subsOrderId 42; a promo stores its code with subsOrderId 0.
        val lastPromoCode: String? =
            item?.takeIf { it.subscriptionOrderId == null }?.code.orEmpty()
        PreOrder.updatePromoCodeWithValidation(
            PromotionCodeWithValidation(
                code = lastPromoCode.orEmpty(),
                isPromoSubsApplied = isSubsChanged,
                subsCode = "",
                subsOrderId = lastSubsOrderId.orZero(),
                promoUsed = item,
                isShowingNotif = true
            )
        )
    }

    /**
     * Has no effect when the pre-order holds no promo state.
     */
    fun updateIsShowingNotif(show: Boolean) {
        promoCodeWithValidation?.isShowingNotif = show
    }

    /**
     * Same lookup as checkAppliedBefore, but over the given list, and it returns the match instead
     * of posting it.
     */
    fun getPromoOrSubsAppliedAvailable(items: List<PromoV2>): PromoV2? {
        return if (checkingIsSubscriptionApplied() && promoCodeWithValidation?.promoUsed?.subscriptionOrderId != null) {
            items.firstOrNull { local ->
                local.subscriptionOrderId == promoCodeWithValidation?.promoUsed?.subscriptionOrderId
            }
        } else if (checkingIsPromoApplied() && !promoCodeWithValidation?.promoUsed?.code.isNullOrEmpty()) {
            items.firstOrNull { local ->
                local.code == promoCodeWithValidation?.promoUsed?.code
            }
        } else {
            null
        }
    }

    /**
     * Id 0 returns the caller's allServiceText; ids 1 to 7 map to display names as listed, and any
     * other id gives an empty string.
     */
    fun getServiceTypeName(serviceTypeId: Int, allServiceText: String): String {
        return when (serviceTypeId) {
            0 -> allServiceText
            1, 5 -> ProductEnum.BLUEBIRD.displayName
            2, 6 -> ProductEnum.SILVERBIRD.displayName
            3 -> ProductEnum.BLUEBIRD_KIRIM.displayName
            4, 7 -> ProductEnum.GOLDENBIRD.displayName
            else -> ""
        }
    }

    /**
     * Joins names in plain prose, for example ["A", "B", "C"] gives "A, B & C" and ["A", "B"]
     * gives "A & B".
     */
    fun showServiceType(data: List<String>): String {
        return when (data.size) {
            0 -> ""
            1 -> data.first()
            2 -> data.joinToString(separator = " & ")
            else -> "${data.dropLast(1).joinToString(separator = ", ")} & ${data.last()}"
        }
    }

    /**
     * Builds the discount detail for the current fare: an eligible applied promo converts itself
     * through toPromotionDiscountDetail, and every other case, including a null result from that
     * conversion, falls back to createCurrentPromo with the current fare and payment.
     */
    fun getCurrentPromoDiscount(
        currentFare: ServiceTypeBundle?,
        localize: String,
        data: PromoListV2Param?
    ): PromotionDiscountDetail {
        return if (promoCodeWithValidation?.promoUsed != null) {
            // The payment name comes from the pre-order's payment data, while the token comes from
            // the selected payment in the data argument.
            val used = if (promoCodeWithValidation?.promoUsed?.isEligibleToApply.orFalse()) {
                val identifier = data?.paymentTypeSelected?.identifier
                promoCodeWithValidation?.promoUsed?.toPromotionDiscountDetail(
                    localize = localize,
                    serviceTypeBundle = currentFare,
                    epaymentToken = identifier,
                    paymentTypeCurrent = PromoPaymentMethod(
                        name = preOrder.toPaymentOrderData().type,
                        ePaymentToken = data?.paymentTypeSelected?.identifier
                    )
                )
            } else {
                val identifier = data?.paymentTypeSelected?.identifier
                createCurrentPromo(
                    currentFare, identifier,
                    PromoPaymentMethod(
                        name = preOrder.toPaymentOrderData().type,
                        ePaymentToken = data?.paymentTypeSelected?.identifier
                    )
                )
            }
            // Catches a null from toPromotionDiscountDetail, so the method always returns a
            // non-null detail.
            used ?: run {
                val identifier = data?.paymentTypeSelected?.identifier
                createCurrentPromo(
                    currentFare, identifier,
                    PromoPaymentMethod(
                        name = preOrder.toPaymentOrderData().type,
                        ePaymentToken = data?.paymentTypeSelected?.identifier
                    )
                )
            }
        } else {
            val identifier = data?.paymentTypeSelected?.identifier
            createCurrentPromo(
                currentFare, identifier,
                PromoPaymentMethod(
                    name = preOrder.toPaymentOrderData().type,
                    ePaymentToken = data?.paymentTypeSelected?.identifier
                )
            )
        }
    }

    /**
     * Empty unless an eligible non-subscription promo with a code is applied.
     */
    val promoCodeApplied: String get() {
        return if (checkingIsPromoApplied()) {
            promoCodeWithValidation?.promoUsed?.code.orEmpty()
        } else {
            ""
        }
    }

    /**
     * Returns the recorded subscription order id without checking eligibility, unlike
     * checkingIsSubscriptionApplied.
     */
    val subscriptionApplied: Long? get() {
        return promoCodeWithValidation?.promoUsed?.subscriptionOrderId
    }

    /**
     * Any item with a subscription order id is labelled as a subscription; a null item gets the
     * promo label.
     */
    fun gettingPromoOrSubsText(item: PromoV2?): Int {
        return if (item?.subscriptionOrderId != null) {
            R.string.promo_subs_text
        } else {
            R.string.promo_promo_text
        }
    }

    /**
     * Builds a detail that carries the fare's own estimates with no promo applied; a null fare
     * gives zeros, empty strings and a null rent hour.
     */
    fun createCurrentPromo(
        currentFare: ServiceTypeBundle?,
        paymentIdentifier: String?,
        paymentMethod: PromoPaymentMethod
    ): PromotionDiscountDetail {
        val estimationMax = currentFare?.fare?.estimationMax.orZero()
        val estimationMin = currentFare?.fare?.estimationMin.orZero()
        val fixed = currentFare?.fare?.fixed.orZero()
        val serviceTypeId = currentFare?.serviceType?.id.orZero().toLong()
        val currentPaymentIdentifier = paymentIdentifier.orEmpty()
        val carType = currentFare?.carType.orEmpty()
        val rentHour = currentFare?.packageOption?.hour
        // Arguments are positional, so their order must match the PromotionDiscountDetail
        // constructor.
        return PromotionDiscountDetail(
            "",
            estimationMin,
            estimationMax,
            fixed,
            serviceTypeId,
            carType,
            "",
            null,
            rentHour,
            paymentMethod,
            currentPaymentIdentifier,
            currentFare
        )
    }

    val isEZPayService: Boolean get() {
        return preOrder.category == CategoryEnum.EZPAY
    }

    /**
     * True only for a recorded promo with a non-empty code, no subscription order id and
     * eligibility; a null isEligibleToApply counts as false.
     */
    fun checkingIsPromoApplied(): Boolean {
        val promoUsed = promoCodeWithValidation?.promoUsed ?: return false
        return if (promoUsed.code.isNullOrEmpty())
            false
        else {
            promoUsed.subscriptionOrderId == null && promoUsed.isEligibleToApply.orFalse()
        }
    }

    /**
     * Same rule as checkingIsPromoApplied but with a subscription order id present, so for a given
     * promoUsed at most one of the two can be true.
     */
    fun checkingIsSubscriptionApplied(): Boolean {
        val promoUsed = promoCodeWithValidation?.promoUsed ?: return false
        return if (promoUsed.code.isNullOrEmpty())
            false
        else {
            promoUsed.subscriptionOrderId != null && promoUsed.isEligibleToApply.orFalse()
        }
    }

    fun checkingIsDropOffAvailable(): Boolean {
        return preOrder.dropOffPlaceModel != null
    }

    /**
     * False when there is no promo state or no validation result.
     */
    val isPromoAppliedValidate: Boolean get() {
        return promoCodeWithValidation?.resultValidatePromo?.isValid.orFalse()
    }

    /**
     * Builds a no-discount detail for the fleet matching the selected service and car type, and
     * for RENT the rent hour as well, with its discount fields cleared and the amounts set to
     * zero.
     */
    fun createDestinationPromoDiscardDiscount(param: PromoListV2Param?): PromotionDiscountDetail {
        // The parameter named param hides the field, but takeServiceTypeIdSelected and takeCarType
        // still read the field; only the payment data below comes from the parameter.
        val matchedFare = promoListV2FleetHolder.allFleetList.let {
            val result = it.orEmpty().firstOrNull { local ->
                if (isRentService) {
                    local.serviceType?.id == takeServiceTypeIdSelected()
                            && local.carType == takeCarType()
                            && local.packageOption?.hour == takeRentHour()
                } else {
                    local.serviceType?.id == takeServiceTypeIdSelected()
                            && local.carType == takeCarType()
                }
            }
            result
        }?.clone()?.apply {
            // Cleared on the object returned by clone(); when no fleet matches, matchedFare is
            // null and the detail carries id 0 and an empty car type.
            fare?.descriptionDiscount = null
            fare?.estimationMinDiscount = null
            fare?.estimationMaxDiscount = null
            fare?.fixedDiscount = null
        }
        // Arguments are positional, in the same constructor order as createCurrentPromo.
        return PromotionDiscountDetail(
            "",
            0.0,
            0.0,
            0.0,
            matchedFare?.serviceType?.id?.toLong().orZero(),
            matchedFare?.carType.orEmpty(),
            null,
            null,
            matchedFare?.packageOption?.hour,
            PromoPaymentMethod(
                name = preOrder.toPaymentOrderData().type,
                ePaymentToken = param?.paymentTypeSelected?.identifier
            ),
            param?.paymentTypeSelected?.identifier,
            matchedFare
        )
    }

    val isRentService: Boolean get() {
        return preOrder.category == CategoryEnum.RENT
    }

    /**
     * For EZPAY a subscription is available only once a car number is set; other categories always
     * return true.
     */
    fun checkEZPaySubsEnable(): Boolean {
        return if (preOrder.category == CategoryEnum.EZPAY) {
            (preOrder.carNumber.orEmpty()).isNotEmpty()
        } else {
            true
        }
    }

    /**
     * RENT reads the pre-order bundle, while every other category reads the param's selection,
     * which is 0 when param is null.
     */
    fun takeServiceTypeIdSelected(): Int {
        return if (preOrder.category == CategoryEnum.RENT) {
            preOrder.serviceTypeBundle?.serviceType?.id.orZero()
        } else {
            param?.serviceTypeIdSelected.orZero()
        }
    }

    /**
     * Same category split as takeServiceTypeIdSelected, with an empty string as the fallback.
     */
    fun takeCarType(): String {
        return if (preOrder.category == CategoryEnum.RENT) {
            preOrder.serviceTypeBundle?.carType.orEmpty()
        } else {
            param?.carType.orEmpty()
        }
    }

    fun takeRentHour(): Int {
        return preOrder.rentHour
    }

    /**
     * Returns a title and description resource pair for the change dialog; the first matching
     * branch wins, so isDiscard overrides every other flag.
     */
    fun gettingTextComparison(
        isDiscard: Boolean,
        isPromo: Boolean,
        isPayment: Boolean,
        isServiceType: Boolean
    ): MutableList<Int?> {
        // After the discard branch, every promo combination and both payment-without-promo
        // combinations are covered, so the isServiceType branch is reached only with no promo and
        // no payment change; all three false gives [null, null].
        return when {
            isDiscard -> {
                // The discard texts differ only by whether an eligible subscription is currently
                // applied.
                val title = if (checkingIsSubscriptionApplied())
                    R.string.promo_change_discard_subs_title
                else
                    R.string.promo_change_discard_title
                val description =
                    if (checkingIsSubscriptionApplied()) R.string.promo_change_discard_subs_description
                    else R.string.promo_change_discard_description
                mutableListOf(
                    title,
                    description
                )
            }

            isPromo && isPayment && isServiceType -> {
                mutableListOf(
                    R.string.promo_change_promo_and_service_type_and_payment_title,
                    R.string.promo_change_promo_and_service_type_and_payment_description
                )
            }

            isPromo && isPayment && !isServiceType -> {
                mutableListOf(
                    R.string.promo_change_promo_and_payment_title,
                    R.string.promo_change_promo_and_payment_description
                )
            }

            isPromo && !isPayment && isServiceType -> {
                mutableListOf(
                    R.string.promo_change_promo_and_service_type_title,
                    R.string.promo_change_promo_and_service_type_description
                )
            }

            isPromo && !isPayment && !isServiceType -> {
                mutableListOf(
                    R.string.promo_change_promo_title,
                    R.string.promo_change_promo_description
                )
            }

            !isPromo && isPayment && !isServiceType -> {
                mutableListOf(
                    R.string.promo_change_payment_title,
                    R.string.promo_change_payment_description
                )
            }

            !isPromo && isPayment && isServiceType -> {
                mutableListOf(
                    R.string.promo_change_payment_and_service_type_title,
                    R.string.promo_change_payment_and_service_type_description
                )
            }

            isServiceType -> {
                mutableListOf(
                    R.string.promo_change_service_type_title,
                    R.string.promo_change_service_type_description
                )
            }

            else -> mutableListOf(null, null)
        }
    }

    /**
     * Inserts the valid items at selectedPromoIndex, or appends them when it is null, then appends
     * the invalid items at the end, recording the changed ranges in the four position fields.
     */
    fun addPromoItems(
        selectedPromoIndex: Int?,
        promoValidList: List<PromoV2>,
        promoInvalidList: List<PromoV2>
    ) {
        // An empty list leaves its position pair with the values from an earlier call, or -1 if
        // none.
        if (promoValidList.isNotEmpty()) {
            if (selectedPromoIndex != null) {
                promoItems.addAll(selectedPromoIndex, promoValidList)
                this.startPromoEnableUpdatePosition = selectedPromoIndex
                // Inclusive range: index 3 with two valid items gives start 3 and end 4.
                this.endPromoEnableUpdatePosition = (selectedPromoIndex + promoValidList.size.coerceAtLeast(1)) - 1
            } else {
                promoItems.addAll(promoValidList)
                // Start 0 makes the page rebuild the whole list instead of updating a range.
                this.startPromoEnableUpdatePosition = 0
                this.endPromoEnableUpdatePosition = promoValidList.size.coerceAtLeast(1) - 1
            }
        }

        if (promoInvalidList.isNotEmpty()) {
            promoItems.addAll(promoInvalidList)
            // Computed after the append, so the disabled block is the tail: with 10 items after
            // adding 4 invalid ones, start is 6 and end is 9.
            this.startPromoDisableUpdatePosition = promoItems.size.coerceAtLeast(1) - promoInvalidList.size.coerceAtLeast(1)
            this.endPromoDisableUpdatePosition = promoItems.size.coerceAtLeast(1) - 1
        }
    }

    /**
     * Null until setTrackingEventHelper is called; every track method checks it and sends nothing
     * while it is null.
     */
    private var eventHelper: TrackingEventHelper? = null
    /**
     * Set from outside this class and attached to each promo that getPromoForYou builds, so it
     * must be set before that call for the tag to appear.
     */
    var campaignId: String? = null
    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayViewedEvent(unitId: String) {
        eventHelper?.let { event ->
            event.nativeDisplayViewedCTEvent(
                unitId
            )
        }
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.let { event ->
            event.nativeDisplayClickedCTEvent(
                unitId
            )
        }
    }

    /**
     * Sends the same page-open event once for each of three tracker types: the first two with
     * user, timestamp, car type, category and service id, the third with default TrackingParams.
     */
    fun trackOpenPromoOrderPage() {
        eventHelper?.let { event ->
            event.openPromoOrderPageEvent(
                trackingType = TrackerTypeEnum.CLEVERTAP,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss")
                        .orEmpty(),
                    carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    category = preOrder.category?.value.orEmpty(),
                    serviceTypeId = takeServiceTypeId().toString()
                )
            )
        }
        eventHelper?.let { event ->
            event.openPromoOrderPageEvent(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss")
                        .orEmpty(),
                    carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    category = preOrder.category?.value.orEmpty(),
                    serviceTypeId = takeServiceTypeId().toString()
                )
            )
        }
        eventHelper?.let { event ->
            event.openPromoOrderPageEvent(
                trackingType = TrackerTypeEnum.SMARTECH,
                param = TrackingParams()
            )
        }
    }

    /**
     * RENT reports the pre-order's serviceTypeIdEZPay, and every other category reports the
     * bundle's service type id, or 0.
     */
    fun takeServiceTypeId(): Int {
        return if (preOrder.category == CategoryEnum.RENT) {
            preOrder.serviceTypeIdEZPay
        } else {
            preOrder.serviceTypeBundle?.serviceType?.id.orZero()
        }
    }

    /**
     * Sends the event for a single tracker type, unlike the order-page and detail-page methods.
     */
    fun trackOpenPromoPage() {
        eventHelper?.let { event ->
            event.openPromoPageEvent(
                trackingType = TrackerTypeEnum.CLEVERTAP,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    category = preOrder.category?.value.orEmpty(),
                    serviceTypeId = takeServiceTypeId().toString()
                )
            )
        }
    }

    fun trackOpenPromoDetailPage(promoCode: String) {
        eventHelper?.let { event ->
            event.openPromoOrderDetailPageEvent(
                trackingType = TrackerTypeEnum.CLEVERTAP,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    promotionCode = promoCode,
                    carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    category = preOrder.category?.value.orEmpty(),
                    serviceTypeId = takeServiceTypeId().toString()
                )
            )
        }

        eventHelper?.let { event ->
            event.openPromoOrderDetailPageEvent(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    promotionCode = promoCode,
                    carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    category = preOrder.category?.value.orEmpty(),
                    serviceTypeId = takeServiceTypeId().toString()
                )
            )
        }
    }

    /**
     * Sends the subscription detail event twice, once per tracker type, with the order part taken
     * out of the subscription code as the promotion code.
     */
    fun trackOpenSubscriptionDetailOrderPage(promoCode: String) {
        val customerId = UserUtil.getUser()?.userId.orEmpty()
        // Splits on either "SUBS_" or the user id and takes the second piece, for example
        // "SUBS_123" gives "123"; an empty user id is ruled out first because an empty delimiter
        // would match at every position.
        val subsOrderId = if (customerId.isEmpty()
            || promoCode.isEmpty()
            || !promoCode.contains("SUBS_")
        ) promoCode
        else promoCode.split("SUBS_", customerId)[1]

        eventHelper?.let { event ->
            event.openSubscriptionDetailOrderPageEvent(
                trackingType = TrackerTypeEnum.CLEVERTAP,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss")
                        .orEmpty(),
                    promotionCode = subsOrderId
                )
            )
        }
        eventHelper?.let { event ->
            event.openSubscriptionDetailOrderPageEvent(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss")
                        .orEmpty(),
                    promotionCode = subsOrderId
                )
            )
        }
    }

    /**
     * Works out the service id the same way as takeServiceTypeId, then sends the use-promo event
     * for two tracker types with identical params.
     */
    fun trackUsePromoClicked() {
        val serviceTypeId = if (preOrder.category == CategoryEnum.RENT) {
            preOrder.serviceTypeIdEZPay
        } else {
            preOrder.serviceTypeBundle?.serviceType?.id.orZero()
        }
        eventHelper?.let { event ->
            event.usePromoOrderPageEvent(
                trackingType = TrackerTypeEnum.CLEVERTAP,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    category = preOrder.category?.value.orEmpty(),
                    serviceTypeId = serviceTypeId.toString()
                )
            )
        }
        eventHelper?.let { event ->
            event.usePromoOrderPageEvent(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                param = TrackingParams(
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                    category = preOrder.category?.value.orEmpty(),
                    serviceTypeId = serviceTypeId.toString()
                )
            )
        }
    }

    /**
     * True for every change-dialog description from gettingTextComparison except the two discard
     * descriptions, and false for any other resource id.
     */
    fun isNeedAnotherText(anotherText: Int): Boolean {
        return anotherText == R.string.promo_change_promo_and_service_type_and_payment_description
                || anotherText == R.string.promo_change_promo_and_payment_description
                || anotherText == R.string.promo_change_promo_and_service_type_description
                || anotherText == R.string.promo_change_promo_description
                || anotherText == R.string.promo_change_payment_description
                || anotherText == R.string.promo_change_payment_and_service_type_description
                || anotherText == R.string.promo_change_service_type_description
    }
}
