package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Polyline
import com.zalnelin.bluebird.data.order.models.MessageSnackbar
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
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
import com.zalnelin.bluebird.ui.widgets.ride.PriceTypeTab
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.ui.widgets.ride.fleetUniqueKey
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Screen state for ride confirmation. Most initial values are read from PreOrder.get() once,
 * during construction, so later PreOrder changes are not reflected here unless pushed into these
 * LiveData fields.
 */
class RideConfirmationViewModel(
    private val context: Context,
    private val checkPaymentsByFleetUseCase: CheckPaymentsByFleetUseCase,
    private val getJoinedServiceTypeUseCase: GetJoinedServiceTypeUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val getAreaUseCase: GetAreaUseCase,
    private val getTripUseCase: GetTripUseCase,
    private val getMinimumFareUseCase: GetMinimumFareUseCase,
    private val getOngoingOrdersUseCase: GetOngoingOrdersUseCase,
    private val validateTimezoneUseCase: ValidateTimezoneUseCase,
    private val getSubscriptionNativeDisplayUseCase: GetSubscriptionNativeDisplayUseCase,
    private val getRideAutoApplyUseCase: GetRideAutoApplyUseCase,
    private val toggleNavigationUserStateUseCase: ToggleNavigationUserStateUseCase,
    private val sustainabilityFundUseCase: SustainabilityFundUseCase,
    private val getBannerCrossSellFleetListUseCase: GetBannerCrossSellFleetListUseCase,
    private val getMySubscriptionsUseCase: GetMySubscriptionsUseCase
) : BaseViewModel() {

    /**
     * Where the current benefit came from. It starts as NONE.
     */
    enum class AppliedBenefitSource {
        NONE,
        AUTO_APPLY,
        MANUAL
    }

    /**
     * Lazy, so the location source is only created on first access.
     */
    val myLocationLiveData: MyLocationLiveData by lazy {
        MyLocationLiveData(context)
    }

    var midPointOfBounds: LatLng? = null

    private var eventHelper: TrackingEventHelper? = null
    private var isConfirmationLandingEventSent = false
    private var isSmartechLandingEventSent = false
    private var subscriptionOrderId: Long = 0
    var isUpsellOffered = false
    var isUpsell: Boolean = false

    var polyline: Polyline? = null

    val myInitialLocationLiveData = MediatorLiveData<Any>()
    val animateButtonOrder = PostLiveData()

    private var animationJob: Job? = null

    private val showModalTimezoneInfo = MutableLiveData<Any>()
    val showTripPurposeModal: ActionLiveData = ActionLiveData()
    val showFlightNumberModal = ActionLiveData()
    val openFlightNumberBottomSheet = ActionLiveData()
    val showToolTipModal = ProLiveData<Int?>(null)
    val fleetServiceNotFound: ActionLiveData = ActionLiveData()
    val reInitializePage = ActionLiveData()
    val hasActiveOrderLiveData = PostLiveData()
    val nextCreateOrderLiveData = PostLiveData()
    val showConnectionNotAvailableModal = ActionLiveData()
    private val showInvalidTimeZoneModal = ActionLiveData()
    val showUnavailableService = PostLiveData()
    val showErrorServerBusyLiveData = PostLiveData()
    val showInsufficientBalanceLiveData = ActionLiveData()
    val showEwalletNoDestinationLiveData = ActionLiveData()
    val showCorporateInsufficientLiveData = ActionLiveData()

    /**
     * Null trip purpose and car number become empty strings, so observers never receive null from
     * these fields.
     */
    val tripPurpose = ProLiveData(PreOrder.get().tripPurpose ?: "")
    /**
     * Evaluated once, while the property initializers run. Properties declared below this line
     * still hold their default values at that point, so isTripPurposeRequired() must not depend on
     * them.
     */
    private val tripPurposeRequired = ProLiveData(isTripPurposeRequired())
    val paymentMethod = ProLiveData(PreOrder.getPaymentMethod())
    private val carNumber = ProLiveData(PreOrder.get().carNumber ?: "")
    val showPaymentWarning = ProLiveData(false)
    val isPreAuthFailed = ProLiveData(false)
    val isPreAuthGBNowFailed = ProLiveData(false)

    // ==================================================================================================
    // ==============================------ LIVEDATA RIDE FLEET LIST
    // ------===================================================================
    // ==================================================================================================
    val fleetListWidgetParam = ProLiveData(
        RideFleetListWidget.RideFleetListWidgetParam(
            fleetOptions = PreOrder.get().fleetOptions ?: emptyList(),
            isSystemNow = true,
            isFleetLoading = PreOrder.get().dropOffPlaceModel == null,
            isCloseButton = true,
            isDisplayAttachment = true,
            priceTypeTab = PreOrder.get().serviceTypeBundle?.let {
                // The tab follows the preselected service type bundle. Without one it falls back
                // to METERED and selectedFleetKeys is empty. isFleetLoading starts true whenever
                // no drop-off place is set yet.
                PriceTypeTab.forItem(it)
            } ?: PriceTypeTab.METERED,
            isDisplayHeader = true,
            selectedFleetKeys = PreOrder.get().serviceTypeBundle?.let { serviceTypeBundle ->
                setOf(fleetUniqueKey(serviceTypeBundle))
            } ?: emptySet()
        )
    )

    // ==================================================================================================
    // ==============================------ LIVEDATA ========================================================
    // ==================================================================================================
    val createOrderImageLiveData = ProLiveData<String?>(null)

    /**
     * With a buffered channel, send does not suspend until the buffer is full. Events sent while
     * nothing collects are held until a collector arrives, instead of being dropped.
     */
    private val _fleetSnackbarEvent = Channel<MessageSnackbar>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each snackbar to exactly one collector. With several collectors, the
     * events are split between them rather than repeated to each.
     */
    val fleetSnackbarEvent: Flow<MessageSnackbar> = _fleetSnackbarEvent.receiveAsFlow()

    val maxOrderPaymentMethod = MutableLiveData<Any>()

    val isBottomInformationLoading = ProLiveData(false)
    val isResolveBenefitLoading = ProLiveData(false)

    // ==============================------ LIVEDATA ========================================================
    val showConfirmationPage = ActionLiveData()

    val pickupMarker = PostLiveData()
    val dropOffMarker = PostLiveData()
    val floatingOrderLocationWidget = ActionLiveData()

    var drawRouteLiveData = ProLiveData<Any?>(null)
    var paymentMethods = MutableLiveData<Any>()
    var selectedPaymentMethodNone = MutableLiveData<Any>()
    var appliedBenefitLiveData = MutableLiveData<Any>()
    val sendOrderConfirmationEvent = ActionLiveData()
    val minimumFareOrderLiveData = PostLiveData()
    val onInvalidPromoForCash = ActionLiveData()
    val snackbarShowingTypeLiveData = PostLiveData()
    var crossSellBannerLiveData = PostLiveData()
    val fleetlistInitialLiveData = ActionLiveData()
    var subscriptionIdsNativeDisplayLiveData = PostLiveData()
    var hasAvailableSubscriptionLiveData = ActionLiveData()
    /**
     * Seeded with false so the first observer sees a value instead of null.
     */
    val is4DigitsPaymentMethodDisplay = MutableLiveData<Boolean>().apply { value = false }

    private var markers: MutableList<Any> = ArrayList()
    private var pendingComposeFleets: List<ServiceTypeBundle> = emptyList()
    private var activePromoCode: String = ""
    private var isAutoApplyActive = true
    private var crossSellBannerItems: MutableList<Any> = emptyList<Any>().toMutableList()
    private var appliedBenefitSource = AppliedBenefitSource.NONE

    val isSustainabilityFundShow = ProLiveData(false)
    val isSustainabilityFundActive = ProLiveData(false)
    val showSustainabilityFundCoachMarkLiveData = ActionLiveData()
    val restrictedByOutstandingLiveData = PostLiveData()
    val scheduleOfferData = PostLiveData()
    val openPriceChangesLiveData = PostLiveData()

    private var firstInitPage = true
    private var isFirstFleetLoad = true

    var oldDropOff: MPLData? = null

    private var lastServiceType: ServiceTypeBundle? = null

    private var feeSustainabilityFund: Double = 0.0
    private var isDeleteSchedule = false
    private var isDisplayProhibitionDistance = false
    private var isDisplayWarningDistance = false
    private var messageSnackbar: MessageSnackbar? = null
    private var pendingComposeToast: MPRRideValidationToast? = null
    private var resolveBenefitJob: Job? = null
    private var subscriptionDisplayJob: Job? = null
    private var updateFleet = false

}
