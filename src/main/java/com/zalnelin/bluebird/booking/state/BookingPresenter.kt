package com.zalnelin.bluebird.booking.state

import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderRepository
import com.zalnelin.bluebird.domain.location.LocationRepository
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.model.booking.BookingCancelReason
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.model.estimate.EstimateResponse
import com.zalnelin.bluebird.model.eta.Estimate
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.AppSettings
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.extension.toLatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A live booking from the gateway: the order and its updates, the driver's position as the car
 * reports it and the time the driver still needs, the route and the distance, cancelling, and
 * changing the drop-off; with the rider, the rider's other bookings and payment methods.
 */
class BookingPresenter @Inject constructor(
    private val view: BookingStatesContract.View,
    private val orderRepository: OrderRepository,
    private val cancelOrderRepository: CancelOrderRepository,
    private val locationRepository: LocationRepository,
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
) : ScopedPresenter() {
    private var settings: AppSettings? = null
    private var booking: Booking? = null
    private var driverPosition: LatLng? = null
    private var estimate: Estimate? = null
    private var driverJob: Job? = null

    fun setSettings(settings: AppSettings) {
        this.settings = settings
    }

    /** The rider and the rider's payment methods. */
    fun start() {
        call({ userRepository.getProfile() }, view::onLoadFailed) { response ->
            response.data?.let { view.setUser(it.toUser()) }
        }
        call({ paymentRepository.getPaymentMethods(settings?.methodService, null, null, null) }, view::onLoadFailed) { response ->
            view.setPaymentMethods(response.data.orEmpty().map(PaymentMethod::from))
        }
    }

    fun loadOrder(orderId: Long) {
        call({ orderRepository.getOrderDetail(ProductEnum.BLUEBIRD, orderId) }, view::onLoadFailed) { response ->
            response.data?.toBooking()?.let {
                booking = it
                view.showBooking(it)
            } ?: view.onLoadFailed("")
        }
    }

    fun loadBookings() {
        call({ orderRepository.getOngoingOrders(1, "", true, "") }, view::onLoadFailed) { response ->
            view.onBookingsLoaded(response.data?.records.orEmpty().map { it.toBooking() })
        }
    }

    fun loadBookingDetails(orderId: Long) {
        call({ orderRepository.getOrderDetail(ProductEnum.BLUEBIRD, orderId) }, view::onLoadFailed) { response ->
            response.data?.toBooking()?.let {
                booking = it
                view.onBookingUpdated(it)
            }
        }
    }

    /** Follows the driver's car as it reports its position; each position is handed on. */
    fun loadDriver(driverId: String?, orderId: Long) {
        val carNumber = booking?.carNumber ?: return
        driverJob?.cancel()
        driverJob = scope.launch {
            locationRepository.getTaxiLocation(carNumber, orderId, null).collect { update ->
                val position = update.data?.takeIf { update.isSuccess }?.toLatLng() ?: return@collect
                driverPosition = position
                view.onEstimateLoaded(EstimateResponse(EstimateResponse.Position(position.latitude, position.longitude), estimate))
            }
        }
    }

    /** The time the driver still needs from the last known position to the pickup. */
    fun loadEta(orderId: Long) {
        val driver = driverPosition ?: return
        val pickup = booking?.takeIf { it.hasPickupLocation() }?.pickupLatLng ?: return
        call({ locationRepository.getDistance(driver.coordinate(), pickup.coordinate(), null) }, view::onRequestFailed) { response ->
            val duration = response.rows?.firstOrNull()?.elements?.firstOrNull()?.duration ?: return@call
            estimate = Estimate(duration.text, duration.value)
            view.onEstimateLoaded(EstimateResponse(EstimateResponse.Position(driver.latitude, driver.longitude), estimate))
        }
    }

    /** The driver's distance to the pickup, as "3.2" and "km". */
    fun loadDistance(origin: String, destination: String) {
        val from = origin.toCoordinate() ?: return
        val to = destination.toCoordinate() ?: return
        call({ locationRepository.getDistance(from, to, null) }, view::onRequestFailed) { response ->
            val text = response.rows?.firstOrNull()?.elements?.firstOrNull()?.distance?.text ?: return@call
            view.showDistance(text.substringBefore(' '), text.substringAfter(' ', ""))
        }
    }

    fun loadDirections(orderId: Long, origin: String, destination: String) {
        val from = origin.toCoordinate() ?: return
        val to = destination.toCoordinate() ?: return
        call({ route(orderId, from, to) }, view::onDirectionsError) { response ->
            val points = response.routes?.firstOrNull()?.overviewPolyline?.points
            if (points == null) view.onDirectionsError("") else view.onDirectionsLoaded(PolyUtil.decode(points))
        }
    }

    fun loadCancelReasons(orderId: Long, state: Int) {
        call({ cancelOrderRepository.getCancellingReason(ProductEnum.BLUEBIRD.id, orderId) }, view::onRequestFailed) { reasons ->
            view.setCancelReason(BookingCancelReason.from(reasons, settings?.language.orEmpty()))
        }
    }

    fun cancelBooking(orderId: Long, reason: String?) {
        call({ cancelOrderRepository.cancelBookingByOrderId(orderId, ProductEnum.BLUEBIRD.id, reason.orEmpty()) },
            view::onCancelFailed) { view.onBookingCancelled(orderId) }
    }

    /** The new drop-off is sent; the changed booking and its route from the pickup come back. */
    fun updateDropOff(orderId: Long, latitude: Double, longitude: Double, address: String?) {
        call({ orderRepository.updateDropOff(orderId, latitude, longitude, address) }, view::onRequestFailed) { response ->
            val updated = response.data?.toBooking() ?: return@call
            booking = updated
            view.onBookingUpdated(updated)
            if (updated.hasPickupLocation()) {
                val pickup = updated.pickupLatLng.coordinate()
                call({ route(orderId, pickup, MPLCoordinate(latitude, longitude)) }, view::onDirectionsError) { route ->
                    route.routes?.firstOrNull()?.overviewPolyline?.points?.let { view.onRouteUpdated(PolyUtil.decode(it)) }
                }
            }
        }
    }

    fun deleteDropOff(orderId: Long) {
        call({ orderRepository.updateDropOff(orderId, null, null, null) }, view::onRequestFailed) { response ->
            response.data?.toBooking()?.let {
                booking = it
                view.onBookingUpdated(it)
            }
        }
    }

    private suspend fun route(orderId: Long, from: MPLCoordinate, to: MPLCoordinate) =
        locationRepository.getRoute(from, to, false, booking?.isOnTrip == true, orderId, false, null)

    private fun LatLng.coordinate() = MPLCoordinate(latitude, longitude)

    /** "latitude,longitude" as the screen keeps a place. */
    private fun String.toCoordinate(): MPLCoordinate? {
        val parts = split(',')
        val latitude = parts.getOrNull(0)?.trim()?.toDoubleOrNull() ?: return null
        val longitude = parts.getOrNull(1)?.trim()?.toDoubleOrNull() ?: return null
        return MPLCoordinate(latitude, longitude)
    }
}
