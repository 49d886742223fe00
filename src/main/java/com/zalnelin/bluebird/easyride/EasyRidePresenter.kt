/*
 * Drives the EasyRide screen through its contract: each request runs through the base presenter's
 * call helper and answers on the view. State is kept between steps: the account from start, and
 * the raw and mapped methods plus the chosen one from loadPaymentMethods, feed submitBooking and
 * book. A booking made before those steps passes a null account and an empty method list. The
 * drop-off the screen sets fills a missing address on the booking made.
 */
package com.zalnelin.bluebird.easyride

import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.booking.home.BookingOrders
import com.zalnelin.bluebird.data.promo.request.PromotionCodeRequest
import com.zalnelin.bluebird.data.user.models.User as Account
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderRepository
import com.zalnelin.bluebird.domain.cloudstorage.CloudStorageRepository
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.domain.promo.PromoRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.favorite.FavoritePlaces.toBookingLocation
import com.zalnelin.bluebird.model.booking.request.BookingRequestModel
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.model.location.BookingLocation
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.payment.PaymentOption
import com.zalnelin.bluebird.model.promo.PromoCode
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.AppSettings
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.data.payment.models.PaymentMethod as AddedPaymentMethod
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * EasyRide's work at the gateway: the rider and favourites, the rider's payment methods (a street
 * ride is paid by e-payment; with none usable the screen gives up) and the kinds that can be
 * added, the promotion check, the booking of the hailed taxi (refused when the e-payment's balance
 * is below the app settings' EasyRide minimum fare) and its cancel.
 */
class EasyRidePresenter @Inject constructor(
    private val view: EasyRideContract.EasyRideView,
    private val userRepository: UserRepository,
    private val paymentRepository: PaymentRepository,
    private val orderRepository: OrderRepository,
    private val cancelOrderRepository: CancelOrderRepository,
    private val promoRepository: PromoRepository,
    private val cloudStorageRepository: CloudStorageRepository,
) : ScopedPresenter() {
    private var settings: AppSettings? = null
    private var account: Account? = null
    /**
     * The raw methods from the gateway, passed unchanged to BookingOrders.create when booking.
     */
    private var addedMethods: List<AddedPaymentMethod> = emptyList()
    private var paymentMethods: List<PaymentMethod> = emptyList()
    private var selected: PaymentMethod? = null
    private var dropOffLocation: BookingLocation? = null

    /**
     * Sets settings without loading anything; start sets them as well.
     */
    fun setSettings(settings: AppSettings) {
        this.settings = settings
    }

    /** The rider and the rider's favourite places. */
    fun start(settings: AppSettings) {
        this.settings = settings
        // A profile with no data leaves account null and tells the view nothing.
        call({ userRepository.getProfile() }, view::showError) { response ->
            response.data?.let {
                account = it
                view.onUserLoaded(it.toUser())
            }
        }
        scope.launch {
            // Favourites come from the account SDK, not from a repository; a null item list shows
            // as an empty one.
            MACFavoritePlaceFeature.getResult()
                .onSuccess { wrapper -> view.onFavoritesLoaded(wrapper.items.orEmpty().map { it.toBookingLocation() }) }
                .onFailure { view.showError(it.message.orEmpty()) }
        }
    }

    /** The rider's methods; the usable e-payment (the default one first) is chosen before the list is handed on. */
    fun loadPaymentMethods() {
        call({ paymentRepository.getPaymentMethods(settings?.methodService, null, null, null) }, view::onPaymentError) { response ->
            addedMethods = response.data.orEmpty()
            paymentMethods = addedMethods.map(PaymentMethod::from)
            // Example: cash, an available wallet A and an available default wallet B gives B. With
            // no default it gives A, the first usable one.
            val usable = paymentMethods.filter { it.isEPayment && it.isAvailable }
            val method = usable.firstOrNull { it.isDefaultMethod } ?: usable.firstOrNull()
            if (method == null) {
                view.initLoadingDialog()
            } else {
                selected = method
                view.onPaymentMethodChanged(method)
            }
            // The full list, not only the usable methods, is handed on in both branches, after the
            // selection.
            view.onPaymentMethodsLoaded(paymentMethods)
        }
    }

    /** The kinds of e-payment the rider can add. */
    fun loadEPaymentMethods() {
        call({ paymentRepository.getSupportedPaymentMethods(settings?.methodService, null, null) }, view::onPaymentError) { response ->
            view.onEPaymentsLoaded(response.data.orEmpty().map(PaymentOption::from))
        }
    }

    fun setPaymentMethods(methods: List<PaymentMethod>?) {
        // A null list keeps the current one.
        if (methods != null) paymentMethods = methods
    }

    fun selectPaymentMethod(method: PaymentMethod) {
        selected = method
        view.onPaymentMethodUpdated(method)
    }

    /** The promotion check of the trip as the screen filled it. */
    fun updateRideRequest(request: PromotionCodeRequest?) {
        // A null request fails at once with an empty message and makes no gateway call.
        if (request == null) {
            view.onPromotionFailed("")
            return
        }
        call({ promoRepository.validatePromoCode(request) }, view::onPromotionFailed) { response ->
            view.onPromotionChecked(PromoCode(request.takePromotionCode(), response.valid))
        }
    }

    fun setDropOffLocation(location: BookingLocation?) {
        dropOffLocation = location
    }

    /** The hailed taxi is booked; the booking made is handed on for its passcode. */
    fun submitBooking(request: BookingRequestModel) {
        // book is passed where the other calls pass an error handler, so when global settings
        // cannot be read the booking goes ahead without the fare check.
        call({ cloudStorageRepository.getGlobalSettings() }, { book(request) }) { response ->
            val minimumFare = response.data?.easyRideMinFare ?: 0.0
            val method = selected
            // Only a wallet method is checked. With a balance of 15000 and a minimum fare of 20000
            // the rider is told of the low balance and nothing is booked; equal values book.
            if (method != null && method.isWallet && method.balance < minimumFare) {
                view.onInsufficientBalance("")
            } else {
                book(request)
            }
        }
    }

    private fun book(request: BookingRequestModel) {
        // account may be null if start's profile call has not succeeded, and language is empty
        // when there are no settings.
        call({ BookingOrders.create(orderRepository, request, null, emptyList(), addedMethods, settings?.language.orEmpty(), account) },
            view::onPasscodeRetrieveError) { response ->
            val booking = response.data?.toBooking()
            // A success without data is treated as a failure, with an empty message.
            if (booking == null) {
                view.onPasscodeRetrieveError("")
            } else {
                // The drop-off from setDropOffLocation fills the address only when the booking has
                // none.
                if (booking.dropOffAddress.isNullOrEmpty()) dropOffLocation?.let { booking.dropOffAddress = it.address }
                view.setBookingModel(booking)
                view.onBookingCreated(booking)
            }
        }
    }

    fun cancelBooking(orderId: Long) {
        // Cancels under the BLUEBIRD product id with an empty reason. Success calls hasPresenter;
        // failure calls onPasscodeDialogError.
        call({ cancelOrderRepository.cancelBookingByOrderId(orderId, ProductEnum.BLUEBIRD.id, "") },
            view::onPasscodeDialogError) { view.hasPresenter() }
    }
}
