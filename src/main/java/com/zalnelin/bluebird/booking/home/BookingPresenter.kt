package com.zalnelin.bluebird.booking.home

import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest
import com.belnolin.my.sdk.place.nearby.feature.MPLNearbyFeature
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.data.user.models.User as Account
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderRepository
import com.zalnelin.bluebird.domain.cloudstorage.CloudStorageRepository
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.location.GetNearbyTaxiUseCase
import com.zalnelin.bluebird.domain.location.LocationRepository
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.domain.promo.PromoRepository
import com.zalnelin.bluebird.domain.servicetype.ServiceTypeRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.favorite.FavoritePlaces.toBookingLocation
import com.zalnelin.bluebird.model.announcement.Announcement
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.model.booking.BookingCancelReason
import com.zalnelin.bluebird.model.booking.request.BookingRequestModel
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.model.cartype.CarType
import com.zalnelin.bluebird.model.cost.CostEstimate
import com.zalnelin.bluebird.model.fare.FareEstimate
import com.zalnelin.bluebird.model.geocode.LocationInfo
import com.zalnelin.bluebird.model.location.BookingLocation
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.payment.PaymentOption
import com.zalnelin.bluebird.model.promo.PromoCode
import com.zalnelin.bluebird.model.taxi.NearbyTaxi
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.utils.SecuredDate
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.data.payment.models.PaymentMethod as AddedPaymentMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * The booking home's work at the gateway: the rider, payment methods and the kinds that can be
 * added, the service types and nearby taxis at the pickup, the place and city under the rider,
 * favourites, the route and the fare, promo codes, announcements, booking now or for later, the
 * rider's bookings and their updates, and cancelling. The chosen payment method is remembered.
 */
class BookingPresenter @Inject constructor(
    private val view: BookingHomeContract.BookingView,
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository,
    private val orderRepository: OrderRepository,
    private val cancelOrderRepository: CancelOrderRepository,
    private val promoRepository: PromoRepository,
    private val cloudStorageRepository: CloudStorageRepository,
    private val locationRepository: LocationRepository,
    private val serviceTypeRepository: ServiceTypeRepository,
    private val getAreaUseCase: GetAreaUseCase,
    private val getNearbyTaxiUseCase: GetNearbyTaxiUseCase,
) : ScopedPresenter() {
    private var account: Account? = null
    private var addedMethods: List<AddedPaymentMethod> = emptyList()
    private var paymentMethods: List<PaymentMethod> = emptyList()
    private var serviceTypes: List<ServiceTypeBundle> = emptyList()
    private var language = ""
    private var announcement: Announcement? = null
    private var globalAnnouncement: Announcement? = null
    private val recentLocations = mutableListOf<BookingLocation>()
    private val pending = mutableListOf<Job>()
    private var taxiJob: Job? = null
    private var watchJobs: List<Job> = emptyList()

    /** The rider and the rider's payment methods. */
    fun loadInitialData() {
        call({ userRepository.getProfile() }, view::showError) { response ->
            response.data?.let {
                account = it
                view.onUserLoaded(it.toUser())
            }
        }
        loadPaymentMethods()
    }

    private fun loadPaymentMethods() {
        call({ paymentRepository.getPaymentMethods(null, null, null, null) }, view::showErrorMessage) { response ->
            addedMethods = response.data.orEmpty()
            paymentMethods = addedMethods.map(PaymentMethod::from)
            view.onPaymentMethodsLoaded(paymentMethods)
        }
    }

    /** The kinds of payment the rider can add, for the rider's language. */
    fun loadUserConfig(language: String) {
        this.language = language
        call({ paymentRepository.getSupportedPaymentMethods(null, null, null) }, view::onPaymentCardsFailed) { response ->
            view.onPaymentCardsLoaded(response.data.orEmpty().map(PaymentOption::from))
        }
    }

    /** The app's settings; a maintenance notice running now is the global announcement. */
    fun loadConfig(language: String) {
        this.language = language
        call({ cloudStorageRepository.getGlobalSettings() }, view::showErrorMessage) { response ->
            response.data.toAnnouncement()?.let {
                globalAnnouncement = it
                view.onGlobalAnnouncementLoaded(it)
            }
        }
    }

    fun loadAnnouncement() {
        call({ cloudStorageRepository.getGlobalSettings() }, view::showErrorMessage) { response ->
            response.data.toAnnouncement()?.let {
                announcement = it
                view.onAnnouncementLoaded(it)
            }
        }
    }

    /** The settings' maintenance notice as an announcement. */
    private fun GlobalSettings?.toAnnouncement(): Announcement? {
        val maintenance = this?.maintenance ?: return null
        val now = Date()
        return Announcement().also {
            it.imageUrl = maintenance.image
            it.isEnabled = maintenance.enabled == true
            it.isActive = maintenance.enabled == true &&
                maintenance.startDate?.after(now) != true && maintenance.endDate?.before(now) != true
        }
    }

    fun markAnnouncementShown() {
        announcement?.let {
            it.isShown = true
            it.isRead = true
        }
    }

    fun markGlobalAnnouncementShown() {
        globalAnnouncement?.let {
            it.isShown = true
            it.isRead = true
        }
    }

    /** The reasons a booking can be cancelled for. */
    fun loadCancelReasons() {
        call({ cancelOrderRepository.getCancellingReason(ProductEnum.BLUEBIRD.id, 0) }, view::showErrorMessage) { reasons ->
            view.onCancelReasonLoaded(BookingCancelReason.from(reasons, language))
        }
    }

    fun loadFavorites() {
        scope.launch {
            MACFavoritePlaceFeature.getResult()
                .onSuccess { wrapper -> view.onFavoritesLoaded(wrapper.items.orEmpty().map { it.toBookingLocation() }) }
                .onFailure { view.onFavoritesFailed(it.message.orEmpty()) }
        }
    }

    /** The method the rider chose last, else the rider's default one, else the first. */
    fun selectDefaultPaymentMethod() {
        val saved = selectedPaymentId
        val method = paymentMethods.firstOrNull { saved != null && it.id == saved }
            ?: paymentMethods.firstOrNull { it.isDefaultMethod }
            ?: paymentMethods.firstOrNull()
            ?: return
        view.onPaymentMethodSelected(method)
    }

    fun savePaymentMethod(method: PaymentMethod) {
        selectedPaymentId = method.id
        view.onPaymentSelectionChanged(method)
    }

    /** The methods the payment dialog shows; loaded again from the gateway. */
    fun refreshPaymentMethods(methods: List<PaymentMethod>?) {
        if (methods != null) paymentMethods = methods
        loadPaymentMethods()
    }

    /** The service types offered at the pickup. */
    fun loadServiceTypes(latLng: LatLng) {
        track(call({
            serviceTypeRepository.getServiceType(latLng.text(), null, null, null, null, null, null, null, null, null, null, null, null)
        }, view::onServiceTypesFailed) { response ->
            serviceTypes = response.data?.ride.orEmpty()
            view.onServiceTypesLoaded(serviceTypes.map { it.toCarType() })
        })
    }

    fun loadNearbyTaxis(latitude: Double, longitude: Double, serviceTypeId: Int) {
        taxiJob?.cancel()
        taxiJob = scope.launch {
            getNearbyTaxiUseCase(MPLCoordinate(latitude, longitude), serviceTypeId).take(1).collect { taxis ->
                view.onNearbyTaxisLoaded(taxis.map { NearbyTaxi(it.location.latitude, it.location.longitude, 0f) })
            }
        }
    }

    /** The place nearest the rider. */
    fun findCurrentLocation(latLng: LatLng) {
        val coordinate = MPLCoordinate(latLng.latitude, latLng.longitude)
        track(scope.launch {
            val nearest = MPLNearbyFeature.getResult(MPLNearbyRequest(MPLPlaceType.PICKUP, coordinate)).getOrNull()
                ?.minByOrNull { it.takeCoordinate().distanceToMeters(coordinate) }
            view.onCurrentLocationFound(nearest?.let {
                LocationInfo(it.id, it.takeName(), it.takeAddress(), LatLng(it.latitude(), it.longitude()))
            }, latLng)
        })
    }

    fun loadCity(latLng: LatLng) {
        call({ getAreaUseCase(MPLCoordinate(latLng.latitude, latLng.longitude)) }, view::onCityFailed) { response ->
            view.onCityChanged(response.data?.city.orEmpty())
        }
    }

    /** The service area's clock: the time (epoch seconds) the fare and the booking limits go by. */
    fun loadLocationData(latLng: LatLng) {
        call({ getAreaUseCase(MPLCoordinate(latLng.latitude, latLng.longitude)) }, view::showErrorMessage) { response ->
            val area = response.data ?: return@call
            val date = SecuredDate().apply { initServerDate(area.serverTime, area.timezone) }.getDate()
            view.onTimestampUpdated(date.time / 1000)
        }
    }

    /** The road from the pickup to the drop-off ("latitude,longitude" each). */
    fun loadRoute(origin: String, destination: String, pickupTime: Long) {
        val from = origin.toCoordinate() ?: return
        val to = destination.toCoordinate() ?: return
        track(call({ locationRepository.getRoute(from, to, false, false, null, false, null) }, view::onDirectionError) { response ->
            val points = response.routes?.firstOrNull()?.overviewPolyline?.points
            if (points == null) view.onDirectionError("") else view.onRouteLoaded(PolyUtil.decode(points))
        })
    }

    /** The fare range of the service type from the pickup alone. */
    fun estimateFare(timestamp: Long, latitude: Double, longitude: Double, serviceTypeId: Int) {
        track(call({
            serviceTypeRepository.getServiceType("$latitude,$longitude", null, null, null, null, null, null, null, null, null, null, null, null)
        }, view::onFareEstimateFailed) { response ->
            val fare = response.data?.ride.orEmpty().firstOrNull { it.serviceType?.id == serviceTypeId }?.fare
            if (fare == null) view.onFareEstimateFailed("")
            else view.onFareEstimated(FareEstimate(fare.estimationMin ?: fare.minFare ?: 0.0, fare.estimationMax ?: fare.fixed ?: 0.0))
        })
    }

    /** The fixed price of the service type for the trip at the schedule (yyyyMMddHHmmss). */
    fun estimateFixedFare(timestamp: Long, dropOffLatitude: Double, dropOffLongitude: Double, pickupLatitude: Double,
                          pickupLongitude: Double, schedule: String, serviceTypeId: Int) {
        val date = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(schedule)
        track(call({
            serviceTypeRepository.getServiceType("$pickupLatitude,$pickupLongitude", "$dropOffLatitude,$dropOffLongitude",
                null, null, null, null, null, null, null, null,
                date?.let { SimpleDateFormat("yyyy-MM-dd", Locale.US).format(it) },
                date?.let { SimpleDateFormat("HH:mm", Locale.US).format(it) }, null)
        }, view::onCostEstimateFailed) { response ->
            serviceTypes = response.data?.ride.orEmpty()
            val fare = serviceTypes.firstOrNull { it.serviceType?.id == serviceTypeId }?.fare
            val cost = fare?.fixed ?: fare?.finalFare
            if (cost == null) view.onCostEstimateFailed("") else view.onCostEstimated(CostEstimate(cost))
        })
    }

    fun validatePromoCode(request: PromotionCodeRequest) {
        call({ promoRepository.validatePromoCode(request) }, view::onPromoCodeFailed) { response ->
            view.onPromoCodeValidated(PromoCode(request.takePromotionCode(), response.valid))
        }
    }

    fun createBooking(request: BookingRequestModel) = book(request, null)

    /** A booking for the pickup time (yyyy-MM-dd HH:mm:ss). */
    fun createAdvanceBooking(request: BookingRequestModel, pickupTime: String) =
        book(request, SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(pickupTime))

    private fun book(request: BookingRequestModel, pickupTime: Date?) {
        call({ BookingOrders.create(orderRepository, request, pickupTime, serviceTypes, addedMethods, language, account) },
            view::onBookingFailed) { response ->
            val booking = response.data?.toBooking()
            if (booking == null) view.onBookingFailed("") else view.onBookingCreated(booking)
        }
    }

    /** A place booked from or to, kept as the rider's most recent ones. */
    fun saveRecentLocation(location: BookingLocation) {
        recentLocations.removeAll { it.latitude == location.latitude && it.longitude == location.longitude }
        recentLocations.add(0, location)
        while (recentLocations.size > MAX_RECENT_LOCATIONS) recentLocations.removeAt(recentLocations.size - 1)
    }

    fun loadBookings() {
        call({ orderRepository.getOngoingOrders(1, "", true, "") }, view::showErrorMessage) { response ->
            view.onBookingsLoaded(response.data?.records.orEmpty().map { it.toBooking() })
        }
    }

    /** Each booking's changes; a changed booking is loaded again and handed on. */
    fun watchBookings(bookingIds: LongArray) {
        watchJobs.forEach { it.cancel() }
        watchJobs = bookingIds.map { id ->
            scope.launch {
                orderRepository.getOrderState(id).collect { change ->
                    if (change.isSuccess) refresh(id)
                }
            }
        }
    }

    fun refreshBooking(booking: Booking?) {
        if (booking != null) refresh(booking.id)
    }

    private fun refresh(orderId: Long) {
        call({ orderRepository.getOrderDetail(ProductEnum.BLUEBIRD, orderId) }, view::showErrorMessage) { response ->
            response.data?.toBooking()?.let(view::onActiveBookingUpdated)
        }
    }

    /** The route, fare, service type and place requests still running are dropped. */
    fun cancelPendingRequests() {
        pending.forEach { it.cancel() }
        pending.clear()
    }

    /** The cancelled booking's id is handed on once the gateway has cancelled it. */
    fun cancelBooking(orderId: Long, reason: String?) {
        call({ cancelOrderRepository.cancelBookingByOrderId(orderId, ProductEnum.BLUEBIRD.id, reason.orEmpty()) },
            view::showError) { view.unusedLongHandler(orderId) }
    }

    private fun track(job: Job) {
        pending.removeAll { !it.isActive }
        pending.add(job)
    }

    private fun ServiceTypeBundle.toCarType() = CarType().also {
        it.carTypeId = carId?.toIntOrNull() ?: 0
        it.serviceTypeId = serviceType?.id ?: 0
        it.name = name
        it.title = name
        it.type = carType
        it.productCode = carType
        it.isFixedFare = isFixedFare
        it.isNewType = isNew
    }

    private fun LatLng.text() = "$latitude,$longitude"

    private fun String.toCoordinate(): MPLCoordinate? {
        val parts = split(',')
        val latitude = parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return null
        val longitude = parts.getOrNull(1)?.trim()?.toDoubleOrNull() ?: return null
        return MPLCoordinate(latitude, longitude)
    }

    companion object {
        private const val MAX_RECENT_LOCATIONS = 10

        /** The payment method the rider chose last, kept for the app's run. */
        private var selectedPaymentId: String? = null
    }
}
