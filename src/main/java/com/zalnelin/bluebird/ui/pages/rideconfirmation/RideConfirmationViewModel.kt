package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder
import com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet.MOROrderRestrictedByOutstandingBottomSheet
import com.zalnelin.bluebird.data.order.response.MinimumFareResponse
import android.content.Context
import android.location.Location
import android.os.Build
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastType
import com.belnolin.my.sdk.foundation.feature.fee.MFDFeeFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.belnolin.my.sdk.ride.confirmation.feature.MRDConfirmationFeature
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import com.belnolin.my.sdk.ride.order.domain.model.MRDFleetMarketing
import com.belnolin.my.sdk.ride.order.domain.model.MRDSelectedFleet
import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.SphericalUtil
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.location.models.MultipleRoute
import com.zalnelin.bluebird.data.location.models.ServiceArea
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.promo.models.PromoListV2FleetHolder
import com.zalnelin.bluebird.data.promo.request.RideAutoApplyRequest
import com.zalnelin.bluebird.data.promo.response.RideAutoApplyResponse
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle.PromoOrSubsApplied
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.domain.order.CreateOrderUseCase
import com.zalnelin.bluebird.domain.order.GetMinimumFareUseCase
import com.zalnelin.bluebird.domain.order.GetOngoingOrdersUseCase
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.domain.payment.CheckPaymentsByFleetUseCase
import com.zalnelin.bluebird.domain.promo.GetBannerCrossSellFleetListUseCase
import com.zalnelin.bluebird.domain.promo.GetRideAutoApplyUseCase
import com.zalnelin.bluebird.domain.servicetype.GetJoinedServiceTypeUseCase
import com.zalnelin.bluebird.domain.subscription.GetMySubscriptionsUseCase
import com.zalnelin.bluebird.domain.subscription.GetSubscriptionNativeDisplayUseCase
import com.zalnelin.bluebird.domain.sustainabilityfund.SustainabilityFundUseCase
import com.zalnelin.bluebird.domain.user.ToggleNavigationUserStateUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.widgets.ride.FleetSnackbarEvent
import com.zalnelin.bluebird.ui.widgets.ride.PriceTypeTab
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget.RideFleetListWidgetParam
import com.zalnelin.bluebird.ui.widgets.ride.fleetUniqueKey
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PreOrderUtil
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.PromoListV2FleetUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CarTypeEnum
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.InputCodeEnum
import com.zalnelin.bluebird.utils.constant.type.OrderEvent
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.ToggleNavigationUserKeyEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.findCorrespondingPaymentMethod
import com.zalnelin.bluebird.utils.extension.getBalance
import com.zalnelin.bluebird.utils.extension.isCC
import com.zalnelin.bluebird.utils.extension.isCCCorporate
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isEWallet
import com.zalnelin.bluebird.utils.extension.isEWalletLessThanMinimumFare
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.isTripVoucher
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletDisplayEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletWebPageStatusEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayClickedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.promoAppliedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationAddPromoClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationCrossSellClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationCrossSellEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationCrossSellSeenEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationEditDropOffEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationEditPickupEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationLanding2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationLanding3Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationOutstandingAlert
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationPaymentClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationPriceChangeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationPurposeClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationScheduleClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationSetScheduleEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationSwipeUpFleetListEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideHomeCrossSellBannerClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideHomeTryClickedCrossSellBannerEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideSelectFleetGroupTabEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideShowRouteClickedOkayAnywhereEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideShowRouteClickedOkayButtonEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideShowRouteInformationBottomSheetEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideShowRouteInformationTooltipEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.setScheduleTimeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionAppliedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.subscriptionCampaignEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.sustainabilityfund.SustainabilityFundState
import com.zalnelin.bluebird.utils.sustainabilityfund.isShowSustainabilityFund
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Holds screen state in two places: PreOrder, read with PreOrder.get() and written through its
 * update functions, is the draft order, and the LiveData fields here are what the UI renders. Most
 * methods write PreOrder first and then post a LiveData value or the inherited refresh action, so
 * the screen redraws from the stored order. Coroutines launched in viewModelScope without a
 * dispatcher run on the main thread, which is why they can use setValue; getFleetServiceList and
 * getDirections run on Dispatchers.IO and post their widget updates instead.
 */
class RideConfirmationViewModel(
    val context: Context,
    private val checkPaymentsByFleetUseCase: CheckPaymentsByFleetUseCase,
    private val getJoinedServiceTypeUseCase: GetJoinedServiceTypeUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val getAreaUseCase: GetAreaUseCase,
    val getTripUseCase: GetTripUseCase,
    private val getMinimumFareUseCase: GetMinimumFareUseCase,
    private val getOngoingOrdersUseCase: GetOngoingOrdersUseCase,
    private val validateTimezoneUseCase: ValidateTimezoneUseCase,
    private val getSubscriptionNativeDisplayUseCase: GetSubscriptionNativeDisplayUseCase,
    private val getRideAutoApplyUseCase: GetRideAutoApplyUseCase,
    val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase,
    val sustainabilityFundUseCase: SustainabilityFundUseCase,
    private val getBannerCrossSellFleetListUseCase: GetBannerCrossSellFleetListUseCase,
    private val getMySubscriptionsUseCase: GetMySubscriptionsUseCase
) : BaseViewModel() {
    /**
     * Records where the benefit now in use came from. With AUTO_APPLY, resolveActivePromoCode and
     * resolveActiveSubscriptionOrderId report none, so an auto-applied code is not sent back as if
     * the user had typed it; MANUAL is set whenever a promo or subscription comes in from the
     * user, a deep link or the Compose picker.
     */
    enum class AppliedBenefitSource {
        NONE,
        AUTO_APPLY,
        MANUAL
    }

    /**
     * Created on first access only, because it needs the context.
     */
    val myLocationLiveData: MyLocationLiveData by lazy {
        MyLocationLiveData(context)
    }

    var midPointOfBounds: LatLng? = null

    /**
     * Null until setTrackingEventHelper is called; each tracking method reaches it through a safe
     * call, so events raised before that are dropped without error.
     */
    private var eventHelper: TrackingEventHelper? = null

    /**
     * Set after the first landing event is tracked in validateBeforeUpdatePaymentMethodBody, so
     * later payment updates on the same screen do not track it again.
     */
    var isConfirmationLandingEventSent = false

    /**
     * Guards only the landing event for the SMARTECH tracker type; the GOOGLEANALYTICS landing
     * events in trackRideConfirmationLandingEvent are sent on every call.
     */
    var isSmartechLandingEventSent = false

    /**
     * Subscription order id chosen for the order; zero or less means none. Filled from a deep link
     * in ingestInboundBenefit, from the picker in applyComposeBenefit or from a resolved benefit
     * in applyBenefitToConfirmation, and read back through resolveActiveSubscriptionOrderId.
     */
    var subscriptionOrderId: Long = 0

    /**
     * Sent as ignoreUpsell in the validate-before-order request; upsellFleet resets it to false
     * once the user takes the offered fleet.
     */
    var isUpsellOffered = false

    /**
     * Sent as isUpsell on validation. upsellFleet sets it to true, and the upsell callback in
     * onConfirmationButtonClick clears it before opening the sheet, so only a confirmation made
     * right after taking the upsell reports it.
     */
    var isUpsell: Boolean = false

    var polyline: Polyline? = null

    val myInitialLocationLiveData = MediatorLiveData<Any>()

    val animateButtonOrder = PostLiveData<Boolean?>()

    /**
     * Pending step of the order-button animation loop; while it is active,
     * actionToAnimateButtonOrder does not start a second loop.
     */
    private var animationJob: Job? = null

    private val showModalTimezoneInfo = MutableLiveData<Any>()

    val showTripPurposeModal: ActionLiveData = ActionLiveData()

    val showFlightNumberModal = ActionLiveData()

    val openFlightNumberBottomSheet = ActionLiveData()

    val showToolTipModal = ProLiveData<Int?>(null)

    val fleetServiceNotFound: ActionLiveData = ActionLiveData()

    val reInitializePage = ActionLiveData()

    val hasActiveOrderLiveData = PostLiveData<Int>()

    val nextCreateOrderLiveData = PostLiveData<Boolean?>()

    val showConnectionNotAvailableModal = ActionLiveData()

    private val showInvalidTimeZoneModal = ActionLiveData()

    val showUnavailableService = PostLiveData<String?>()

    val showErrorServerBusyLiveData = PostLiveData<String>()

    val showInsufficientBalanceLiveData = ActionLiveData()

    val showEwalletNoDestinationLiveData = ActionLiveData()

    val showCorporateInsufficientLiveData = ActionLiveData()

    /**
     * Seeded from PreOrder once at construction, blank when the draft has no purpose;
     * updateTripPurpose keeps both in step afterwards.
     */
    val tripPurpose = ProLiveData(PreOrder.get().tripPurpose ?: "")

    val paymentMethod = ProLiveData(PreOrder.paymentMethod)

    /**
     * Computed while the object is built, from paymentMethod.value. Kotlin runs property
     * initializers in the order they are written, so this field must stay below paymentMethod;
     * placed above it, the call would read an unset field and throw. refreshPage recomputes it
     * after payment or purpose changes.
     */
    private val tripPurposeRequired = ProLiveData(isTripPurposeRequired())

    private val carNumber = ProLiveData(PreOrder.get().carNumber ?: "")

    /**
     * Recomputed by recomputePaymentWarning; starts false until the first payment or selection
     * update.
     */
    val showPaymentWarning = ProLiveData(false)

    /**
     * Both pre-auth flags feed hasPaymentFailedPreAuth, which also requires the selected method to
     * be the one recorded as failed.
     */
    val isPreAuthFailed = ProLiveData(false)

    val isPreAuthGBNowFailed = ProLiveData(false)

    // ==================================================================================================
    // ==============================------ LIVEDATA RIDE FLEET LIST
    // ------===================================================================
    // ==================================================================================================
    val fleetListWidgetParam = ProLiveData(
        RideFleetListWidget.RideFleetListWidgetParam(
            fleetList = PreOrder.get().fleetOptions ?: emptyList(),
            isSystemNow = true,
            isLoading = PreOrder.get().dropOffPlaceModel == null,
            isCloseButton = true,
            isDisplayAttachment = true,
            activeTab = PreOrder.get().serviceTypeBundle?.let {
                // The let gives null when the draft has no service bundle, so the list then first
                // opens on the METERED tab; with a bundle it opens on the tab that bundle belongs
                // to. Loading starts true while there is no drop-off yet.
                PriceTypeTab.forItem(it)
            } ?: PriceTypeTab.METERED,
            isDisplayHeader = true,
            selectedFleetIds = PreOrder.get().serviceTypeBundle?.let { serviceTypeBundle ->
                setOf(serviceTypeBundle.fleetUniqueKey())
            } ?: emptySet()
        )
    )

    // ==================================================================================================
    // ==============================------ LIVEDATA ========================================================
    // ==================================================================================================
    val createOrderImageLiveData = ProLiveData<String?>(null)

    /**
     * Buffered so trySend from the non-suspending toggles and from the IO reload does not wait;
     * trySend fails only when the buffer is full. receiveAsFlow hands each event to a single
     * collector once, and events sent while nobody collects wait in the buffer instead of being
     * replayed later.
     */
    private val _fleetSnackbarEvent = Channel<FleetSnackbarEvent>(Channel.BUFFERED)

    val fleetSnackbarEvent: Flow<FleetSnackbarEvent> = _fleetSnackbarEvent.receiveAsFlow()

    /**
     * isFormComplete blocks the order while the selected method's identifier equals this method's
     * identifier, unless the selected type is cash.
     */
    val maxOrderPaymentMethod = MutableLiveData<PaymentMethod?>()

    val isBottomInformationLoading = ProLiveData(false)

    /**
     * True from the start of a resolveBenefits request until it finishes or is cancelled through
     * cancelResolveBenefit; isFormComplete returns false meanwhile.
     */
    val isResolveBenefitLoading = ProLiveData(false)

    // ==============================------ LIVEDATA ========================================================
    val showConfirmationPage = ActionLiveData()

    val pickupMarker = PostLiveData<MPLData>()

    val dropOffMarker = PostLiveData<MPLData>()

    val floatingOrderLocationWidget = ActionLiveData()

    /**
     * Holds the first route of the fleet passed to getDirections, or null to clear it.
     */
    var drawRouteLiveData = ProLiveData<MultipleRoute?>(null)

    var paymentMethods = MutableLiveData<List<PaymentMethod>>()

    var selectedPaymentMethodNone = MutableLiveData<Boolean>()

    /**
     * Label of the benefit to show on the page; null hides it. Written by
     * syncAppliedBenefitFromSelection, applyBenefitToConfirmation, showAvailableBenefit and the
     * clearing paths.
     */
    var appliedBenefitLiveData = MutableLiveData<RideAppliedBenefit?>()

    val sendOrderConfirmationEvent = ActionLiveData()

    val minimumFareOrderLiveData = PostLiveData<MinimumFareResponse>()

    val onInvalidPromoForCash = ActionLiveData()

    /**
     * Posts only the snackbar type; the text is read from messageSnackbar, which showingSnackbar
     * fills before posting.
     */
    val snackbarShowingTypeLiveData = PostLiveData<SnackBarEnum?>()

    var crossSellBannerLiveData = PostLiveData<List<NativeDisplayUnit>>()

    val fleetlistInitialLiveData = ActionLiveData()

    var subscriptionIdsNativeDisplayLiveData = PostLiveData<List<NativeDisplayUnit>>()

    var hasAvailableSubscriptionLiveData = ActionLiveData()

    val is4DigitsPaymentMethodDisplay = MutableLiveData<Boolean>().apply { value = false }

    var markers: MutableList<Marker> = ArrayList()

    /**
     * Fleets picked in the Compose benefit screen, consumed by the next getFleetServiceList:
     * returned fleets with the same service type id and car type that are not greyed out become
     * the selection, and the list is emptied whether or not any matched.
     */
    var pendingComposeFleets: List<MPRRideSelectedFleet> = emptyList()

    /**
     * Promo code set by the user or an inbound source; blank means none. resolveActivePromoCode
     * hides it while the source is AUTO_APPLY.
     */
    private var activePromoCode: String = ""

    /**
     * Auto-apply requests only run while this is true. A manual benefit in resolveBenefits,
     * resetPromo, ingestInboundBenefit and applyComposeBenefit turn it off, and
     * applyBenefitToConfirmation sets it from how the benefit was resolved.
     */
    var isAutoApplyActive = true

    var crossSellBannerItems: MutableList<NativeDisplayUnit> = emptyList<NativeDisplayUnit>().toMutableList()

    private var appliedBenefitSource = AppliedBenefitSource.NONE

    val isSustainabilityFundShow = ProLiveData(false)

    val isSustainabilityFundActive = ProLiveData(false)

    val showSustainabilityFundCoachMarkLiveData = ActionLiveData()

    val restrictedByOutstandingLiveData = PostLiveData<MOROrderRestrictedByOutstandingBottomSheet>()

    val scheduleOfferData = PostLiveData<MRDValidateBeforeOrder.ScheduleOffer>()

    val openPriceChangesLiveData = PostLiveData<MRDValidateBeforeOrder.PriceChanges>()

    private var firstInitPage = true

    /**
     * True until the first fleet reload completes; on that first load the active tab is taken from
     * the selected fleet instead of the tab already open.
     */
    private var isFirstFleetLoad = true

    /**
     * Remembers the pickup that was in place before a pickup change made through set-on-map; it is
     * written only while it is still null.
     */
    var oldDropOff: MPLData? = null

    /**
     * Selection before the last updateSelectedFleet call, compared with the new fleet to decide
     * updateFleet.
     */
    private var lastServiceType: ServiceTypeBundle? = null

    /**
     * Sustainability fee for the selected fleet and payment type, zero when the fee call returns
     * nothing. renderSustainabilityFund shows the row and checks the coach mark only when it is
     * above zero.
     */
    var feeSustainabilityFund: Double = 0.0

    private var isDeleteSchedule = false

    /**
     * Both distance flags are copied from the last fleet response, false when it leaves them
     * unset.
     */
    var isDisplayProhibitionDistance = false

    var isDisplayWarningDistance = false

    /**
     * Text and type of the pending ride snackbar. The UI receives only the type through
     * snackbarShowingTypeLiveData, so this must be written before the type is posted;
     * emitBenefitToast also reuses its text for subscription toasts.
     */
    var messageSnackbar: MessageSnackbar? = null

    /**
     * Toast from the Compose picker, shown instead of the default applied message by
     * emitBenefitToast or by showPendingComposeToast; applyBenefitsToPreOrder clears it when it
     * finishes, so it lives for one resolution only.
     */
    var pendingComposeToast: MPRRideValidationToast? = null

    /**
     * The one auto-apply request in flight; resolveBenefits cancels it before starting a new one
     * so an older answer cannot overwrite a newer selection.
     */
    private var resolveBenefitJob: Job? = null

    /**
     * Native-display job from checkSubscriptionAndNativeDisplay; a new check cancels the old one,
     * onCleared cancels it through clearJob, and getSubscriptionListNativeDisplay polls its
     * cancelled state.
     */
    private var subscriptionDisplayJob: Job? = null

    /**
     * Set through setUpdateFleet, by updateSelectedFleet when the fleet changed, and by a fallback
     * selection in getFleetServiceList.
     */
    private var updateFleet = false

    /**
     * Writes an auto-apply answer onto the fleet list, then decides what the page shows. Responses
     * match a fleet by service type id, the fleet's Int id widened to Long, and car type. The
     * steps run in order: wipe every fleet's old discount, copy each match's estimate range, fixed
     * fare, description and benefit record onto that fleet, mirror the fresh values into
     * PreOrder's selected fleets, repost the list when anything changed, then pick the label or
     * message. isApplied marks an auto-apply result; isManualInput forces the update even when no
     * selected fleet matches.
     */
    fun applyBenefitsToPreOrder(autoApplyResponses: List<RideAutoApplyResponse>, isApplied: Boolean, isManualInput: Boolean) {
        // Nothing to update when no response matches a selected fleet, unless forced by isManualInput
        val needUpdate = fleetListWidgetParam.value?.selectedFleets.orEmpty().any { selectedFleet ->
            autoApplyResponses.any { 
                it.serviceTypeId == selectedFleet.serviceType?.id?.toLong() && selectedFleet.carType == it.carType
            }
        }
        // With nothing for the selection and no forced update, the list keeps its current
        // discounts and the pending Compose toast is dropped so it cannot surface with a later,
        // unrelated result.
        if (!needUpdate && !isManualInput) {
            pendingComposeToast = null
            return
        }
        // Cleared first so fleets absent from this answer do not keep a discount from an earlier
        // one; the result tells whether a repost is needed even if nothing new is applied.
        val cleared = clearAllFleetDiscounts()
        val inputCode = if (isApplied) InputCodeEnum.AUTO.status else InputCodeEnum.MANUAL.status
        var anyChanged = false
        fleetListWidgetParam.value?.fleetList?.forEach {
            val itemServiceTypeId = it.serviceType?.id ?: return@forEach
            // Fleets with no matching response stay cleared, and the first matching response wins
            // when the answer lists the same fleet twice.
            val applyBenefit = autoApplyResponses.firstOrNull {
                                      autoApply ->
                autoApply.serviceTypeId == itemServiceTypeId.toLong()
                && autoApply.carType == it.carType
            } ?: return@forEach
            it.fare?.estimationMinDiscount = applyBenefit.estMin
            it.fare?.estimationMaxDiscount = applyBenefit.estMax
            it.fare?.fixedDiscount = applyBenefit.fixedFare
            it.fare?.descriptionDiscount = applyBenefit.description
            anyChanged = true
            // The response must carry a subscription order id; a null here throws inside the
            // calling coroutine. An id of 0 marks a promo, any positive id a subscription.
            val isSubs = applyBenefit.subscriptionOrderId!! > 0L
            // Promos fall back to the code when a title is missing; subscriptions keep their titles as is
            val newPromoOrSubsApplied = PromoOrSubsApplied(
                applyBenefit.description,
                applyBenefit.code,
                applyBenefit.subscriptionOrderId,
                if (isSubs) applyBenefit.titleId else applyBenefit.titleId?.takeUnless { it.isBlank() } ?: applyBenefit.code,
                if (isSubs) applyBenefit.titleEn else applyBenefit.titleEn?.takeUnless { it.isBlank() } ?: applyBenefit.code,
                inputCode
            )
            // The bundle objects in the widget list are changed in place; PreOrder holds its own
            // selected-fleet objects, which the next call brings up to date.
            it.promoOrSubsApplied = newPromoOrSubsApplied
        }

        refreshSelectedFleetsBenefit(fleetListWidgetParam.value?.fleetList.orEmpty())
        // Re-render when prior discounts were cleared or a benefit was applied.
        if (cleared || anyChanged) {
            // postFleetList reposts the same list inside a new param copy, so observers redraw the
            // discount fields that were changed in place.
            postFleetList()
        }

        val currentApplied = currentAppliedBenefit()
        val currentDisplay = currentDisplayBenefit()
        // Order matters: a benefit on a selected fleet is applied and recorded; failing that, a
        // benefit on any selectable fleet is only shown; failing that, a manual request gets the
        // not-eligible error, which also clears the promo code; an empty auto-apply result just
        // clears the label. Example: a typed code that only fits a greyed-out fleet ends in the
        // not-eligible branch.
        when {
            currentApplied != null -> applyBenefitToConfirmation(currentApplied, isAutoApplyActive = isApplied)
            currentDisplay != null -> showAvailableBenefit(currentDisplay)
            !isApplied -> handlingPromoNotEligible(true, R.string.ride_confirmation_promo_service_type_not_eligible)
            else -> appliedBenefitLiveData.value = null
        }
        pendingComposeToast = null
    }

    /**
     * Builds the landing event's parameters from the current list: price comes from the first
     * fixed-fare fleet, zero when there is none, and each product check takes the first fleet that
     * passes it. The fixed fields for the isBlueBird() and isSilverBird() fleets are only filled
     * when that fleet is fixed price.
     */
    fun buildInitialTrackingParams(language: String): TrackingParams {

        val fleetList = fleetListWidgetParam.value?.fleetList
        val params = TrackingParams(
            userId = UserUtil.getUser()?.userId ?: "",
            pickUpLocationName = PreOrder.get().pickupPlaceModel?.takeName() ?: "",
            dropOffLocationLatlong = PreOrder.get().dropOffPlaceModel?.takeName() ?: "",
            city = LocationUtil.getCurrentUserCitySync(),
            paymentMethod = paymentMethod.value?.type ?: "",
            promotionCode = currentAppliedBenefit()?.code ?: "",
            price = fleetList?.firstOrNull { bundle -> bundle.isFixedFare }?.fare?.priceState.orZero().toString(),
            language = language
        )

        fleetList?.firstOrNull { bundle -> bundle.isBlueBird() }?.let { bundle ->
            params.estMin = bundle.fare?.estimationMin.orZero()
            params.estMax = bundle.fare?.estimationMax.orZero()
            if (bundle.isBluebirdFixedPrice()) {
                params.fixBB = bundle.fare?.fixed.orZero()
            }
        }
        fleetList?.firstOrNull { bundle -> bundle.isSilverBird() }?.let { bundle ->
            params.estMinSB = bundle.fare?.estimationMin.orZero()
            params.estMaxSB = bundle.fare?.estimationMax.orZero()
            if (bundle.isSilverbirdFixedPrice()) {
                params.fixSB = bundle.fare?.fixed.orZero()
            }
        }
        fleetList?.firstOrNull { bundle -> bundle.isGoldenBird() }?.let { bundle ->
            params.fixGB = bundle.fare?.fixed.orZero()
        }
        return params
    }

    /**
     * Looks only at PreOrder's selected fleets and returns the first benefit found, or null when
     * none of them carries one.
     */
    fun currentAppliedBenefit(): PromoOrSubsApplied? {
        return PreOrder.get().takeFleetOptions().firstOrNull { it.promoOrSubsApplied != null }?.promoOrSubsApplied
    }

    /**
     * Falls back to any fleet in the widget list that is not greyed out and carries a benefit, so
     * a benefit resolved for the list still shows when the selection has none.
     */
    fun currentDisplayBenefit(): PromoOrSubsApplied? {
        return currentAppliedBenefit() ?: fleetListWidgetParam.value?.fleetList
            ?.firstOrNull { it.greyedOut == null && it.promoOrSubsApplied != null }
            ?.promoOrSubsApplied
    }

    /**
     * Copies the discount fields and benefit record from the fresh list onto PreOrder's selected
     * fleets matched with isSameFleet, then stores them back. A selected fleet missing from the
     * fresh list keeps its old values; an empty selection returns without writing.
     */
    fun refreshSelectedFleetsBenefit(freshFleetList: List<ServiceTypeBundle>) {
        val selectedFleetList = PreOrder.get().takeFleetOptions()
        if (selectedFleetList.isEmpty()) return

        selectedFleetList.forEach { selectedFleet ->
            freshFleetList.firstOrNull { it.isSameFleet(selectedFleet) }?.let { fresh ->
                selectedFleet.fare?.estimationMinDiscount = fresh.fare?.estimationMinDiscount
                selectedFleet.fare?.estimationMaxDiscount = fresh.fare?.estimationMaxDiscount
                selectedFleet.fare?.fixedDiscount = fresh.fare?.fixedDiscount
                selectedFleet.fare?.descriptionDiscount = fresh.fare?.descriptionDiscount
                selectedFleet.promoOrSubsApplied = fresh.promoOrSubsApplied
            }
        }
        PreOrder.updateFleetOptions(selectedFleetList)
    }

    /**
     * DEFAULT toasts are shown with the success style.
     */
    fun MFDToastType.toSnackBarEnum() = when (this) {
        MFDToastType.SUCCESS -> SnackBarEnum.SUCCESS
        MFDToastType.DANGER -> SnackBarEnum.ERROR
        MFDToastType.WARNING -> SnackBarEnum.WARNING
        MFDToastType.INFO -> SnackBarEnum.INFO
        MFDToastType.DEFAULT -> SnackBarEnum.SUCCESS
    }

    /**
     * Shows the Compose toast once if it has text, and drops it in either case.
     */
    fun showPendingComposeToast() {
        pendingComposeToast
            ?.takeUnless { it.message.isBlank() }
            ?.let { showingSnackbar(it.message, it.type.toSnackBarEnum(), true) }
        pendingComposeToast = null
    }

    /**
     * Asks the navigation-state use case about the coach-mark key; getCoachMarkSustainabilityFund
     * shows the coach mark only when this returns false.
     */
    suspend fun isCoachMarkSustainabilityFundVisited() =
        toggleNavigationUserStateUseCase.invoke(
            ToggleNavigationUserKeyEnum.RIDE_SUSTAINABILITY_COACHMARK.key,
            false
        )

    /**
     * Returns quietly when the draft has no pickup or the pickup has no coordinate. The service
     * area is stored before the timezone check because later steps such as isFlightNumberRequired
     * read it, and the zone is stored before getFleetServiceList because the fleet request sends
     * PreOrder.timezone. The timezone check runs in its own coroutine, so the markers are posted
     * without waiting for it.
     */
    fun initPage() {
        viewModelScope.launch {
            val pickupModel = PreOrder.get().pickupPlaceModel ?: return@launch
            val coordinate = pickupModel.takeCoordinate() ?: return@launch

            PreOrder.updateServiceArea(getArea(coordinate))
            refresh.post()

            validateTimezone {
                PreOrder.updateTimezone(it.zone)
                getFleetServiceList()
            }

            val result = PreOrder.get()
            pickupMarker.postValue(result.pickupPlaceModel)
            dropOffMarker.postValue(result.dropOffPlaceModel)
        }
    }

    /**
     * Also cancels the native-display job; other coroutines end with viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        clearJob()
    }

    /**
     * Picks one of four icons: GPS icons while there is no drop-off, route icons once there is
     * one, each in its active form when the camera is within computeDistanceConstant metres of the
     * current position.
     */
    fun getRightButtonIcon(cameraPosition: LatLng, currentPosition: LatLng?): Int {
        return if (PreOrder.get().dropOffPlaceModel == null) {
            if (isCameraOnCurrentLocation(cameraPosition, currentPosition))
                R.drawable.ic_nav_maps_gps_active
            else R.drawable.ic_nav_maps_gps
        } else {
            if (isCameraOnCurrentLocation(cameraPosition, currentPosition))
                R.drawable.ic_nav_maps_route_active
            else R.drawable.ic_nav_maps_route
        }
    }

    /**
     * Hides the loading widget, redraws, and re-derives the trip purpose requirement and the
     * payment warning from the current payment method.
     */
    fun refreshPage() {
        hideLoadingWidget()
        refresh.post()
        tripPurposeRequired.value = isTripPurposeRequired()
        recomputePaymentWarning()
    }

    /**
     * Any one condition shows the warning. A null payment method counts as unavailable, because
     * available.orFalse() yields false, so the warning stays on until a method is chosen.
     */
    fun recomputePaymentWarning() {
        showPaymentWarning.value = isEWalletLessThanMinimumFare() ||
                hasPaymentFailedPreAuth() ||
                isECVInsufficientBalance() ||
                !paymentMethod.value?.available.orFalse() ||
                isNoRemainingTrip()
    }

    /**
     * Corporate payments short of budget or trips stop at a modal before any request. Otherwise it
     * asks the confirmation feature to validate the draft, passing positional callbacks whose
     * bodies handle, in turn: loading on and off, no connection, flight number needed, blocked by
     * outstanding payment, upsell offer, schedule offer, price change, success and error text.
     * Only the success callback goes on toward order creation. Returns the launched Job so a
     * caller can wait on or cancel it.
     */
    fun onConfirmationButtonClick(
        openUpsellFleetBottomSheet: (MRDUpsellFleetBottomSheet) -> Unit,
        handleModalTimezoneInfo: () -> Unit
    ): Job = viewModelScope.launch {
        if (isCorporateInsufficient()) showCorporateInsufficientLiveData.postAction()
        else {
            val preOrder = PreOrder.get()
            // A draft without a schedule is validated for the current moment, sent in the UTC
            // format.
            val scheduledTime =
                preOrder.scheduledTime?.date ?: Date()
            val dateScheduledString =
                DateUtils.dateToString(scheduledTime, DateUtils.DATE_FORMAT_UTC)

            MRDConfirmationFeature.validateBeforeOrder(
                MRDValidateBeforeOrderRequest(
                    bookingType = preOrder.takeBookingType(),
                    pickupTime = dateScheduledString,
                    promoCode = currentAppliedBenefit()?.code.orEmpty(),
                    paymentType = preOrder.paymentMethodWithWalletModel?.paymentMethod?.type.orEmpty(),
                    paymentIdentifier = preOrder.paymentMethodWithWalletModel?.paymentMethod?.identifier.orEmpty(),
                    paymentIsOutstanding = preOrder.paymentMethodWithWalletModel?.paymentMethod?.isOutstandingPayment.orFalse(),
                    isCorporatePayment = preOrder.paymentMethodWithWalletModel?.paymentMethod?.isCorporatePayment().orFalse(),
                    selectedFleets = preOrder.takeFleetOptions().map {
                        MRDSelectedFleet(
                            carId = it.carId.orEmpty(),
                            carType = it.carType.orEmpty(),
                            serviceTypeId = it.serviceType?.id?.orZero().orZero(),
                            marketing = MRDFleetMarketing(
                                // A benefit with a subscription order id counts as a subscription
                                type = if (!it.promoOrSubsApplied?.code.isNullOrBlank()) {
                                    // Example: code "ABC" with subsOrderId 12 sends
                                    // "subscription", with subsOrderId 0 sends "promotion"; a
                                    // blank code sends an empty type even when a subscription id
                                    // is set.
                                    if (it.promoOrSubsApplied?.subsOrderId.orZero() > 0L) "subscription" else "promotion"
                                } else "",
                                code = it.promoOrSubsApplied?.code.orEmpty(),
                                titleEn = it.promoOrSubsApplied?.titleEn.orEmpty(),
                                titleIn = it.promoOrSubsApplied?.titleId.orEmpty(),
                            )
                        )
                    },
                    ignoreUpsell = isUpsellOffered,
                    isUpsell = isUpsell,
                    flightNumber = getFlightNumber(),
                    isPickupAirport = PreOrder.get().serviceArea?.isAirport.orFalse()
                ),
                {
                    showLoadingWidget()
                },
                {
                    hideLoadingWidget()
                },
                {
                    showConnectionNotAvailableModal.postAction()
                },
                {
                    openFlightNumberBottomSheet.postAction()
                },
                {
                    restrictedByOutstandingLiveData.postValue(it)
                },
                {
                    isUpsell = false
                    openUpsellFleetBottomSheet(it)
                },
                {
                    scheduleOfferData.postValue(it)
                },
                {
                    openPriceChangesLiveData.postValue(it)
                },
                {
                    // The image is posted before the wallet checks, so it is ready whichever path
                    // follows. A wallet short of the highest selected fare is reported before a
                    // missing destination, and either one stops the flow before the timezone
                    // check.
                    createOrderImageLiveData.postValue(it.createOrderImage)
                    if (isEWalletInsufficient()) {
                        showInsufficientBalanceLiveData.postAction()
                    } else if (isEWalletWithoutDestination()) {
                        showEwalletNoDestinationLiveData.postAction()
                    } else buttonOrderCreationFlow {
                        handleModalTimezoneInfo()
                    }
                },
                {
                    // The message is stored before the type is posted because the UI reads the
                    // text after it receives the type.
                    messageSnackbar = MessageSnackbar(it, null, SnackBarEnum.ERROR)
                    snackbarShowingTypeLiveData.postValue(SnackBarEnum.ERROR)
                }
            )
        }
    }

    fun setUpdateFleet(updateFleet: Boolean) {
        this.updateFleet = updateFleet
    }

    /**
     * A pickup in the same timezone goes on to the active-order check; a different timezone calls
     * the caller's modal handler instead, and no order check runs.
     */
    fun buttonOrderCreationFlow(handleModalTimezoneInfo: () -> Unit) {
        validateTimezone(
            onValidated = {
                getActiveOrder()
            },
            unValidated = {
                handleModalTimezoneInfo()
            }
        )
    }

    /**
     * Does nothing when neither the offered fleet nor a selected fleet exists. Otherwise the fleet
     * goes into PreOrder and becomes the sole selection in the widget, and the next validation is
     * marked as an upsell.
     */
    fun upsellFleet(upsellData: MRDUpsellFleetBottomSheet.MRDUpsellFleetBottomSheetProperties) {
        // Falls back to the currently selected fleet when the offered fleet is not in the list
        val selectedLastFleet =
            fleetListWidgetParam.value?.fleetList?.firstOrNull { it.serviceType?.id == upsellData.serviceTypeId && it.carType == upsellData.carType }
                ?: fleetListWidgetParam.value?.selectedFleets?.firstOrNull()
        val serviceTypeBundle = selectedLastFleet ?: return
        PreOrder.updateService(serviceTypeBundle)

        fleetListWidgetParam.value = fleetListWidgetParam.value?.copy(
            selectedFleets = listOf(serviceTypeBundle),
            selectedFleetIds = setOf(serviceTypeBundle.fleetUniqueKey())
        )
        isUpsell = true
        isUpsellOffered = false
    }

    /**
     * True only when a pre-auth flag is set and the selected method's identifier equals the failed
     * identifier kept on RideConfirmationFragment; a blank or missing failed identifier gives
     * false, and so does switching to another method.
     */
    fun hasPaymentFailedPreAuth(): Boolean {
        return (isPreAuthFailed.value.orFalse() || isPreAuthGBNowFailed.value.orFalse()) && !RideConfirmationFragment.idPaymentFailedPreAuth.isNullOrBlank() && RideConfirmationFragment.idPaymentFailedPreAuth == paymentMethod.value?.identifier
    }

    fun updateTripPurpose(tripPurpose: String) {
        this.tripPurpose.value = tripPurpose
        PreOrder.updateTripPurpose(tripPurpose)
        refreshPage()
    }

    /**
     * False when the draft has no service bundle. Otherwise the method must have a counterpart in
     * the loaded paymentMethods list and be marked available; an empty or unloaded list makes
     * every method invalid.
     */
    fun isPaymentMethodValid(paymentMethod: PaymentMethod): Boolean {
        return PreOrder.get().serviceTypeBundle?.let {
            val serviceType = it.carType
            val availablePaymentMethods = paymentMethods.value ?: emptyList()

            val correspondingPaymentMethod =
                paymentMethod.findCorrespondingPaymentMethod(availablePaymentMethods)

            correspondingPaymentMethod != null && paymentMethod.available.orFalse()
        } == true
    }

    /**
     * Arguments map by position onto validateBeforeUpdatePaymentMethodBody: isForced becomes
     * isGoldenBirdOnDemandWithCash, isFromUser becomes isChangeFleetList and isRetry becomes
     * updateFleetList.
     */
    fun validateBeforeUpdatePaymentMethod(
        paymentMethod: PaymentMethod,
        isForced: Boolean = false,
        isFromUser: Boolean = false,
        isRetry: Boolean = false,
        isSilent: Boolean = false
    ) {
        viewModelScope.launch {
            validateBeforeUpdatePaymentMethodBody(
                paymentMethod,
                isForced,
                isFromUser,
                isRetry
            )
        }
    }

    /**
     * Fetches the fee for the draft's service type and payment type. A result without a fee counts
     * as zero and hides the row; an error hides it too.
     */
    fun getSustainabilityFund() {
        viewModelScope.launch {

            MFDFeeFeature.getFeeByType(
                MFDFeeType.SUSTAINABILITY_FUND,
                PreOrder.get()?.serviceTypeBundle?.serviceType?.id,
                PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.type,
                onFee = { result ->
                    feeSustainabilityFund = result?.fee.orZero()
                    renderSustainabilityFund()
                },
                onError = {
                    isSustainabilityFundShow.postValue(false)
                }
            )
        }
    }

    /**
     * The row needs both a positive fee and isShowSustainabilityFund(); the active flag mirrors
     * SustainabilityFundState. The coach-mark check runs for any positive fee.
     */
    fun renderSustainabilityFund() {
        isSustainabilityFundShow.postValue(feeSustainabilityFund > 0 && isShowSustainabilityFund())
        isSustainabilityFundActive.postValue(SustainabilityFundState.state)
        if (feeSustainabilityFund > 0)
            getCoachMarkSustainabilityFund()
    }

    /**
     * Keeps the method in three places, the LiveData, PreOrder and PaymentUtil.selected, so later
     * reads agree. When the draft still needs a drop-off, an error snackbar asks for it, but the
     * method is kept.
     */
    fun updatePaymentMethod(paymentMethod: PaymentMethod) {
        this.paymentMethod.value = paymentMethod
        PreOrder.updatePaymentMethod(paymentMethod)
        PaymentUtil.selected = paymentMethod

        if (PreOrder.get().isDropOffRequired()) {
            showSnackBar(
                SnackBarData(
                    SnackBarEnum.ERROR,
                    R.string.ride_confirmation_destination_required_message
                )
            )
        }

        refreshPage()
    }

    /**
     * Only an airport-transfer fleet keeps the flight number. updateFleet becomes true when the
     * fleet differs from the previous selection or there was none. The payment check then runs
     * with isChangeFleetList true, so the benefit request that follows is not forced. The widget
     * update is posted, so it lands after this call returns.
     */
    fun updateSelectedFleet(service: ServiceTypeBundle) {
        if (!service.isGoldenBirdAirportTransfer())
            setFlightNumber("")

        lastServiceType = fleetListWidgetParam.value?.selectedFleets?.firstOrNull()
        fleetListWidgetParam.postValue(
            fleetListWidgetParam.value?.copy(selectedFleets = listOf(service))
        )
        updateService(service)

        updateFleet = !lastServiceType?.isSameFleet(service).orFalse()
        checkPaymentsByFleet(service, true)

        refresh.post()
    }

    /**
     * Corporate methods always need a purpose; a trip voucher needs one only while it has a
     * remaining trip. Example: a voucher with 2 trips left requires it, the same voucher with 0
     * does not, and a null method does not.
     */
    fun isTripPurposeRequired(): Boolean {
        val hasRemainingTrip = paymentMethod.value?.takeRemainingTrip().orZero() > 0
        return paymentMethod.value?.let { it.isCorporatePayment() }.orFalse()
                || (paymentMethod.value?.let { it.isTripVoucher() }.orFalse()
                && hasRemainingTrip)
    }

    /**
     * A draft without a service bundle counts as an airport transfer through orTrue, so the answer
     * then rests on the service area alone; a missing area counts as not an airport.
     */
    fun isFlightNumberRequired(): Boolean {
        return PreOrder.get().serviceTypeBundle?.isGoldenBirdAirportTransfer().orTrue()
                && PreOrder.get().serviceArea?.isAirport.orFalse()
    }

    /**
     * Checks run in order and the first failure returns false. The last check needs a list that is
     * done loading and a method that differs from maxOrderPaymentMethod by identifier, unless the
     * method is cash. Missing identifiers compare as empty strings, so when both are missing only
     * cash passes.
     */
    fun isFormComplete(): Boolean {
        return if (PreOrder.get() != null) {
            if (paymentMethod.value == null)
                false
            else if (isPaymentBlockingOrder()) {
                false
            } else if (isTripPurposeEmptyWhenRequired()) {
                false
            } else if (isResolveBenefitLoading.value.orFalse()) {
                false
            } else if ((fleetListWidgetParam.value?.fleetList ?: emptyList()).isEmpty()) {
                false
            } else if (fleetListWidgetParam.value?.selectedFleets.isNullOrEmpty()) {
                false
            } else {
                fleetListWidgetParam.value?.isLoading.orTrue().not()
                        && ((paymentMethod.value?.takeIdentifier() ?: "") != (maxOrderPaymentMethod.value?.identifier
                        ?: "") || (paymentMethod.value?.type ?: "") == PaymentMethodEnum.CASH.type)
            }
        } else
            false
    }

    /**
     * Snapshots the per-tab fleet order with selected fleets first.
     * Stored in [RideFleetListWidgetParam.collapsedFleetOrder];
     * [RideFleetListWidgetParam.fleetList] is left untouched.
     */
    fun snapshotCollapsedOrder() {
        val current = fleetListWidgetParam.value ?: return
        val order = mutableMapOf<PriceTypeTab, List<String>>()
        // Each tab lists its own items with selected fleets first, both groups keeping list order.
        // Example: tab items A, B, C with C selected give C, A, B.
        for (tab in PriceTypeTab.values()) {
            val items = current.fleetList.filter { tab.matches(it) }
            val selected = items.filter { current.selectedFleetIds.contains(it.fleetUniqueKey()) }
            val unselected = items.filter { !current.selectedFleetIds.contains(it.fleetUniqueKey()) }
            order[tab] = (selected + unselected).map { it.fleetUniqueKey() }
        }
        // Assigned only when the order changed, so observers are not woken for an identical
        // snapshot.
        if (order != current.collapsedFleetOrder) {
            fleetListWidgetParam.value = current.copy(collapsedFleetOrder = order)
        }
    }

    /**
     * Toggles [bundle] in the fleet selection.
     *
     *  - Checkbox-visible fleets are added to or removed from the selection; the selection is
     *    replaced instead when switching to another pricing group or when a non-checkbox fleet
     *    is currently selected. At least one fleet always stays selected.
     *  - Other fleets always replace the selection.
     *
     * Switching to another pricing group sends [FleetSnackbarEvent.SwitchedToGroup].
     */
    fun toggleFleetCheckbox(bundle: ServiceTypeBundle) {
        val current = fleetListWidgetParam.value ?: return
        val targetId = bundle.fleetUniqueKey()
        val targetTab = PriceTypeTab.forItem(bundle)
        val existingSelectedTab =
            current.selectedFleets.firstOrNull()?.let { PriceTypeTab.forItem(it) }
        // No selection yet never counts as switching tabs.
        val isCrossTabEngage = existingSelectedTab != null && existingSelectedTab != targetTab

        if (bundle.isCheckboxVisible == true) {
            // Checkbox-eligible path — additive toggle.
            val isAllCurrentNonCheckbox =
                current.selectedFleets.any { it.isCheckboxVisible != true }
            // Replacing wins over toggling: a tab switch, or any selected fleet without a
            // checkbox, leaves only the tapped fleet.
            val newIds = if (isCrossTabEngage || isAllCurrentNonCheckbox) {
                setOf(targetId)
            } else if (current.selectedFleetIds.contains(targetId)) {
                current.selectedFleetIds - targetId
            } else {
                current.selectedFleetIds + targetId
            }
            // Only unticking the last ticked fleet empties the set; the tapped fleet is put back
            // as the sole selection and the user is told one must stay, with no benefit retry.
            if (newIds.isEmpty()) {
                applySelection(setOf(targetId), listOf(bundle))
                syncAppliedBenefitFromSelection()
                _fleetSnackbarEvent.trySend(FleetSnackbarEvent.MinimumOneRequired)
                return
            }
            if (isCrossTabEngage) {
                _fleetSnackbarEvent.trySend(FleetSnackbarEvent.SwitchedToGroup(targetTab))
            }
            // The selection follows the list's order, not tap order, and only holds ids still
            // present in the list.
            val newSelected = current.fleetList.filter { newIds.contains(it.fleetUniqueKey()) }
            applySelection(newIds, newSelected)
            syncAppliedBenefitFromSelection()
            // Only the checkbox path retries auto-apply; the single-fleet path below does not.
            resolveBenefitsFromToggleChange()
            return
        }

        // Non-checkbox path. Selection is single — set/replace, never additive.
        applySelection(setOf(targetId), listOf(bundle))
        syncAppliedBenefitFromSelection()
        if (isCrossTabEngage) {
            _fleetSnackbarEvent.trySend(FleetSnackbarEvent.SwitchedToGroup(targetTab))
        }
    }

    /**
     * Select-all / deselect-all toggle for a pricing type group.
     * If all checkbox-eligible items in the target group are already fully selected, deselects them.
     * Otherwise, selects all of them.
     *
     * Non-checkbox and greyed-out items are excluded from the Select All logic.
     * When Select All is invoked from a different pricing type group, auto-switches.
     */
    fun toggleSelectAllForGroup(group: PriceTypeTab) {
        val current = fleetListWidgetParam.value ?: return
        val groupItems = current.fleetList.filter { group.matches(it) && it.greyedOut == null && it.isCheckboxVisible == true }
        val groupIds = groupItems.map { it.fleetUniqueKey() }.toSet()
        // An empty group never counts as fully selected.
        val isAllSelected = groupIds.isNotEmpty() && groupIds.all { current.selectedFleetIds.contains(it) }

        val existingSelectedTab = current.selectedFleets.firstOrNull()?.let { PriceTypeTab.forItem(it) }
        val isCrossGroupSwitch = existingSelectedTab != null && existingSelectedTab != group

        // Deselecting removes only this group's ids and keeps any others; selecting replaces the
        // whole set with this group. Example: group ids A and B, with A, B and C selected, leave
        // only C after the tap.
        val newIds = if (isAllSelected) {
            // Deselect all items in the target group only
            current.selectedFleetIds - groupIds
        } else {
            // Select all items in the target group
            groupIds
        }

        // An empty result comes from clearing the only selected group, or from a group with no
        // eligible items; in the latter case there is no first item and nothing changes.
        if (newIds.isEmpty()) {
            // Keep at least one selected — select first item of target group
            val firstItem = groupItems.firstOrNull()
            if (firstItem != null) {
                val firstItemId = firstItem.fleetUniqueKey()
                val firstItemList = listOf(firstItem)
                applySelection(setOf(firstItemId), firstItemList)
                syncAppliedBenefitFromSelection()
                _fleetSnackbarEvent.trySend(FleetSnackbarEvent.MinimumOneRequired)
            }
            return
        }

        // The tab-switch snackbar only appears when selecting into another group, not when
        // deselecting.
        if (isCrossGroupSwitch && !isAllSelected) {
            _fleetSnackbarEvent.trySend(FleetSnackbarEvent.SwitchedToGroup(group))
        }

        val newSelected = current.fleetList.filter { newIds.contains(it.fleetUniqueKey()) }
        applySelection(newIds, newSelected)
        syncAppliedBenefitFromSelection()
        resolveBenefitsFromToggleChange()
    }

    /**
     * Returns the string resource of the alert to show in the toast box,
     * or an empty string when there is none.
     */
    fun toastBoxMessage(): Int {
        // The first matching case wins, so the combined budget-and-trip message comes before
        // either alone, and wallet, outstanding, pre-auth and availability problems come before
        // the trip purpose reminder. The outstanding case also tracks an alert event each time it
        // is evaluated, and an unavailable method uses the same string as a failed pre-auth.
        return when {
            isECVInsufficientBalance() && isNoRemainingTrip() -> R.string.ride_confirmation_insufficient_balance_and_trip_alert

            isNoRemainingTrip() -> R.string.ride_confirmation_insufficient_amount_trip_alert

            isECVInsufficientBalance() -> R.string.ride_confirmation_insufficient_balance_alert

            isEWalletLessThanMinimumFare() -> R.string.ride_confirmation_payment_topup_required

            isHasOutStandingPayment() -> {
                eventHelper?.let {
                    it.rideConfirmationOutstandingAlert(TrackerTypeEnum.GOOGLEANALYTICS, TrackingParams(
                            userId = UserUtil.getUser()?.takeUserId()
                        ))
                }

                R.string.ride_confirmation_has_outstanding_payment
            }

            hasPaymentFailedPreAuth() -> R.string.pre_auth_cc_failed_change_payment_title

            !paymentMethod.value?.available.orFalse() -> {
                R.string.pre_auth_cc_failed_change_payment_title
            }

            else -> {
                if (isTripPurposeEmptyWhenRequired()) {
                    R.string.easy_ride_trip_purpose_required
                } else {
                    R.string.general_empty_string
                }
            }
        }
    }

    /**
     * Only wallet methods need a destination here; a null method gives false.
     */
    fun isEWalletWithoutDestination(): Boolean {
        return paymentMethod.value.isEWallet().orFalse()
                && PreOrder.get().dropOffPlaceModel == null
    }

    /**
     * Compares the wallet against the highest fare among the selected fleets.
     */
    private fun isEWalletLessThanMinimumFare(): Boolean {
        return paymentMethod.value.isEWalletLessThanMinimumFare(getMaxEstimateFareSelected())
    }

    /**
     * Example: a fixed fleet at 50000 and a metered one with an estimate up to 65000 give 65000.
     * With nothing selected it uses PreOrder's current estimate; missing fares count as zero.
     */
    fun getMaxEstimateFareSelected(): Double {
        val selectedFleets = fleetListWidgetParam.value?.selectedFleets.orEmpty()
        return when {
            selectedFleets.isEmpty() -> PreOrder.getCurrentEstimateFare()

            // Highest fare (fixed or estimated max) across the selected fleets.
            else -> selectedFleets.maxOf { bundle ->
                if (bundle.isFixedFare) {
                    bundle.fare?.fixed.orZero()
                } else {
                    bundle.fare?.estimationMax.orZero()
                }
            }
        }
    }

    fun isEWalletInsufficient(): Boolean {
        return isEWalletLessThanMinimumFare()
    }

    /**
     * Never negative. Example: a highest fare of 65000 and a balance of 40000 give 25000; a
     * balance above the fare gives 0.
     */
    fun getEWalletInsufficientAmount(): Double {
        return (getMaxEstimateFareSelected() - paymentMethod.value.getBalance()).coerceAtLeast(0.0)
    }

    fun getSelectedPaymentMethod(): PaymentMethod? {
        return paymentMethod.value
    }

    /**
     * Uses only PreOrder's service bundle, not every selected fleet, with a missing fare counted
     * as 0.0. Covers ECV and corporate credit card methods, and a missing budget counts as zero.
     * Example: a budget of 30000 against a fixed fare of 45000 blocks; with no bundle the fare is
     * 0 and nothing blocks.
     */
    private fun isECVInsufficientBalance(): Boolean {
        val bundle = PreOrder.get().serviceTypeBundle
        val fare = bundle?.let {
            if (it.isFixedFare) it.fare?.fixed else
                it.fare?.estimationMax
        } ?: 0.0

        // Block when the employee's remaining budget is below the chosen fare.
        return paymentMethod.value?.let {
            (it.isECV().orFalse() || it.isCCCorporate().orFalse()) &&
                    it.remainingBudget.orZero() < fare
        }.orFalse()
    }

    /**
     * Checked first in onConfirmationButtonClick, which stops at the corporate modal when this is
     * true.
     */
    fun isCorporateInsufficient(): Boolean {
        return isECVInsufficientBalance() || isNoRemainingTrip()
    }

    fun isCorporateInsufficientBalance(): Boolean = isECVInsufficientBalance()

    fun isCorporateInsufficientTrip(): Boolean = isNoRemainingTrip()

    /**
     * Uses PreOrder's current estimate rather than the highest selected fare, and never goes below
     * zero.
     */
    fun getCorporateInsufficientAmount(): Double {
        return (PreOrder.getCurrentEstimateFare() - paymentMethod.value?.remainingBudget.orZero()).coerceAtLeast(0.0)
    }

    fun isHasOutStandingPayment(): Boolean {
        return paymentMethod.value?.isOutStanding() ?: false
    }

    /**
     * Returns true when the payment method has an unresolved billing issue
     * that must block order creation. Currently covers blocked and expired CC.
     * Outstanding payment and failed pre-auth are handled by their own alerts
     * (isHasOutStandingPayment, hasPaymentFailedPreAuth) with specific messages.
     */
    fun isPaymentBlockingOrder(): Boolean {
        val pm = paymentMethod.value ?: return false
        return when {
            pm.isCreditCardBlocked() -> true
            pm.isCreditCardExpired() -> true
            pm.isOutStanding() -> false
            else -> false
        }
    }

    /**
     * Only corporate methods can run out of trips. A missing trip count becomes zero, so a
     * corporate method without one is treated as having none left.
     */
    private fun isNoRemainingTrip(): Boolean {
        return if (paymentMethod.value?.isCorporatePayment() == true) {
            paymentMethod.value?.remainingTrip?.toInt().orZero().let { it < 1 }
        } else {
            false
        }
    }



    /**
     * Loads the methods allowed for the fleet and hands the chosen one to
     * validateBeforeUpdatePaymentMethodBody, with isCashProhibited in the
     * isGoldenBirdOnDemandWithCash slot and no fleet reload afterwards. A null chosen method stops
     * there, and no payments only sets selectedPaymentMethodNone. Returns the launched Job.
     */
    private fun checkPaymentsByFleet(fleetService: ServiceTypeBundle?, isChangeFleetList: Boolean = false) =
        viewModelScope.launch {
            checkPaymentsByFleetUseCase.invoke(
                fleetService,
                onLoadingChanged = isBottomInformationLoading::setValue,
                onPaymentsLoaded = {
                    paymentMethods.value = it
                },
                onNoPayments = {
                    selectedPaymentMethodNone.value = true
                },
                onResult = { method, _, _, isCashProhibited ->
                    method?.let { validateBeforeUpdatePaymentMethodBody(it, isCashProhibited, isChangeFleetList, false) }
                },
            )
        }

    private fun isTripPurposeEmptyWhenRequired(): Boolean {
        // A blank or null purpose counts as empty.
        return isTripPurposeRequired() && tripPurpose.value.isNullOrBlank()
    }

    /**
     * Applies only to corporate payments. It returns the rejection code and posts a message key,
     * or returns null when the order is allowed. A blocked date always posts the TODAY_TOMORROW
     * key, whose modal offers scheduling, as the order and delivery confirmations do.
     */
    fun validateAvailableService(): String? {
        // validate if selected payment is corporate
        val order = PreOrder.get()
        val paymentMethod = order.paymentMethodWithWalletModel?.paymentMethod
        if (paymentMethod?.isCorporatePayment().orFalse()) {
            // A draft without a schedule is judged as ordering now.
            val orderingDate = PreOrder.get().scheduledTime?.date ?: Date()

            val blacklistedDates = paymentMethod?.blacklistedDates ?: emptyList()
            // These flags only ask whether today or tomorrow is blacklisted at all; the branches
            // below compare them with the ordering date.
            val isTodayInBlacklist: Boolean =
                blacklistedDates.any { it.takeDate().isToday }
            val isTomorrowInBlacklist: Boolean =
                blacklistedDates.any { it.takeDate().isTomorrow }

            when {
                // Both days blocked rejects the order whatever its date, before the single-day
                // cases are tried.
                isTodayInBlacklist && isTomorrowInBlacklist -> {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                    return "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                }
                isTodayInBlacklist && orderingDate.isToday -> {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                    return "ARG_ORDER_UNAPLICABLE_TODAY"
                }
                isTomorrowInBlacklist && orderingDate.isTomorrow -> {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW"
                    return "ARG_ORDER_UNAPLICABLE_TOMORROW"
                }
            }

            // Car types are compared by product: a blacklisted car type blocks the order when it
            // maps to the same product as the selected fleet's car type. Entries that map to
            // UNKNOWN are dropped, so an unrecognised blacklist entry does not block.
            paymentMethod?.blacklistedCarTypes?.let { blacklistedCarTypes ->
                val blacklistedProducts = ArrayList<ProductEnum>()
                val product = CarTypeEnum.getProductByCarType(
                    order.serviceTypeBundle?.carType ?: ""
                )
                blacklistedCarTypes.forEach {
                    if (product == ProductEnum.getProductByCarType(it.carType ?: "")
                    ) {
                        blacklistedProducts.add(
                            ProductEnum.fromCarType(it.carType ?: "")
                        )
                    }
                }
                blacklistedProducts.removeAll { productEnum -> productEnum == ProductEnum.UNKNOWN }

                if (blacklistedProducts.isNotEmpty()) {
                    showUnavailableService.value = "ARG_ORDER_UNAPLICABLE_SERVICE"
                    return "ARG_ORDER_UNAPLICABLE_SERVICE"
                }
            }
        }
        return null
    }

    /**
     * The first unmet requirement wins, so at most one prompt shows per call and onValidated runs
     * only when all three pass.
     */
    fun validateBeforeCreateOrder(onValidated: () -> Unit) {
        when {
            PreOrder.get().isDropOffRequired() -> {
                val messageId = R.string.ride_confirmation_destination_required_message
                val data =
                    SnackBarData(SnackBarEnum.ERROR, messageId)
                showSnackBar(data)
            }
            // modal trip purpose
            isTripPurposeEmptyWhenRequired() -> {
                showTripPurposeModal.post()
            }
            // modal flight number
            isFlightNumberEmptyWhenRequired() -> {
                showFlightNumberModal.post()
            }
            else -> {
                onValidated.invoke()
            }
        }
    }

    fun isGoldenBirdAirportTransfer(): Boolean {
        return PreOrder.get().serviceTypeBundle?.isGoldenBirdAirportTransfer() == true
    }

    fun isFlightNumberEmptyWhenRequired(): Boolean {
        return isFlightNumberRequired() && getFlightNumber().isBlank()
    }

    /**
     * Falls back to the BLUEBIRD product's display name when the draft has no product.
     */
    fun getProductName(): String {
        return PreOrder.get().serviceTypeBundle?.product?.displayName
            ?: ProductEnum.BLUEBIRD.displayName
    }

    /**
     * Reloads the fleets because the fleet request sends the scheduled time and timezone; the
     * timezone defaults to empty.
     */
    fun updateSchedule(date: Date, timezone: String = "") {
        PreOrder.updateSchedule(date)
        PreOrder.updateTimezone(timezone)
        getFleetServiceList()
    }

    /**
     * Clears the schedule in PreOrder, reloads the fleets for an immediate booking and returns the
     * updated draft.
     */
    fun deleteSchedule(): PreOrder {
        val order = PreOrder.deleteSchedule()
        isDeleteSchedule = true
        getFleetServiceList()
        return order
    }

    fun setFlightNumber(flightNumber: String) {
        PreOrder.updateFlightNumber(flightNumber)
    }

    fun getFlightNumber(): String =
        PreOrder.get().flightNumber ?: ""

    /**
     * True switches to the simple list, focusing the selected fleet and moving to its tab; false
     * returns to the full list and asks the widget to scroll to its focus, keeping the current
     * tab.
     */
    fun setFleetListMode(showFleetList: Boolean) {
        val current = fleetListWidgetParam.value ?: return
        val wasSimpleMode = current.isSimpleMode
        // Tab of the first selected fleet, falling back to the current tab
        val activeTabForExpansion =
            current.selectedFleets.firstOrNull()?.let { PriceTypeTab.forItem(it) }
                ?: current.activeTab
        fleetListWidgetParam.value = current.copy(
            isSimpleMode = showFleetList,
            shouldFocusSelected = showFleetList,
            activeTab = if (showFleetList) activeTabForExpansion else current.activeTab,
            applyFocusScroll = !showFleetList,
        )
        // Snapshot only on a fresh switch into simple mode
        if (showFleetList && !wasSimpleMode) snapshotCollapsedOrder()
    }

    fun setActiveFleetTab(tab: PriceTypeTab) {
        fleetListWidgetParam.value = fleetListWidgetParam.value?.copy(
            activeTab = tab,
        )
    }

    /**
     * Writes a toggle's selection: widget first, then PreOrder, then the fee for the new fleet.
     * Only the first selected fleet decides the flight number: an airport transfer without one
     * opens the flight sheet when it is required, and any other fleet clears it. Warnings are
     * recomputed last, so they see the new selection.
     */
    fun applySelection(
        preservedSelection: Set<String>,
        selectedFleets: List<ServiceTypeBundle>,
    ) {
        fleetListWidgetParam.value = fleetListWidgetParam.value?.copy(
            selectedFleets = selectedFleets,
            selectedFleetIds = preservedSelection,
        )
        PreOrder.updateFleetOptions(selectedFleets)
        getSustainabilityFund()
        val firstSelected = selectedFleets.firstOrNull()
        if (firstSelected?.isGoldenBirdAirportTransfer() == true) {
            if (isFlightNumberRequired() && getFlightNumber().isEmpty()) {
                openFlightNumberBottomSheet.postAction()
            }
        } else {
            setFlightNumber("")
        }
        recomputePaymentWarning()
        refresh.post()
    }

    /**
     * Mirrors the benefit applied to the current selection into
     * [appliedBenefitLiveData].
     */
    fun syncAppliedBenefitFromSelection() {
        appliedBenefitLiveData.value =
            currentDisplayBenefit()?.let { buildRideAppliedBenefit(it) }
    }

    /**
     * Shows the loading widget while checking ongoing orders. A success with a non-zero total
     * posts that count; zero, a server error or an unknown error all post the signal to go on
     * creating the order, and only a network error stops at the connection modal. Runs on the main
     * thread, so setValue is used.
     */
    fun getActiveOrder() {
        viewModelScope.launch {
            showLoadingWidget(true)
            when (val response =
                getOngoingOrdersUseCase.invoke(10, "", false, "")) {
                is NetworkResponse.Success -> {
                    val ordersResponse = response.body.data
                    if (ordersResponse?.metadata?.totalData.orZero() != 0) {
                        hasActiveOrderLiveData.value = ordersResponse?.metadata?.totalData.orZero()
                    } else {
                        nextCreateOrderLiveData.value = true
                    }
                    hideLoadingWidget(true)
                }
                is NetworkResponse.ServerError -> {
                    hideLoadingWidget(true)
                    nextCreateOrderLiveData.value = true
                }
                is NetworkResponse.NetworkError -> {
                    hideLoadingWidget(true)
                    showConnectionNotAvailableModal.postAction()
                }
                is NetworkResponse.UnknownError -> {
                    hideLoadingWidget(true)
                    nextCreateOrderLiveData.value = true
                }
            }
        }
    }

    fun getNoteToDriver(): String = PreOrder.get().noteToDriver ?: ""

    /**
     * A pickup change from set-on-map stores the previous pickup in oldDropOff, only while that is
     * still null, and refreshes the service area in the background. The flight number is written
     * for both place types, so a drop-off change also replaces it with the result's value.
     */
    fun updateSetOnMapData(result: SetOnMapParam) {
        when (result.placeType) {
            MPLPlaceType.PICKUP -> {
                if (result.placeModel?.takeAddress() != PreOrder.get().pickupPlaceModel?.takeAddress() && oldDropOff == null) {
                    oldDropOff = PreOrder.get().pickupPlaceModel
                }
                result.placeModel?.takeCoordinate()?.let {
                    updateArea(it)
                }
                PreOrder.updatePickUp(result.placeModel)
                PreOrder.updateNotesToDriver(notesToDriver = result.noteToDriver)
                PreOrder.updateFlightNumber(flightNumber = result.flightNumber)
            }
            else -> {
                PreOrder.updateDropOff(result.placeModel)
            }
        }
        PreOrder.updateFlightNumber(flightNumber = result.flightNumber)
        floatingOrderLocationWidget.postAction()
    }

    fun updateNotesToDriver(notesToDriver: String) {
        PreOrder.updateNotesToDriver(notesToDriver = notesToDriver)
    }

    /**
     * Swaps in the given pickup and drop-off, refreshes markers, area and fleets, and sets the
     * driver notes to the new pickup's favourite notes or to empty. The area update and the fleet
     * reload each launch their own coroutine, and neither waits for the other.
     */
    fun updatePickupAndDropOffBySwitch(pickup: MPLData?, dropOff: MPLData?) {
        pickup?.takeCoordinate()?.let {
            updateArea(it)
        }
        pickupMarker.postValue(pickup)
        dropOffMarker.postValue(dropOff)
        PreOrder.updatePickUp(pickup)
        PreOrder.updateDropOff(dropOff)
        getFleetServiceList()
        val driverNotes = pickup?.takeFavorite()?.driverNotes ?: ""
        if (driverNotes.isNotBlank()) {
            PreOrder.updateNotesToDriver(notesToDriver = driverNotes)
        } else {
            PreOrder.updateNotesToDriver(notesToDriver = "")
        }
        floatingOrderLocationWidget.postAction()
        val order = PreOrder.get()
        // The service type checks are evaluated but no further action follows.
        if (order.serviceTypeBundle?.serviceType?.isBluebirdOrSilverbirdFixedPrice().orFalse() || order.serviceTypeBundle?.serviceType?.isGoldenBirdOnDemand().orFalse() || order.serviceTypeBundle?.serviceType?.isGoldenBirdAirportTransfer().orFalse()) {
        }
    }

    /**
     * Runs in the background; a failed lookup stores a null area.
     */
    fun updateArea(pickup: MPLCoordinate) {
        viewModelScope.launch {
            val area = getArea(pickup)
            PreOrder.updateServiceArea(area)
        }
    }

    /**
     * Reloads the fleet list: fetches the joined service types, selects the fleets to show
     * and posts the resulting widget state.
     */
    fun getFleetServiceList(
        isFleetListOnly: Boolean = false,
        isCashOrECV: Boolean = false
    ) {
        // Runs on Dispatchers.IO, so widget updates use postValue. The first post empties the
        // lists and shows loading before the request.
        viewModelScope.launch(Dispatchers.IO) {
            fleetListWidgetParam.postValue(
                fleetListWidgetParam.value?.copy(
                    isLoading = true,
                    fleetList = listOf(),
                    selectedFleets = listOf(),
                    fleetListOriginal = listOf()
                )
            )
            // The fleet-list-only variant skips this page refresh and the payment check at the
            // end.
            if (!isFleetListOnly) refresh.postAction()
            // Create a list of requested service types
            val preferredFleetBundle = PreOrder.get().serviceTypeBundle
            val requestedServiceTypeBundleList = PreOrder.get().fleetOptions.orEmpty()
            // A missing pickup is sent as 0,0. The sustainability label is added only when the
            // fund is switched on and the payment is neither cash nor ECV.
            getJoinedServiceTypeUseCase(
                pickupLocation = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()
                    ?: LatLng(0.0, 0.0),
                dropOffLocation = PreOrder.get().dropOffPlaceModel?.takeCoordinate()
                    ?.toLatLng(),
                pickupPlaceId = PreOrder.get().pickupPlaceModel?.externalId,
                dropOffPlaceId = PreOrder.get().dropOffPlaceModel?.externalId,
                category = CategoryEnum.RIDE,
                pickupTime = PreOrder.get().scheduledTime?.date,
                timezone = PreOrder.get().timezone,
                previousServiceType = preferredFleetBundle,
                addedServiceFee = if (SustainabilityFundState.state && !isCashOrECV) context.getString(
                    R.string.sustainability_add_to_fleet
                ) else null
            ).let {
                val allFleetSReturned = it.serviceTypes
                // A network failure with no fleets ends the reload after the connection modal;
                // selection, route and payment steps do not run, and PreOrder keeps its previous
                // fleets.
                if (it.isNetworkError && allFleetSReturned.isEmpty()) {
                    fleetListWidgetParam.postValue(
                        fleetListWidgetParam.value?.copy(
                            false
                        )
                    )

                    showConnectionNotAvailableModal.postAction()
                    return@launch
                }

                // Warns when a requested fleet passed isBluebirdPrime() but no returned fleet
                // does.
                val originalFleetsRequested =
                    requestedServiceTypeBundleList.any { it.serviceType?.isBluebirdPrime() == true }

                val newEmergencyFound =
                    allFleetSReturned.any { it.serviceType?.isBluebirdPrime() == true }

                // Bluebird Prime was requested but is no longer returned
                if (originalFleetsRequested && !newEmergencyFound) {
                    _fleetSnackbarEvent.trySend(FleetSnackbarEvent.BluebirdPrimeUnavailable)
                }

                val greyedOutConditions = allFleetSReturned
                    .filter { fleet -> fleet.greyedOut != null }
                    .map { fleet -> fleet.fleetUniqueKey() }
                    .toSet()

                // Maps each requested fleet to its fresh copy, in requested order, dropping any no
                // longer returned; the next filter also drops the greyed-out ones.
                val requestedServiceTypeBundleListFiltered =
                    requestedServiceTypeBundleList.mapNotNull { origin ->
                        allFleetSReturned.firstOrNull { it.isSameFleet(origin) }
                    }
                val requestedServiceTypeBundleListFilteredGreyCondition =
                    requestedServiceTypeBundleListFiltered.filter { is_condition ->
                        is_condition.fleetUniqueKey() !in greyedOutConditions
                    }
                val requestedServiceTypeBundleListFilteredCompose =
                    pendingComposeFleets.mapNotNull { compose ->
                        allFleetSReturned.firstOrNull {
                            it.serviceType?.id == compose.serviceTypeId &&
                                    it.carType == compose.carType &&
                                    it.greyedOut == null
                        }
                    }
                pendingComposeFleets = emptyList()
                // Set when no deeplink or preferred fleet matched and another fleet was picked instead
                var isFallbackFleetSelected = false
                // Selection priority: fleets from the Compose picker, then requested fleets still
                // selectable, then one fallback fleet. Example: a request for A and B where B is
                // now greyed out selects A alone; if both are gone, a deep-link or preferred match
                // is tried, then the last-used fleet, then the first selectable one.
                var fallbackFleetsList = when {
                    requestedServiceTypeBundleListFilteredCompose.isNotEmpty() -> requestedServiceTypeBundleListFilteredCompose
                    requestedServiceTypeBundleListFilteredGreyCondition.isNotEmpty() -> requestedServiceTypeBundleListFilteredGreyCondition
                    else -> {
                        val fleetsList = allFleetSReturned.filter { it.greyedOut == null }

                        // Prefer the deeplink-requested fleet, or the preferred fleet when no
                        // deeplink service type is set.
                        val matchedFleet = if (!DeepLinkUtils.getServiceTypeID().isNullOrZero()) {
                            fleetsList.firstOrNull { fleet ->
                                fleet.serviceType?.id == DeepLinkUtils.getServiceTypeID() &&
                                        (DeepLinkUtils.getCarType().isBlank() || fleet.carType == DeepLinkUtils.getCarType())
                            }
                        } else {
                            fleetsList.firstOrNull { fleet -> fleet.isSameFleet(preferredFleetBundle) }
                        }

                        val resolved = matchedFleet
                            ?: fleetsList.firstOrNull { fleet -> fleet.isLastUsed == true }
                            ?: fleetsList.firstOrNull()
                        // True only when the chain fell through to the last-used or first fleet;
                        // an empty selectable list leaves it false and selects nothing.
                        isFallbackFleetSelected = matchedFleet == null && resolved != null
                        listOfNotNull(resolved)
                    }
                }

                // A fallback choice changes the fleet without the user, so the flight number is
                // kept only for an airport transfer, updateFleet is set, and a missing required
                // flight number opens the flight sheet. first() cannot fail here because the flag
                // implies a fleet was resolved.
                if (isFallbackFleetSelected) {
                    if (!fallbackFleetsList.first().isGoldenBirdAirportTransfer()) {
                        setFlightNumber("")
                    }
                    setUpdateFleet(true)
                    if (fallbackFleetsList.first().isGoldenBirdAirportTransfer() &&
                        isFlightNumberRequired() && getFlightNumber().isEmpty()
                    ) {
                        openFlightNumberBottomSheet.postAction()
                    }
                }

                // PreOrder's fleets are replaced even by an empty list.
                PreOrder.updateFleetOptions(fallbackFleetsList)
                val selectedKeys = fallbackFleetsList.map { it.fleetUniqueKey() }.toSet()
                // Per-tab order for the collapsed view, selected fleets first. Example: tab items
                // A, B, C with B selected give B, A, C.
                val tabByFleetKeys = PriceTypeTab.values().associateWith { tab ->
                    val tabItems = allFleetSReturned.filter { tab.matches(it) }
                    val (selectedFirst, rest) = tabItems.partition {
                        it.fleetUniqueKey() in selectedKeys
                    }
                    (selectedFirst + rest).map { it.fleetUniqueKey() }
                }

                val currentTab = fleetListWidgetParam.value?.activeTab
                    ?: PriceTypeTab.METERED
                val currentTabHasItems = allFleetSReturned.any {
                    currentTab.matches(it)
                }

                // Keep the cursor on the currently-open / last-selected tab across
                // re-fetches as long as it still has items. Only re-derive the tab from the
                // selected fleet when this is the first load, no requested fleet is still
                // selectable, or the current tab emptied.
                val resolvedActiveTab = if (isFirstFleetLoad ||
                    requestedServiceTypeBundleListFilteredGreyCondition.isEmpty() ||
                    !currentTabHasItems
                ) {
                    fallbackFleetsList.firstOrNull()
                        ?.let { PriceTypeTab.forItem(it) ?: currentTab }
                        ?: currentTab
                } else {
                    currentTab
                }
                isFirstFleetLoad = false

                fleetListWidgetParam.postValue(fleetListWidgetParam.value?.copy(
                    isLoading = false,
                    fleetList = allFleetSReturned,
                    selectedFleets = fallbackFleetsList,
                    isWithoutDropOff = PreOrder.get().dropOffPlaceModel == null,
                    hashing = it.hashing,
                    fleetListOriginal = it.serviceTypesOriginal,
                    activeTab = resolvedActiveTab,
                    selectedFleetIds = selectedKeys,
                    unavailableFleetIds = greyedOutConditions,
                    collapsedFleetOrder = tabByFleetKeys
                ))

                // Signals the first selection: PreOrder now reports a service bundle although it
                // had none when the reload started.
                if (PreOrder.get().serviceTypeBundle != null && preferredFleetBundle == null) {
                    fleetlistInitialLiveData.postAction()
                }
                // Draws the route of the first selected fleet, or clears it when nothing is
                // selected.
                getDirections(fallbackFleetsList.firstOrNull())
                // This error code goes to showErrorServerBusyLiveData with the response message
                // and takes precedence over the empty-list notice.
                when {
                    it.errorCode == "API-0156" -> {
                        showErrorServerBusyLiveData.postValue(
                            it.message ?: ""
                        )
                    }

                    allFleetSReturned.isEmpty() -> {
                        fleetServiceNotFound.postAction()
                    }
                }
                // A full reload ends with the confirmation event and a payment check for the first
                // selected fleet, which in turn updates the payment method and resolves benefits.
                if (!isFleetListOnly) {
                    sendOrderConfirmationEvent.postAction()
                    checkPaymentsByFleet(fallbackFleetsList.firstOrNull())
                }
                isDisplayWarningDistance = it.displayWarningDistance.orFalse()
                isDisplayProhibitionDistance = it.displayProhibitionDistance.orFalse()
            }

        }
    }

    fun getDirections(serviceTypeBundle: ServiceTypeBundle?) {
        viewModelScope.launch(Dispatchers.IO) {
            drawRouteLiveData.postValue(serviceTypeBundle?.routes?.firstOrNull())
        }
    }

    fun showTooltip(serviceTypeBundle: ServiceTypeBundle) = viewModelScope.launch {
        showTooltipWork(serviceTypeBundle)
    }

    fun updateMidPointBounds(latLng: LatLng) {
        midPointOfBounds = latLng
    }

    /**
     * SphericalUtil measures in metres, so the camera counts as on the user when it is within
     * computeDistanceConstant metres; a missing point on either side gives false.
     */
    fun isCameraOnCurrentLocation(cameraPoint: LatLng?, currentLatLng: LatLng?): Boolean {
        if (cameraPoint == null) return false
        if (currentLatLng == null) return false
        return SphericalUtil.computeDistanceBetween(
            cameraPoint,
            currentLatLng
        ) < computeDistanceConstant
    }

    private val computeDistanceConstant: Int
        get() {
            val isPickupOnly = PreOrderUtil.get().dropOffPlaceModel == null
            return if (isPickupOnly) 10 else 10
        }

    /**
     * An invalid-timezone error opens its own modal; any other error, or a null response, goes to
     * the generic error LiveData.
     */
    fun handleCreateOrderError(response: GenericErrorResponse?) {
        if (response?.isInvalidTimeZone.orFalse()) {
            showInvalidTimeZoneModal.postAction()
        } else {
            genericErrorLiveData.value = response
        }
    }

    /**
     * Any non-success response gives null, and callers store that null as the area.
     */
    private suspend fun getArea(coordinate: MPLCoordinate): ServiceArea? {
        val response = getAreaUseCase(coordinate)
        return if (response is NetworkResponse.Success) {
            response.body.data
        } else {
            null
        }
    }

    fun updatePickup(placeModel: MPLData, isInitial: Boolean) {
        if (isInitial) {
            PreOrder.updateInitialPickUp(placeModel)
        } else {
            PreOrder.updatePickUp(placeModel)
        }
    }

    fun handleInitialLocation(location: Location, isInitial: Boolean = true) {
        // Only resolve the initial location when there is no pickup yet or its name is blank
        val pickupPlaceModel = PreOrder.get().pickupPlaceModel
        if (pickupPlaceModel != null && !pickupPlaceModel.takeName()?.isBlank().orFalse()) return
        viewModelScope.launch {
            handleInitialLocationWork(location, isInitial)
        }
    }

    fun handleDestinationGeoCode(coordinate: MPLCoordinate) {
        viewModelScope.launch {
            handleDestinationGeoCodeWork(coordinate)
        }
    }

    fun checkPickup(
        onAvailable: () -> Unit,
        onUnAvailable: () -> Unit,
    ) {
        if (PreOrder.get().pickupPlaceModel == null) {
            onUnAvailable()
        } else {
            onAvailable()
        }
    }

    /**
     * A missing service type becomes 0, and a missing pickup reaches the request as the text
     * "null,null" through the string template in getMinimumFareOrder.
     */
    fun checkMinimumFareOrder() {
        val pickupLatLng = PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()
        val serviceType = PreOrder.get().serviceTypeBundle?.serviceType?.id
        getMinimumFareOrder(pickupLatLng, serviceType.orZero())
    }

    /**
     * Success posts the minimum fare; a server error posts its body, and network or unknown errors
     * post the general error.
     */
    fun getMinimumFareOrder(latlng: LatLng?, fleetId: Int?) {
        viewModelScope.launch {
            val response = getMinimumFareUseCase(
                "${latlng?.latitude},${latlng?.longitude}",
                fleetId.orZero()
            )
            if (response is NetworkResponse.Success) {
                minimumFareOrderLiveData.postValue(response.body.data)
            } else if (response is NetworkResponse.ServerError) {
                genericErrorLiveData.value = response.body
            } else if (response is NetworkResponse.NetworkError) {
                genericErrorLiveData.value = GenericErrorResponse.generalError()
            } else if (response is NetworkResponse.UnknownError) {
                genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
        }
    }

    fun setAnimationJob(job: Job?) {
        animationJob = job
    }

    /**
     * Cancels the pending step, so the loop ends because no next step is launched.
     */
    fun stopAnimateButtonOrder() {
        animationJob?.cancel()
        animationJob = null
    }

    // Triggers the order button animation every 1.5 seconds until stopped
    fun actionToAnimateButtonOrder() {
        // Keeps one loop at a time; a call while a step is pending does nothing.
        if (animationJob?.isActive == true) return
        animationJob = viewModelScope.launch {
            delay(1500)
            animateButtonOrder.postValue(true)
            // Cleared before recursing: the current job is still active at this point, so without
            // this the guard above would stop the next step and the loop would end after one
            // pulse.
            setAnimationJob(null)
            actionToAnimateButtonOrder()
        }
        animationJob?.start()
    }

    /**
     * Returns null without a pickup coordinate, which makes resolveBenefits stop before any
     * request. The pickup time is sent in seconds and only for a scheduled draft; for example
     * 1700000000123 ms becomes 1700000000. The fleets sent are the widget's current selection.
     */
    fun buildRideAutoApplyRequest(
        preOrder: PreOrder,
        promoCode: String,
        subscriptionId: Long
    ): RideAutoApplyRequest? {
        val pickupData = preOrder.pickupPlaceModel?.takeCoordinate()?.toLatLng()
            ?: return null
        val dropoffData = preOrder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
        val paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod
        val user = UserUtil.getUser()
        val pickupTime = preOrder.scheduledTime?.takeIf { preOrder.isScheduled }?.date?.time?.div(1000)
        return RideAutoApplyRequest(
            promotionCode = promoCode,
            subscriptionOrderId = subscriptionId,
            language = LocaleHelper.retrieveAppLanguage(context, "en"),
            booking = RideAutoApplyRequest.Booking(
                bookingType = preOrder.takeBookingType() ?: "",
                pickup = RideAutoApplyRequest.Pickup(
                    latitude = pickupData.latitude,
                    longitude = pickupData.longitude,
                    time = pickupTime
                ),
                dropoff = dropoffData?.let {
                    RideAutoApplyRequest.Dropoff(
                        latitude = it.latitude,
                        longitude = it.longitude
                    )
                }
            ),
            payment = RideAutoApplyRequest.Payment(
                type = paymentMethod?.type ?: "",
                ePaymentToken = paymentMethod?.identifier
            ),
            user = RideAutoApplyRequest.User(
                identifier = user?.userId.orEmpty(),
                email = user?.email,
                phoneNumber = user?.phone
            ),
            selectedFleets = (fleetListWidgetParam.value as RideFleetListWidget.RideFleetListWidgetParam?)?.selectedFleets.orEmpty()
                .map { it.toReqFleet(false) }
        )
    }

    fun updateDropOff(placeModel: MPLData) {
        PreOrder.updateDropOff(placeModel)
    }

    fun showingSnackbar(
        message: String,
        type: SnackBarEnum,
        isRideSnackBar: Boolean = true,
        messageRes: Int? = null
    ) {
        // The message is stored even when isRideSnackBar is false. Only the type is posted.
        messageSnackbar = MessageSnackbar(message, messageRes, type)
        if (isRideSnackBar) {
            snackbarShowingTypeLiveData.postValue(type)
        }
    }



    /**
     * Shows the loading widget before the coroutine starts. Only a success with a body decides: a
     * different location calls unValidated, otherwise onValidated; other responses call neither.
     * The time sent is the current moment in the UTC format.
     */
    fun validateTimezone(
        onValidated: () -> Unit,
        unValidated: () -> Unit
    ) {
        showLoadingWidget(true)
        viewModelScope.launch {
            val pickupPlaceModel = PreOrder.get().pickupPlaceModel ?: return@launch
            val coordinate = pickupPlaceModel.takeCoordinate() ?: return@launch
            val futureTime = DateUtils.dateToString(
                date = Calendar.getInstance().time,
                format = DateUtils.DATE_FORMAT_UTC
            )
            val response = validateTimezoneUseCase(
                deliveryItems = PickupLocation(coordinate.latitude, coordinate.longitude),
                timeZone = futureTime
            )
            if (response is NetworkResponse.Success) {
                response.body?.let { retrofitResponse ->
                    val data = retrofitResponse.data
                    if (data?.differentLocation == true) {
                        unValidated()
                    } else {
                        onValidated()
                    }
                }
            }
            hideLoadingWidget(true)
        }
    }

    /**
     * Variant without the loading widget that hands the whole result to the caller. A success is
     * expected to carry both body and data, and a missing one throws; other responses call
     * nothing.
     */
    fun validateTimezone(
        onResult: ((ValidateTimezoneParam) -> Unit)
    ) {
        viewModelScope.launch {
            val pickupPlaceModel = PreOrder.get().pickupPlaceModel ?: return@launch
            val coordinate = pickupPlaceModel.takeCoordinate() ?: return@launch
            val futureTime = DateUtils.dateToString(
                date = Calendar.getInstance().time,
                format = DateUtils.DATE_FORMAT_UTC
            )
            val response = validateTimezoneUseCase(
                deliveryItems = PickupLocation(coordinate.latitude, coordinate.longitude),
                timeZone = futureTime
            )
            if (response is NetworkResponse.Success) {
                val retrofitResponse = response.body!!
                val data = retrofitResponse.data!!
                onResult(
                    ValidateTimezoneParam(
                        data.differentLocation,
                        data.zone,
                        data.locationTimezone,
                        data.deviceTime
                    )
                )
            }
        }
    }

    /**
     * Empty only when neither the displayed benefit's code nor the manual promo code is set, so a
     * displayed benefit with a code counts here even when it is a subscription.
     */
    fun isPromoEmpty(): Boolean = currentDisplayBenefit()?.code.isNullOrBlank() && activePromoCode.isBlank()

    /**
     * Clears every store a promo can come back from, PreOrder, PromoUtils and the deep link, so
     * ingestInboundBenefit cannot pick it up again. It also turns auto-apply off and marks the
     * source as manual, so unless a subscription id is still held, the next resolveBenefits call
     * sends nothing.
     */
    fun resetPromo() {
        activePromoCode = ""
        PreOrder.updatePromoCodeWithValidation(null)
        PromoUtils.clearPromo()
        DeepLinkUtils.updatePromoCode(null)
        isAutoApplyActive = false
        appliedBenefitSource = AppliedBenefitSource.MANUAL
        cancelResolveBenefit()
        clearAppliedBenefit()
    }

    fun clearAppliedBenefit() {
        appliedBenefitLiveData.value = null
    }

    /**
     * Example: with app language "in", a blank titleId and titleEn "Ride Deal", the title is "Ride
     * Deal"; with both blank and no code it is empty. A subsOrderId above 0 marks the label as a
     * subscription.
     */
    fun buildRideAppliedBenefit(applied: ServiceTypeBundle.PromoOrSubsApplied): RideAppliedBenefit {
        val isSubscription = (applied.subsOrderId ?: 0L) > 0L
        val defaultLanguage = LocaleHelper.retrieveAppLanguage(context, "en")

        // Logic:
        // 1. Pilih `title` berdasarkan bahasa
        // 2. Fallback ke kebalikannya jika kosong
        // 3. Fallback ke `code` jika keduanya kosong

        val title = when (defaultLanguage) {
            "in" -> applied.titleId.takeIf { !it.isNullOrBlank() }
                ?: applied.titleEn.takeIf { !it.isNullOrBlank() }
                ?: applied.code

            else -> applied.titleEn.takeIf { !it.isNullOrBlank() }
                ?: applied.titleId.takeIf { !it.isNullOrBlank() }
                ?: applied.code
        }.orEmpty()

        return RideAppliedBenefit(title, isSubscription)
    }

    /**
     * Example: a subscription with id 12 and code "X" gives ("", 12); a promo "X" gives ("X", 0);
     * no benefit gives ("", 0).
     */
    fun appliedBenefitRef(): Pair<String, Long> {
        val applied = currentDisplayBenefit()
        val subsOrderId = applied?.subsOrderId ?: 0L
        // A subscription reference takes precedence over a promo code
        return (if (subsOrderId > 0L) "" else applied?.code.orEmpty()) to subsOrderId
    }

    /**
     * Takes a promo from, in order, the validated coupon's used code, the coupon's code,
     * PromoUtils and the deep link, but only when no manual promo is held; a deep-link
     * subscription is taken only when none is held, and either switches to manual mode. The
     * coupon, PromoUtils and SubscriptionUtils are then cleared so the same input is not taken
     * twice, and the deep link is cleared only when a value came from it.
     */
    fun ingestInboundBenefit() {
        val deepLink = DeepLinkUtils.getParam()
        val coupon = PreOrder.get().promotionCodeWithValidation
        var inboundFromDeepLink = false

        val manual = (coupon?.promoUsed?.code ?: coupon?.code)?.takeIf { it.isNotBlank() }
            ?: PromoUtils.promoCode.takeIf { it.isNotEmpty() }
            ?: deepLink?.promoCode?.takeIf { it.isNotBlank() }?.also { inboundFromDeepLink = true }

        if (activePromoCode.isBlank() && !manual.isNullOrBlank()) {
            activePromoCode = manual
            isAutoApplyActive = false
            appliedBenefitSource = AppliedBenefitSource.MANUAL
        }

        val inbSub = deepLink?.subscriptionOrderId ?: 0L
        if (subscriptionOrderId <= 0L && inbSub > 0L) {
            subscriptionOrderId = inbSub
            isAutoApplyActive = false
            appliedBenefitSource = AppliedBenefitSource.MANUAL
            inboundFromDeepLink = true
        }
        PreOrder.updatePromoCodeWithValidation(null)
        PromoUtils.clearPromo()
        SubscriptionUtils.clearSubscription()
        if (inboundFromDeepLink) DeepLinkUtils.clearParamDeepLink()
    }

    /**
     * Removes discounts and benefit records from every fleet with a service type id, then syncs
     * PreOrder's selected fleets. Returns true when any fleet had a benefit or one of the three
     * discount amounts; a description alone does not count as a change.
     */
    fun clearAllFleetDiscounts(): Boolean {
        var changed = false
        fleetListWidgetParam.value?.fleetList?.forEach { bundle ->
            bundle.serviceType?.id ?: return@forEach
            changed = changed ||
                    bundle.promoOrSubsApplied != null ||
                    bundle.fare?.fixedDiscount != null ||
                    bundle.fare?.estimationMinDiscount != null ||
                    bundle.fare?.estimationMaxDiscount != null
            bundle.fare?.apply {
                estimationMinDiscount = null
                estimationMaxDiscount = null
                descriptionDiscount = null
                fixedDiscount = null
            }
            bundle.promoOrSubsApplied = null
        }
        refreshSelectedFleetsBenefit(fleetListWidgetParam.value?.fleetList ?: emptyList())
        return changed
    }

    fun postFleetList() {
        fleetListWidgetParam.postValue(
            fleetListWidgetParam.value?.copy(fleetList = fleetListWidgetParam.value?.fleetList ?: emptyList())
        )
    }

    /**
     * Reposts only when clearing actually removed something.
     */
    fun resetFleetList() {
        if (clearAllFleetDiscounts()) {
            postFleetList()
        }
    }

    private companion object {
        /** Maps a fleet to its entry on the auto-apply request. */
        fun ServiceTypeBundle.toReqFleet(isSelected: Boolean) =
            RideAutoApplyRequest.Fleet(
                serviceType?.id.orZero(),
                carType,
                carId,
            )
    }

    fun updateService(data: ServiceTypeBundle?) {
        PreOrder.updateService(data)
    }

    /**
     * Requests the ride benefits for the selected fleet. A manual promo or subscription is
     * always sent; otherwise auto-apply only runs while it is active for a single selected
     * fleet that has no benefit yet.
     */
    fun resolveBenefits(isFresh: Boolean) {
        // Pulls any coupon, stored promo or deep-link benefit into this object first, so the
        // request below sees it.
        ingestInboundBenefit()
        val preOrder = PreOrder.get()
        val selectedFleets = fleetListWidgetParam.value?.selectedFleets.orEmpty()
        val promoCode = resolveActivePromoCode()
        val subscriptionId = resolveActiveSubscriptionOrderId()
        val hasManualBenefit = promoCode.isNotBlank() || subscriptionId > 0L
        if (hasManualBenefit) {
            isAutoApplyActive = false
            appliedBenefitSource = AppliedBenefitSource.MANUAL
        } else if (!isAutoApplyActive || selectedFleets.size != 1 || !selectedFleets.firstOrNull()?.hasNoResolvedBenefit().orFalse()) {
            return
        }

        // No pickup coordinate means no request and no loading state.
        val request = buildRideAutoApplyRequest(
            preOrder = preOrder,
            promoCode = promoCode,
            subscriptionId = subscriptionId
        ) ?: return

        // Cancels a request still in flight so its late answer cannot overwrite this one.
        resolveBenefitJob?.cancel()
        isResolveBenefitLoading.postValue(true)
        resolveBenefitJob = viewModelScope.launch {
            try {
                when (val result = getRideAutoApplyUseCase.invoke(request)) {
                    is GetRideAutoApplyUseCase.Result.Success -> {
                        // A manual benefit goes in as a manual result; isFresh forces the update
                        // even when no selected fleet is in the answer, so a typed code that fits
                        // none still gets the not-eligible message.
                        applyBenefitsToPreOrder(
                            autoApplyResponses = result.data,
                            isApplied = !hasManualBenefit,
                            isManualInput = isFresh
                        )
                    }
                    is GetRideAutoApplyUseCase.Result.GenericError -> {
                        // On failure a fresh request also strips old discounts, so no earlier
                        // price stays on the list after the benefit could not be checked.
                        if (isFresh) resetFleetList()
                        result.error?.let { genericErrorLiveData.setValue(it) }
                    }
                    is GetRideAutoApplyUseCase.Result.NetworkError -> {
                        if (isFresh) resetFleetList()
                        genericErrorLiveData.setValue(GenericErrorResponse.generalError())
                    }
                }
            } finally {
                // A cancelled job is no longer active here, so a replaced request leaves the
                // loading flag to its successor; cancelResolveBenefit clears the flag itself.
                if (isActive) {
                    isResolveBenefitLoading.postValue(false)
                }
            }
        }
    }

    /**
     * Retries auto-apply when no manual benefit is set and the single selected fleet
     * has no benefit yet.
     */
    fun resolveBenefitsFromToggleChange() {
        val fleetList = fleetListWidgetParam.value ?: return
        // Nothing happens while the list is loading or empty, or with auto-apply off; a held
        // manual promo or subscription also stops it.
        if (fleetList.isLoading || fleetList.fleetList.isEmpty() || !isAutoApplyActive) return
        if (resolveActivePromoCode().isNotBlank() || resolveActiveSubscriptionOrderId() > 0L) return

        val selectedFleets = fleetListWidgetParam.value?.selectedFleets.orEmpty()
        if (selectedFleets.size == 1 && selectedFleets.first().hasNoResolvedBenefit()) {
            resolveBenefits(isFresh = false)
        }
    }

    /**
     * Zero and null amounts, and a blank description, all count as no discount.
     */
    fun ServiceTypeBundle.hasNoResolvedBenefit(): Boolean {
        return promoOrSubsApplied == null &&
            fare?.fixedDiscount.isNullOrZero() &&
            fare?.estimationMinDiscount.isNullOrZero() &&
            fare?.estimationMaxDiscount.isNullOrZero() &&
            fare?.descriptionDiscount.isNullOrBlank()
    }

    /** Cancels an in-flight [resolveBenefits] request and clears its loading state. */
    fun cancelResolveBenefit() {
        resolveBenefitJob?.cancel()
        resolveBenefitJob = null
        isResolveBenefitLoading.postValue(false)
    }

    /**
     * Applies a benefit picked in Compose as a manual benefit; a blank code without a
     * subscription clears the current benefit.
     */
    fun applyComposeBenefit(promotionCode: String, subscriptionOrderId: Long) {
        // Picking the benefit already shown does nothing, and so does clearing when nothing is
        // shown.
        if (isSameAsCurrentDisplayBenefit(promotionCode, subscriptionOrderId)) return
        val releaseCurrentBenefit = promotionCode.isNotBlank() ||
            subscriptionOrderId > 0L ||
            currentDisplayBenefit() != null
        if (!releaseCurrentBenefit) return

        appliedBenefitSource = AppliedBenefitSource.MANUAL
        isAutoApplyActive = false
        cancelResolveBenefit()
        // A blank pick clears the subscription, the promo and every fleet discount, then shows the
        // Compose toast if there is one.
        if (promotionCode.isBlank() && subscriptionOrderId <= 0L) {
            this.subscriptionOrderId = 0L
            SubscriptionUtils.clearSubscription()
            resetPromo()
            resetFleetList()
            showPendingComposeToast()
            return
        }

        // The new pick is only stored and this method sends no request; a later resolveBenefits
        // call picks it up in manual mode.
        this.subscriptionOrderId = subscriptionOrderId
        when {
            // A subscription benefit wins over promo, so any leftover promo code is cleared.
            subscriptionOrderId > 0L -> activePromoCode = ""
            promotionCode.isNotBlank() -> activePromoCode = promotionCode
        }
    }

    /**
     * Compares the way appliedBenefitRef builds its pair: a subscription compares by id with an
     * empty code. Example: a shown subscription 12 matches ("", 12) but not ("X", 12); nothing
     * shown never matches.
     */
    fun isSameAsCurrentDisplayBenefit(promotionCode: String, subscriptionOrderId: Long): Boolean {
        val current = currentDisplayBenefit() ?: return false
        val currentSubscriptionOrderId = current.subsOrderId ?: 0L
        val currentPromotionCode = if (currentSubscriptionOrderId > 0L) "" else current.code.orEmpty()
        return currentPromotionCode == promotionCode && currentSubscriptionOrderId == subscriptionOrderId
    }

    /** The promo code to send on the auto-apply request (empty = none). */
    fun resolveActivePromoCode(): String {
        return if (appliedBenefitSource == AppliedBenefitSource.AUTO_APPLY) "" else activePromoCode.orEmpty()
    }

    /** The subscription order id to send on the auto-apply request (0L = none). */
    fun resolveActiveSubscriptionOrderId(): Long {
        return subscriptionOrderId.takeIf {
            it > 0L && appliedBenefitSource != AppliedBenefitSource.AUTO_APPLY
        } ?: 0L
    }

    /**
     * Applies a resolved [applied] benefit, records whether it came from auto-apply,
     * emits the "applied" toast and tracks the applied event.
     */
    fun applyBenefitToConfirmation(applied: ServiceTypeBundle.PromoOrSubsApplied, isAutoApplyActive: Boolean) {
        // isAutoApplyActive decides the recorded source, and a subscription also becomes the held
        // subscription id. The tracking calls then read the benefit back from PreOrder's
        // selection.
        val isSubscription = (applied.subsOrderId ?: 0L) > 0L
        if (isSubscription) subscriptionOrderId = applied.subsOrderId ?: 0L
        appliedBenefitSource = if (isAutoApplyActive) AppliedBenefitSource.AUTO_APPLY else AppliedBenefitSource.MANUAL
        this.isAutoApplyActive = isAutoApplyActive
        appliedBenefitLiveData.value = buildRideAppliedBenefit(applied)
        emitBenefitToast(isSubscription)
        if (isSubscription) trackSubscriptionAppliedEvent("") else trackPromoAppliedEvent("")
    }

    /**
     * Priority: the Compose toast when it has text, then for subscriptions the text already held
     * in messageSnackbar, else the standard applied message for a promo or subscription. It leaves
     * pendingComposeToast in place for the caller to clear.
     */
    fun emitBenefitToast(isSubscription: Boolean) {
        val composeToast = pendingComposeToast?.takeIf { it.message.isNotBlank() }
        val messageSnackbar = messageSnackbar?.message
        when {
            composeToast != null -> {
                showingSnackbar(composeToast.message, composeToast.type.toSnackBarEnum(), isRideSnackBar = true)
            }
            isSubscription && !messageSnackbar.isNullOrEmpty() -> {
                showingSnackbar(messageSnackbar, SnackBarEnum.SUCCESS, isRideSnackBar = true)
            }
            else -> showingSnackbar(
                message = "",
                SnackBarEnum.SUCCESS,
                isRideSnackBar = true,
                messageRes = when {
                    isSubscription -> {
                        R.string.ride_confirmation_subscription_applied_eligible
                    }
                    else -> R.string.ride_confirmation_promo_applied_eligible
                }
            )
        }
    }

    /** Shows a resolved benefit and its "applied" toast without changing the benefit source. */
    fun showAvailableBenefit(applied: ServiceTypeBundle.PromoOrSubsApplied) {
        appliedBenefitLiveData.value = buildRideAppliedBenefit(applied)
        emitBenefitToast(isSubscription = (applied.subsOrderId ?: 0L) > 0L)
    }

    /**
     * Checks the subscription while the native display runs; a found subscription
     * cancels the display, otherwise the display is awaited.
     */
    fun checkSubscriptionAndNativeDisplay() {
        // The subscription check and the native display start together. A display from an earlier
        // call is cancelled first, and when the check returns true the new display is cancelled
        // too; otherwise the coroutine waits for it to finish.
        viewModelScope.launch {
            val subscriptionDeferred = async {
                subscriptionDeferredWork()
            }
            if (subscriptionDisplayJob?.isActive == true) {
                subscriptionDisplayJob?.cancel()
            }
            subscriptionDisplayJob = async { checkSubscriptionAndNativeDisplayWork() }
            if (subscriptionDeferred.await().orFalse()) {
                subscriptionDisplayJob?.cancel()
            } else {
                subscriptionDisplayJob?.join()
            }
        }
    }

    // Tries twice, tracking a campaign event and waiting again after the first empty result.
    suspend fun getSubscriptionListNativeDisplay() {
        // Waits 2 s, then asks at most twice, 2 s apart, and stops early once the display job is
        // cancelled. A hit posts the list and the available-subscription action; the first empty
        // result also tracks the campaign event. Exceptions end the attempt quietly, including a
        // cancellation thrown from delay.
        delay(2000)

        var job = 0

        try {
            while (job < 2) {
                if (subscriptionDisplayJob?.isCancelled.orFalse()) return
                val subscriptionList = getSubscriptionNativeDisplayUseCase.invoke()
                if (subscriptionList.isNotEmpty()) {
                    subscriptionIdsNativeDisplayLiveData.postValue(subscriptionList)
                    hasAvailableSubscriptionLiveData.postAction()
                    break
                } else if (job == 0) {
                    job++
                    trackSubscriptionCampaignEvent()
                    delay(2000)
                } else {
                    break
                }
            }
        } catch (_: Exception) {
        }
    }

    /**
     * Any non-success result counts as having no subscriptions.
     */
    suspend fun getMySubscriptions(): Boolean {
        return when (val result = getMySubscriptionsUseCase.invoke(null)) {
            is GetMySubscriptionsUseCase.Result.Success -> result.data.isNotEmpty()
            else -> false
        }
    }

    fun clearJob() {
        subscriptionDisplayJob?.cancel()
    }

    /**
     * With clearPromoCode the manual promo and its label go away before the error shows. The fleet
     * name becomes the snackbar text only for the two service-type messages, shown alongside the
     * string resource.
     */
    fun handlingPromoNotEligible(clearPromoCode: Boolean, messageResId: Int?) {
        if (clearPromoCode) {
            activePromoCode = ""
            PreOrder.updatePromoCodeWithValidation(null)
            clearAppliedBenefit()
        }

        showingSnackbar(
            if(isServiceTypeNotEligible(messageResId)) getSelectedFleetName() else "",
            SnackBarEnum.ERROR,
            true,
            messageResId
        )
    }

    private fun isServiceTypeNotEligible(messageResId: Int?): Boolean = messageResId?.let{
        it == R.string.ride_confirmation_promo_service_type_not_eligible ||
               it == R.string.ride_confirmation_subscription_unsupported_service_type
    } ?: false

    /**
     * Uses the first selected fleet's name, else the first fleet in the list; an empty list throws
     * on get(0) and the catch turns that into an empty name.
     */
    private fun getSelectedFleetName(): String {
        return try {
            val param = fleetListWidgetParam.value
            val selectedFleet = param?.selectedFleets?.firstOrNull()
            if (selectedFleet == null) {
                fleetListWidgetParam.value?.fleetList?.get(0)?.name ?: ""
            } else {
                selectedFleet.name ?: ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Runs on the main dispatcher and posts the coach mark 500 ms later, only when the navigation
     * state reports it unvisited.
     */
    fun getCoachMarkSustainabilityFund(): Job = viewModelScope.launch(Dispatchers.Main){
        if (!isCoachMarkSustainabilityFundVisited()) {
            delay(500)
            showSustainabilityFundCoachMarkLiveData.postAction()
        }
    }

    fun markNavigationUserForSustainabilityFund(isNavigationUser: Boolean = false): Job = viewModelScope.launch {
        markNavigationUserForSustainabilityFundWork(isNavigationUser)
    }

     /**
      * Waits 2 s before loading the cross-sell banners, then posts whatever list comes back.
      */
     fun getBannerCrossSellNativeDisplay() {
        viewModelScope.launch {
            delay(2000)
            val list = getBannerCrossSellFleetListUseCase.invoke()
            crossSellBannerLiveData.postValue(list)
        }
     }

    fun setPromoListFleet(fleetList: List<ServiceTypeBundle>?, originalFleets: List<ServiceTypeBundle>?)  {
        PromoListV2FleetUtil.set(PromoListV2FleetHolder(fleetList, originalFleets))
    }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        this.eventHelper = trackingEventHelper
    }

    fun trackNativeDisplayViewedEvent(unitId: String) {
        eventHelper?.let {
            it.nativeDisplayViewedCTEvent(unitId)
        }
    }

    fun trackNativeDisplayClickedEvent(unitId: String) {
        eventHelper?.let {
            it.nativeDisplayClickedCTEvent(unitId)
        }
    }

    fun trackSubscriptionCampaignEvent() {
        eventHelper?.let {
            it.subscriptionCampaignEvent(
                TrackerTypeEnum.CLEVERTAP, TrackingParams(
                userId =  UserUtil.getUser()?.userId ?:""
            ))
        }
    }

    /**
     * Both GOOGLEANALYTICS landing events go out on each call with the same parameters; the
     * SMARTECH one is sent once per ViewModel.
     */
    fun trackRideConfirmationLandingEvent(language: String) {
        val params = buildInitialTrackingParams(language)

        eventHelper?.let {
            it.rideConfirmationLanding2Event(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }

        eventHelper?.let {
            it.rideConfirmationLanding3Event(TrackerTypeEnum.GOOGLEANALYTICS, params)
        }

        if (!isSmartechLandingEventSent) {
            eventHelper?.let {
                it.rideConfirmationLanding2Event(TrackerTypeEnum.SMARTECH, params)
            }
            isSmartechLandingEventSent = true
        }
    }

    fun trackEditPickupEvent() {
        eventHelper?.rideConfirmationEditPickupEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackEditDropOffEvent() {
        eventHelper?.rideConfirmationEditDropOffEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))

    }

    /**
     * Sends the same parameters to both tracker types.
     */
    fun trackSelectFleetGroupTabEvent(fleetGroup: String) {
        var trackingParams = TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(),
            screenName = "",
            fleetGroup = fleetGroup)

        eventHelper?.rideSelectFleetGroupTabEvent(TrackerTypeEnum.GOOGLEANALYTICS, trackingParams)
        eventHelper?.rideSelectFleetGroupTabEvent(TrackerTypeEnum.SMARTECH, trackingParams)
    }

    fun trackAddPromoClickedEvent() {
        eventHelper?.rideConfirmationAddPromoClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackScheduleClickedEvent() {
        eventHelper?.rideConfirmationScheduleClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackSetScheduleEvent() {
        eventHelper?.rideConfirmationSetScheduleEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackSetScheduleGeneralEvent(scheduleTime: String) {
        eventHelper?.setScheduleTimeEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(scheduleTime = scheduleTime))
    }

    fun trackRideConfirmLocationEvent() {
        eventHelper?.rideConfirmLocationEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))

        eventHelper?.rideConfirmLocationEvent(TrackerTypeEnum.SMARTECH,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackPaymentMethodClickedEvent() {
        eventHelper?.rideConfirmationPaymentClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackPurposeClickedEvent() {
        eventHelper?.rideConfirmationPurposeClickedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackSwipeUpFleetListEvent() {
        eventHelper?.rideConfirmationSwipeUpFleetListEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    fun trackPriceChangeEvent() {
        eventHelper?.rideConfirmationPriceChangeEvent(TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = ""))
    }

    // Sends the applied promo to CleverTap and Google Analytics; the event name is only set for Golden Bird orders
    private fun trackPromoAppliedEvent(promoCode: String?) {
        val preOrder = PreOrder.get()
        val eventName = when {
            PreOrder.get().serviceTypeBundle?.isGoldenBird().orFalse() -> {
                if (PreOrder.get().serviceTypeBundle?.isGoldenBirdOnDemand().orFalse())
                    OrderEvent.PROMO_GB_NOW_APPLY_CT.eventName
                else
                    OrderEvent.PROMO_GB_ATF_APPLY_CT.eventName
            }
            else -> ""
        }

        // Tracks only when PreOrder's selection carries a benefit with a code; the service type id
        // is sent as both the service type name and the id.
        currentAppliedBenefit()?.apply {
            if (code.orEmpty().isNotEmpty()) {
                eventHelper?.promoAppliedEvent(
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(
                        promotionCode = code.orEmpty(),
                        serviceTypeName = "${preOrder.serviceTypeBundle?.serviceType?.id.orZero()}",
                        paymentMethod = paymentMethod.value?.type.orEmpty(),
                        serviceTypeId = "${preOrder.serviceTypeBundle?.serviceType?.id.orZero()}",
                        carTypeName = preOrder.serviceTypeBundle?.carType.orEmpty(),
                        userId = UserUtil.getUser()?.takeUserId(),
                        timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                    )
                )
                eventHelper?.promoAppliedEvent(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        promotionCode = code.orEmpty(),
                        serviceTypeName = "${preOrder.serviceTypeBundle?.serviceType?.id.orZero()}",
                        userId = UserUtil.getUser()?.takeUserId(),
                        timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                    )
                )
            }
        }
    }

    fun trackCrossSellEvent() {
        eventHelper?.rideConfirmationCrossSellEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackCrossSellClickedEvent(localize: String) {
        val preOrder = PreOrder.get()

        eventHelper?.rideConfirmationCrossSellClickedEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                pickUpLocationName = preOrder.pickupPlaceModel?.takeName().orEmpty(),
                pickUpLocationLatlong = preOrder.pickupPlaceModel?.takeCoordinate()
                    ?.toLatLng().toStringParam(),
                dropOffLocationName = preOrder.dropOffPlaceModel?.takeName().orEmpty(),
                dropOffLocationLatlong = preOrder.dropOffPlaceModel?.takeCoordinate()
                    ?.toLatLng().toStringParam()
            )
        )
    }

    fun trackBannerClickEvent() {
        eventHelper?.rideHomeCrossSellBannerClickedEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    fun trackTryButtonCrossSellClickEvent(localize: String) {
        val preOrder = PreOrder.get()
        eventHelper?.rideHomeTryClickedCrossSellBannerEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                pickUpLocationName = preOrder.pickupPlaceModel?.takeName().orEmpty(),
                pickUpLocationLatlong = preOrder.pickupPlaceModel?.takeCoordinate()
                    ?.toLatLng().toStringParam(),
                dropOffLocationName = preOrder.dropOffPlaceModel?.takeName().orEmpty(),
                dropOffLocationLatlong = preOrder.dropOffPlaceModel?.takeCoordinate()
                    ?.toLatLng().toStringParam()
            )
        )
    }

    fun trackCrossSellSeenEvent() {
        eventHelper?.rideConfirmationCrossSellSeenEvent(
            TrackerTypeEnum.CLEVERTAP,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
    }

    /**
     * Tracks to both tracker types only when the selection carries a benefit with a code; the
     * message passed in becomes the error text, which is empty when called from
     * applyBenefitToConfirmation.
     */
    private fun trackSubscriptionAppliedEvent(message: String? = "") {
        val preOrder: PreOrder = PreOrder.get()
        val appliedBenefit = currentAppliedBenefit()

        if (appliedBenefit != null && appliedBenefit.code.orEmpty().isNotEmpty()) {
            val user = UserUtil.getUser()
            val userId = user?.takeUserId().orEmpty()
            var subscriptionType = appliedBenefit.code.orEmpty()
            try {
                subscriptionType = subscriptionType.split("SUBS_", userId)[1]
            } catch (e: Exception) {
                // Keep the full code when it cannot be split
            }

            eventHelper?.apply {
                subscriptionAppliedEvent(
                    TrackerTypeEnum.CLEVERTAP,
                    TrackingParams(
                        timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                        errorMessage = message.orEmpty(),
                        userId = userId
                    )
                )
            }

            eventHelper?.apply {
                subscriptionAppliedEvent(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                        errorMessage = message.orEmpty(),
                        userId = userId
                    )
                )
            }
        }
    }

    /**
     * Both tracker types get the same parameters, with the coordinates joined as
     * "latitude,longitude".
     */
    fun trackInfoOutletDisplayEvent(
        latitude: String,
        longitude: String,
        isInfoAvailable: Boolean,
        errorMessage: String? = ""
    ) {
        eventHelper?.apply {
            infoOutletDisplayEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    isResponseSuccess = isInfoAvailable,
                    userId = UserUtil.getUser()?.takeUserId(),
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    category = InfoOutletEnum.RIDE_CONFIRMATION.type,
                    latlong = "$latitude,$longitude",
                    errorMessage = errorMessage.orEmpty()
                )
            )
        }

        eventHelper?.apply {
            infoOutletDisplayEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    isResponseSuccess = isInfoAvailable,
                    userId = UserUtil.getUser()?.takeUserId(),
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    category = InfoOutletEnum.RIDE_CONFIRMATION.type,
                    latlong = "$latitude,$longitude",
                    errorMessage = errorMessage.orEmpty()
                )
            )
        }
    }

    fun trackInfoOutletClickedEvent() {
        eventHelper?.apply {
            infoOutletClickedEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    category = InfoOutletEnum.RIDE_CONFIRMATION.type
                )
            )
        }

        eventHelper?.apply {
            infoOutletClickedEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    category = InfoOutletEnum.RIDE_CONFIRMATION.type
                )
            )
        }
    }

    fun trackInfoOutletWebPageStatusEventEvent(
        isUrlOpen: Boolean,
        errorMessage: String? = ""
    ) {
        eventHelper?.apply {
            infoOutletWebPageStatusEvent(
                TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    isResponseSuccess = isUrlOpen,
                    userId = UserUtil.getUser()?.takeUserId(),
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    category = InfoOutletEnum.RIDE_CONFIRMATION.type,
                    errorMessage = errorMessage.orEmpty()
                )
            )
        }

        eventHelper?.apply {
            infoOutletWebPageStatusEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    isResponseSuccess = isUrlOpen,
                    userId = UserUtil.getUser()?.takeUserId(),
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    category = InfoOutletEnum.RIDE_CONFIRMATION.type,
                    errorMessage = errorMessage.orEmpty()
                )
            )
        }
    }

    /**
     * Sends the device time, the timestamp and the OS release along with the tooltip event.
     */
    fun trackRouteInformationTooltipEvent() {
        eventHelper?.apply {
            rideShowRouteInformationTooltipEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    customerID = UserUtil.getUser()?.takeUserId().orEmpty(),
                    deviceTime = NetworkUtil.getDeviceTime(),
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    appVersion = "6.26.1",
                    osVersion = Build.VERSION.RELEASE
                )
            )
        }
    }

    fun trackRideShowRouteInformationBottomSheetEvent() {
        eventHelper?.apply {
            rideShowRouteInformationBottomSheetEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    customerID = UserUtil.getUser()?.takeUserId().orEmpty(),
                    deviceTime = NetworkUtil.getDeviceTime(),
                    timestamp = getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    appVersion = "6.26.1",
                    osVersion = Build.VERSION.RELEASE
                )
            )
        }
    }

    fun trackRideShowRouteClickedOkayButtonEvent() {
        eventHelper?.let {
            it.rideShowRouteClickedOkayButtonEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId().orEmpty(),
                    deviceTime = NetworkUtil.getDeviceTime(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    appVersion = "6.26.1",
                    osVersion = Build.VERSION.RELEASE
                )
            )
        }
    }

    fun trackRideShowRouteClickedOkayAnywhereEvent() {
        eventHelper?.let {
            it.rideShowRouteClickedOkayAnywhereEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId().orEmpty(),
                    deviceTime = NetworkUtil.getDeviceTime(),
                    timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    appVersion = "6.26.1",
                    osVersion = Build.VERSION.RELEASE
                )
            )
        }
    }
}

/**
 * Applies a payment method chosen by the fleet check or the user, then settles what depends on it.
 * Every branch applies the method; they differ in the extra notice: cash while a promo is active
 * raises onInvalidPromoForCash, and a credit card on an isGoldenBirdOnDemand() fleet when cash was
 * prohibited shows an info snackbar. Afterwards it resolves benefits, forced unless the fleet list
 * just changed, tracks the landing event once, refetches the fee and, when asked, reloads the
 * fleets. It launches its own coroutine in viewModelScope.
 */
internal fun RideConfirmationViewModel.validateBeforeUpdatePaymentMethodBody(paymentMethod: PaymentMethod, isGoldenBirdOnDemandWithCash: Boolean, isChangeFleetList: Boolean, updateFleetList: Boolean) {
    viewModelScope.launch {
        if (paymentMethod.isECV()) {
            val amount = paymentMethod.getBalance()
            val fare = PreOrder.getCurrentEstimateFare()
            amount.compareTo(fare)
        }
        val bundle = PreOrder.get().serviceTypeBundle
        // An unmatched or unavailable method that is not ECV is still applied; its state then
        // drives the payment warning.
        if (!isPaymentMethodValid(paymentMethod) && !paymentMethod.isECV()) {
            updatePaymentMethod(paymentMethod)
        } else if (paymentMethod.isCash() && !isPromoEmpty()) {
            updatePaymentMethod(paymentMethod)
            onInvalidPromoForCash.postAction()
        } else if (isGoldenBirdOnDemandWithCash && paymentMethod.isCC() && bundle != null && bundle.isGoldenBirdOnDemand()) {
            updatePaymentMethod(paymentMethod)
            showSnackBar(SnackBarData(SnackBarEnum.INFO, R.string.ride_confirmation_invalid_cash_for_golden_bird_message))
        } else {
            updatePaymentMethod(paymentMethod)
        }
        // Example: after updateSelectedFleet, isChangeFleetList is true, so an auto-apply answer
        // without the new fleet leaves the discounts alone instead of clearing them.
        resolveBenefits(!isChangeFleetList)
        if (!isConfirmationLandingEventSent) {
            trackRideConfirmationLandingEvent(LocaleHelper.retrieveAppLanguage(context, "en"))
            isConfirmationLandingEventSent = true
        }
        getSustainabilityFund()
        if (updateFleetList) {
            // The reload tells the fleet request whether to add the sustainability label, which is
            // left off for cash and ECV.
            getFleetServiceList(isCashOrECV = paymentMethod.isCash() || paymentMethod.isECV())
        }
    }
}
