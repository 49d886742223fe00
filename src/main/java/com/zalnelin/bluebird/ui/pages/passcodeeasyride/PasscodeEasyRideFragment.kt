/*
 * Runs the screen that shows an easy-ride passcode while an order waits, turning the view model's
 * live data into text, snackbars, modals, navigation and tracking events. initPage hands the
 * navigation arguments to the view model and wires the toolbar, driver badge, swipe refresh and
 * the two buttons; initObserver subscribes each handler to its live data. Three fields shared
 * between click listeners and observers keep tracking events from repeating: the last passcode
 * seen, whether a refresh click is still waiting for its passcode, and whether the order-created
 * event has gone out. A finished order leads first to the main screen and then on to the
 * order-created screen.
 */
package com.zalnelin.bluebird.ui.pages.passcodeeasyride

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.databinding.PasscodeEasyRideFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalcarnumber.ModalCarNumberFragment
import com.zalnelin.bluebird.ui.widgets.DriverBadgeWidget
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.constant.type.CarNumberEnum
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCancelEasyRideModal
import com.zalnelin.bluebird.utils.extension.showEasyRidePasscodeErrorModal
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import org.koin.androidx.viewmodel.ext.android.viewModel

@Suppress("DEPRECATION")
class PasscodeEasyRideFragment : BasePage(), DriverBadgeWidget.Action {

    companion object {
        private const val EMPTY_STRING = ""
    }

    private val viewModel: PasscodeEasyRideViewModel by viewModel()
    lateinit var binding: PasscodeEasyRideFragmentBinding
    private val args: PasscodeEasyRideFragmentArgs by navArgs()

    /**
     * Passcode from the previous emission, used so the fetch event fires only when the code
     * changes.
     */
    private var lastPassCode = EMPTY_STRING
    /**
     * Set by the refresh button and cleared only once a non-blank passcode arrives, so one click
     * yields at most one refresh event.
     */
    private var isButtonRefreshClicked = false
    /**
     * Guards the order-created event to a single send; a generic error clears it so the next order
     * emission sends it again.
     */
    private var isOrderCreatedEventSent = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.passcode_easy_ride_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun initObserver() {
        // orderDetail and passCodeLiveData use plain observe, so their handlers also receive null
        // and must skip it themselves; the others use observeNonNull.
        viewModel.run {
            loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)
            actionToOrderDetailCreated.observeNonNull(viewLifecycleOwner, ::actionToOrderCreated)
            snackBar.observeNonNull(viewLifecycleOwner, this@PasscodeEasyRideFragment::showSnackBar)
            refresh.observeAction(viewLifecycleOwner) { refreshPage() }
            actionToBack.observeAction(viewLifecycleOwner) { observeActionBack() }
            genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::observeGenericError)
            orderDetail.observe(viewLifecycleOwner, ::handleOrderData)
            passCodeLiveData.observe(viewLifecycleOwner, ::handlePassCode)
            passCodeAvailableLiveData.observeNonNull(viewLifecycleOwner, ::handleDescriptionPasscode)
            gettingPasscodeForStreetHailingLiveData.observe(viewLifecycleOwner, ::handleGettingPasscodeForStreetHailing)
        }

        // The layout's bindings to the view model are set after the observers are registered.
        binding.setViewModelBinding(viewModel)
    }

    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        viewModel.onEventBusSubscribe(event)
    }

    override fun initPage() {
        // The arguments are handed to the view model before any listener can call into it.
        viewModel.initArgs(args)

        binding.toolbar
            .initialize(this)
            .setTitle(getString(R.string.passcode_fragment_title))
            .setActionButtonEnable(true)
            .setDivider(true)
            .setNavigationOnClickListener { onBackPressed() }

        binding.driverBadge.run {
            // The badge here hides the passcode, chat, phone and outlet controls, so the matching
            // callbacks below are left empty.
            passCodeVisibility(false)
            buttonChatVisibility(false)
            buttonPhoneVisibility(false)
            infoOutletVisibility(false)
            setAction(this@PasscodeEasyRideFragment)
        }

        // The description starts in its empty-passcode wording until passCodeAvailableLiveData
        // reports otherwise.
        binding.textDesc.text = getString(R.string.passcode_fragment_desc_is_empty)

        // Pulling down reloads the order; the spinner is stopped again in refreshPage or
        // observeGenericError.
        binding.swipeRefresh.setOnRefreshListener {
            viewModel.getOrder()
        }

        binding.btnRefresh.setOnClickListener {
            isButtonRefreshClicked = true
            viewModel.retryEasyRide()
        }

        binding.btnOke.setOnClickListener {
            // Nothing happens if the view model holds no order yet.
            viewModel.orderDetail.value?.let { actionToOrderCreated(it) }
        }

        // Sent from the order in the navigation arguments, not from the view model's live data.
        sendCleverTapOrderConfirmationEvent(args.order)
    }

    private fun handleDescriptionPasscode(isAvailable: Boolean) {
        if (isAvailable) {
            binding.textDesc.text = getString(R.string.passcode_fragment_desc)
        } else {
            binding.textDesc.text = getString(R.string.passcode_fragment_desc_is_empty)
        }
    }

    override fun onPhoneClick(orderDetail: OrderDetail) {
        // unused
    }

    override fun onChatClick(orderDetail: OrderDetail) {
        // unused
    }

    override fun onInfoOutletClick() {
        // unused
    }

    /**
     * Only stops the swipe spinner; the result flag is not read.
     */
    override fun refreshPage(result: Boolean) {
        binding.swipeRefresh.isRefreshing = false
    }

    /**
     * Calls the base back handling directly, skipping the cancel modal that this class's
     * onBackPressed shows.
     */
    private fun observeActionBack() {
        super.onBackPressed()
    }

    private fun actionToOrderCreated(orderDetail: OrderDetail) {
        // Pops the back stack up to and including the main destination, so the passcode screen is
        // gone once the user reaches the main screen.
        val options = NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()
        val mainFragmentAction = PasscodeEasyRideFragmentDirections
            .actionToMainFragment(MainParam(navigation = NavigationEnum.HOME))
        findNavController().safeNavigate(mainFragmentAction, options)

        // This action comes from MainFragmentDirections, so it is issued only after the navigation
        // to the main destination above has been made.
        val orderStatusAction = MainFragmentDirections.actionToOrderCreatedFragment(orderDetail.toOrderDetailParam())
        sendAppsFlyerBookingRequestedEvent(orderDetail)
        findNavController().navigateSlideHorizontal(orderStatusAction)
    }

    override fun onBackPressed() {
        // Order deletion runs only through the modal's callback; leaving the screen afterwards
        // comes through actionToBack.
        showCancelEasyRideModal(viewModel::deleteOrder)
    }

    private fun handleOrderData(orderDetail: OrderDetail?) {
        orderDetail?.let {
            // Example: the first non-null order sends the event and sets the flag, and later
            // emissions send nothing until observeGenericError clears the flag.
            if (!isOrderCreatedEventSent) {
                sendCleverTapOrderCreatedEvent(it)
                isOrderCreatedEventSent = true
            }
        }
    }

    private fun handlePassCode(passCode: String?) {
        passCode?.let { code ->
            if (isButtonRefreshClicked && code.isNotBlank()) {
                refreshPasscodeEvent(code)
                isButtonRefreshClicked = false
            }

            // Example: with lastPassCode "1234", receiving "1234" again sends no fetch event,
            // while "5678" sends one; after a refresh both events can fire for the same code.
            if (lastPassCode != code) {
                initialPasscodeEvent(code)
            }

            lastPassCode = code
        }
    }

    private fun observeGenericError(genericErrorResponse: GenericErrorResponse) {
        isOrderCreatedEventSent = false
        binding.swipeRefresh.isRefreshing = false
        // Reads the passcode text currently shown in the nested passcode widget.
        val codeRetry = binding.passcode.binding.passcode.text

        // Example: shown text "12a4" opens the error modal, whose action retries the easy ride;
        // "1234" opens no modal.
        if (!TextUtils.isDigitsOnly(codeRetry)) {
            showEasyRidePasscodeErrorModal { viewModel.retryEasyRide() }
        }
    }

    private fun sendCleverTapOrderCreatedEvent(orderDetail: OrderDetail) {
        useContext { usableContext ->
            val appLanguage = LocaleHelper.retrieveAppLanguage(usableContext, "in")
            val orderId = orderDetail.takeOrderId()
            val serviceName = orderDetail.takeServiceName(appLanguage)

            val paymentMethodType = orderDetail.paymentMethodEnum.type
            val pickUpCity = orderDetail.pickupCity.orEmpty()
            val promo = orderDetail.promotionCode.orEmpty()

            // A missing service type detail or a null flag counts as not fixed, so the fare type
            // falls back to metered.
            val isFixedPrice = orderDetail.serviceTypeDetail?.isFixedFare.orFalse()

            val fareType =
                if (isFixedPrice) FareTypeEnum.FIXED_PRICE.value else FareTypeEnum.METERED.value
            // Example: a fixed-price order reports tripFare, a metered one its service type's
            // minFare; a null value on either path becomes zero.
            val fare =
                if (fareType == FareTypeEnum.FIXED_PRICE.value) orderDetail.tripFare.orZero() else orderDetail.serviceTypeDetail?.minFare.orZero()
            val orderType = orderDetail.orderType.orEmpty()

            // Only the first six characters of the card display name are sent
            val numberCard = when (paymentMethodType) {
                PaymentMethodEnum.CC.type -> (orderDetail.paymentDisplayName.orEmpty()).take(6)
                else -> EMPTY_STRING
            }

            // Only the order id, car type, fare type, fare, service id and payment method type are
            // passed in the parameters.
            trackingEventHelper.orderCreatedEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                    orderID = orderId,
                    carTypeName = orderDetail.takeCarType(),
                    fareTypeName = fareType,
                    price = fare.toString(),
                    serviceTypeId = orderDetail.takeServiceId().toString(),
                    paymentMethod = paymentMethodType
                ))
        }
    }

    override fun onCarNumberClick(orderDetail: OrderDetail) {
        // The order passed in is not read; the sheet always opens in taxi-number mode.
        showBottomSheetWidget(
            ModalCarNumberFragment.newInstance(
                CarNumberEnum.TAXI_NUMBER
            ), false
        )
    }

    private fun sendCleverTapOrderConfirmationEvent(orderDetail: OrderDetail) {
        useContext { usableContext ->

            // Base orderDetail parameter
            val appLanguage = LocaleHelper.retrieveAppLanguage(usableContext, "in")

            // CleverTap parameter
            val orderService =
                orderDetail.takeServiceName(appLanguage)
            val pickupLocation = orderDetail.takePickupAddress().orEmpty()
            val pickupCoordinate = orderDetail.takePickupCoordinate()?.toLatLng()
            val dropoffLocation = orderDetail.takeDropOffAddress().orEmpty()
            val dropoffCoordinate = orderDetail.takeDropOffCoordinate()?.toLatLng()
            val pickUpCity = orderDetail.pickupCity.orEmpty()

            val isFixedPrice = orderDetail.serviceTypeDetail?.isFixedFare.orFalse()

            val fareType =
                if (isFixedPrice) FareTypeEnum.FIXED_PRICE.value else FareTypeEnum.METERED.value
            // Unlike the order-created event, the fare here comes from the service type bundle:
            // its fixed fare for fixed-price orders, its minimum estimate otherwise, zero when
            // absent.
            val fare = if (fareType == FareTypeEnum.FIXED_PRICE.value) {
                orderDetail.toServiceTypeBundle().fare?.fixed.orZero()
            } else {
                orderDetail.toServiceTypeBundle().fare?.estimationMin.orZero()
            }

            // A null order type is taken as easy ride.
            val orderType = orderDetail.orderType ?: OrderTypeEnum.EASYRIDE.value

            val paymentTypeDetail = orderDetail.paymentMethodEnum
            val paymentMethodType = paymentTypeDetail.type
            val paymentStatus = paymentTypeDetail.category.category
            // The payment display name is passed as the e-payment token when working out the
            // payment type.
            val paymentType = PaymentMethodUtils.getPaymentType(
                paymentType = paymentTypeDetail.type,
                ePaymentToken = orderDetail.paymentDisplayName.orEmpty()
            )

            // The pickup coordinate goes out as its string form, or empty when the order has no
            // pickup coordinate.
            trackingEventHelper.orderConfirmationEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                    carTypeName = orderDetail.takeCarType(),
                    fareTypeName = fareType,
                    pickUpLocationLatlong = pickupCoordinate?.toStringParam().orEmpty(),
                    paymentType = paymentType,
                    serviceTypeId = orderDetail.takeServiceId().toString(),
                    paymentMethod = paymentMethodType
                ))
        }
    }

    private fun sendAppsFlyerBookingRequestedEvent(orderDetail: OrderDetail) {
        useContext { usableContext ->
            val appLanguage = LocaleHelper.retrieveAppLanguage(usableContext, "in")
            val isFixedPrice = orderDetail.serviceTypeDetail?.isFixedFare.orFalse()
            val fareType =
                if (isFixedPrice) FareTypeEnum.FIXED_PRICE.value else FareTypeEnum.METERED.value
            val fare =
                if (fareType == FareTypeEnum.FIXED_PRICE.value) orderDetail.finalFare
                else orderDetail.minFare
            val orderType = orderDetail.orderType
            val paymentType = orderDetail.paymentMethodEnum.type

            // Only the order id and payment method type go to the APPSFLYER tracker, as an
            // order-created event.
            trackingEventHelper.orderCreatedEvent(TrackerTypeEnum.APPSFLYER.value, TrackingEventHelper.Params(
                    orderID = orderDetail.takeOrderId(),
                    paymentMethod = paymentType
                ))
        }
    }

    private fun refreshPasscodeEvent(passCode: String) {
        // Both passcode events carry the device time from NetworkUtil together with the code
        // itself.
        trackingEventHelper.ezPayPasscodeRefreshEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
                deviceTime = NetworkUtil.deviceTime,
                passCode = passCode
            ))
    }

    private fun initialPasscodeEvent(passCode: String) {
        trackingEventHelper.ezPayPasscodeFetchEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
                deviceTime = NetworkUtil.deviceTime,
                passCode = passCode
            ))
    }

    private fun handleGettingPasscodeForStreetHailing(isShowingMessage: Boolean) {
        // The success snackbar needs both a true emission and the navigation argument marking
        // entry from street hailing.
        if (isShowingMessage && args.isFromStreetHailing) {
            val message = getString(R.string.easy_ride_from_street_hail_to_easy_ride)
            showSuccessSnackbar(message)
        }
    }
}
