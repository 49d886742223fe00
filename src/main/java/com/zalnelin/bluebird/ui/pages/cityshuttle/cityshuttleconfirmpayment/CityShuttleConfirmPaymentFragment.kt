/*
 * Drives the payment-confirmation screen for a shuttle order. initPage registers result handlers
 * and click listeners, then calls viewModel.initPage with the navigation argument. initObserver
 * binds each view-model stream to a render or navigation method. Render methods push SDK widget
 * models into binding views, and the depart and return tab models are kept in fields so the state
 * observer in setupState can redraw the one shared trip section when the user switches tabs.
 * Bottom sheets open through openBottomSheet with a string request key, and their button clicks
 * come back through the onResultBottomSheet handlers registered under the same keys.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.asLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.airbnb.lottie.LottieDrawable
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDToastUI
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTTripPurposeWidget
import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTWarningPaymentWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.bottomsheet.MSTPriceChangesBottomSheet
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.page.MSTConfirmationPaymentPage
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder.MSTUnpaidOrderWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderCounter.MSTUnpaidOrderCounterWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrderTab.MSTUnpaidOrderTabWidget
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidPaymentButton.MSTUnpaidPaymentButtonWidget
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleConfirmPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheet
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationFragmentDirections
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.ModalShuttlePriceAdjustment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecreateorder.CityShuttleCreateOrderParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepaymentlist.ShuttlePaymentListFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalplatformfeeinfo.ModalPlatformFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose.ModalShuttleInputTripPurposeFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleinputtrippurpose.ModalShuttleInputTripPurposeParam
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.observeNonNull as observePostNonNull
import com.zalnelin.bluebird.utils.cityshuttle.StateEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.onClick
import com.zalnelin.bluebird.utils.extension.onResultBottomSheet
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext

import org.koin.androidx.viewmodel.ext.android.viewModel

class CityShuttleConfirmPaymentFragment : BasePage() {

    /**
     * Resolved through Koin's viewModel delegate, so it is tied to this fragment's ViewModel store
     * and created on first access.
     */
    val viewModel by viewModel<CityShuttleConfirmPaymentViewModel>()
    /**
     * args.param is read twice: once in initPage to start the view model, and again in
     * toCreateOrder for the order id passed to order creation.
     */
    val args: CityShuttleConfirmPaymentFragmentArgs by navArgs()
    /**
     * Assigned in onCreateView; every render method reads it, so none of them may run before the
     * view exists.
     */
    lateinit var binding: CityShuttleConfirmPaymentFragmentBinding

    /**
     * Set by the departTabUI callback in renderWidget and stays null until the first unpaid-order
     * widget arrives, in which case the state observer has nothing to redraw for departure.
     */
    private var departUnpaidOrderTabWidget: MSTUnpaidOrderTabWidget? = null
    /**
     * Set by the returnTabUI callback, which can deliver null; a null value here also hides the
     * departure/return switch, so a one-way order never reaches the return branch.
     */
    private var returnUnpaidOrderTabWidget: MSTUnpaidOrderTabWidget? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = CityShuttleConfirmPaymentFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers use viewLifecycleOwner, so they stop with the view and must be registered again
     * for each new view.
     */
    override fun initObserver() {
        super.initObserver()
        // The tracking helper is handed over before any observer fires, because the handlers below
        // call view-model tracking methods such as trackShuttlePaymentTimeOutEvent.
        viewModel.setTrackingEventHelper(trackingEventHelper)
        viewModel.page.observeNonNull(viewLifecycleOwner, ::renderPage)
        viewModel.widget.observeNonNull(viewLifecycleOwner, ::renderWidget)
        viewModel.paymentWidget.observeNonNull(viewLifecycleOwner, ::renderPaymentWidget)
        viewModel.warningPaymentWidget.observeNonNull(viewLifecycleOwner, ::renderWarningPaymentWidget)
        viewModel.tripPurposeWidget.observeNonNull(viewLifecycleOwner, ::renderTripPurposeWidget)

        // The same refreshCounterWidget method is also passed as counterUI in renderWidget, so the
        // countdown is drawn both from the full widget and from separate counter updates.
        viewModel.refreshCounterWidget.observeNonNull(viewLifecycleOwner, ::refreshCounterWidget)
        viewModel.applyPaymentButtonWidget.observeNonNull(viewLifecycleOwner, ::applyPaymentButtonWidget)
        viewModel.resetBackStackAndOpenHomePage.observeNonNull(viewLifecycleOwner, ::toShuttleHome)
        // The timeout event is tracked each time the view model emits an expired sheet, before the
        // sheet opens; an expired sheet arriving from the create-order result in initPage is
        // opened without this tracking call.
        viewModel.showExpiredBottomSheet.observeNonNull(viewLifecycleOwner) {
            viewModel.trackShuttlePaymentTimeOutEvent()
            openBottomSheet("ORDER_EXPIRED_BS", it)
        }
        viewModel.showCancelBottomSheet.observeNonNull(viewLifecycleOwner) {
            openBottomSheet("ORDER_CANCEL_BS", it)
        }
        // Uses the observeNonNull extension from utils.extension, imported under the alias
        // observePostNonNull, not the utils.observeNonNull used by the other streams.
        viewModel.snackBar.observePostNonNull(viewLifecycleOwner, this::showSnackBar)
        viewModel.hidePaymentChooserWidget.observeAction(viewLifecycleOwner, ::hidePaymentChooserWidget)
        // setPopUpTo with inclusive true removes everything up to and including mainFragment, so
        // the user lands on a fresh main page on the HOME tab with no payment screens left behind
        // it.
        viewModel.backToHome.observeAction(viewLifecycleOwner) {
            findNavController().safeNavigate(
                CityShuttleConfirmPaymentFragmentDirections.actionToMainFragment(
                    MainParam(navigation = NavigationEnum.HOME)
                ),
                NavOptions.Builder()
                    .setPopUpTo(R.id.mainFragment, true)
                    .build()
            )
        }
        // Only restyles the confirm button; its click handler, set in renderPage, is left as it
        // was.
        viewModel.refreshPayButton.observeNonNull(viewLifecycleOwner) {
            binding.btConfirmation.applyUI(it)
        }
        // This value is also the prefill that actionToTripPurposeModal reads from
        // viewModel.tripPurpose.
        viewModel.tripPurpose.observeNonNull(viewLifecycleOwner) {
            binding.tripPurposeWidgetValue.setText(it)
        }
        viewModel.showPriceChangedBottomSheet.observeNonNull(viewLifecycleOwner) {
            openSummaryPriceChangedBottomSheet(it)
        }
    }

    /**
     * Handlers and click listeners are registered first, then setupState, and viewModel.initPage
     * runs last, so views and the state observer are ready before the view model starts loading.
     */
    override fun initPage() {
        super.initPage()

        // Each key in the result bundle is checked on its own, so a bundle carrying several
        // entries opens each matching sheet in turn; a toast error shows only its message text.
        setFragmentResultListener("SHUTTLE_CREATE_ORDER_PAGE") { _, bundle ->
            bundle.getParcelable<MFDDialogBottomSheet>("ORDER_VOID_BOTTOM_SHEET")?.let {
                // Dismissing this void sheet triggers the home-plus-history-detail navigation
                // inside openBottomSheet.
                openBottomSheet("ORDER_VOID_BS", it)
            }

            bundle.getParcelable<MFDDialogBottomSheet>("ORDER_EXPIRED_BOTTOM_SHEET")?.let {
                openBottomSheet("ORDER_EXPIRED_BS", it)
            }

            bundle.getParcelable<MFDToastUI>("TOAST_ERROR")?.let {
                showErrorSnackbar(it.message)
            }

            // The block-day, block-service and failed sheets all share one handler shape: their
            // left button reopens the payment list so the user can choose another method.
            bundle.getParcelable<MFDDialogBottomSheet>("ORDER_BLOCK_DAY_BOTTOM_SHEET")?.let {
                openBottomSheet("ORDER_BLOCK_DAY_BS", it)
            }

            bundle.getParcelable<MFDDialogBottomSheet>("ORDER_BLOCK_SERVICE_BOTTOM_SHEET")?.let {
                openBottomSheet("ORDER_BLOCK_SERVICE_BS", it)
            }

            bundle.getParcelable<MFDDialogBottomSheet>("ORDER_FAILED_BOTTOM_SHEET")?.let {
                openBottomSheet("ORDER_FAILED_BS", it)
            }
        }

        // The sheet's only button is its right one. Because this sheet is not cancelable, that
        // button is the way out.
        onResultBottomSheet(
            requestKey = "ORDER_EXPIRED_BS",
            onRightClick = viewModel::onReorder
        )

        // Right confirms cancellation through the view model; left gets an empty handler.
        onResultBottomSheet(
            requestKey = "ORDER_CANCEL_BS",
            onRightClick = {
                viewModel.cancelOrder()
            },
            onLeftClick = {}
        )

        onResultBottomSheet(
            requestKey = "ORDER_BLOCK_DAY_BS",
            onLeftClick = {
                openPaymentList()
            }
        )

        onResultBottomSheet(
            requestKey = "ORDER_BLOCK_SERVICE_BS",
            onLeftClick = {
                openPaymentList()
            }
        )

        onResultBottomSheet(
            requestKey = "ORDER_FAILED_BS",
            onLeftClick = {
                openPaymentList()
            }
        )

        // Opened from toCreateOrder when the eligibility check fails; the right button has an
        // empty handler and the left one leads back to the payment list.
        onResultBottomSheet(
            requestKey = "NOT_ELIGIBLE_PAYMENT",
            onRightClick = {},
            onLeftClick = {
                openPaymentList()
            }
        )

        binding.run {
            setupScrollFloating()
            // Both the trip-purpose button and the payment-method row open bottom sheets whose
            // results go back into the view model.
            buttonTripPurpose.setOnClickListener {
                actionToTripPurposeModal()
            }
            lyPaymentMethod.setOnClickListener {
                openPaymentList()
            }
        }

        // setupState must run before viewModel.initPage so the tab observer exists when the first
        // state value arrives.
        setupState()
        viewModel.initPage(args.param)
    }

    /**
     * Applies the page model to the root, toolbar and both bottom buttons, then attaches the
     * button actions; the toolbar's back arrow is routed to onBackPressed.
     */
    fun renderPage(ui: MSTConfirmationPaymentPage) {
        useContext {
            binding.run {
                ui.applyPageUI(
                    selfUI = root::applyUI,
                    toolbarUI = {
                        toolbar.initialize(this@CityShuttleConfirmPaymentFragment)
                            .applyUI(it)
                            .setActionButtonEnable(false)
                            .setDivider(true)
                            .setNavigationOnClickListener {
                                onBackPressed()
                            }
                    },
                    leftButtonUI = btCancel::applyUI,
                    rightButtonUI = btConfirmation::applyUI
                )

                // Replaced on every render, since setOnClickListener keeps only the latest
                // listener; the cancel event is tracked before the view model is told.
                binding.btCancel.setOnClickListener {
                    viewModel.trackShuttleCancelPaymentEvent()
                    viewModel.onCancelButtonClicked()
                }

                // The confirm button leads to toCreateOrder, which runs the eligibility check
                // before any navigation.
                binding.btConfirmation.onClick(
                    this@CityShuttleConfirmPaymentFragment::toCreateOrder
                )
            }
        }
    }

    /**
     * Stores both tab models for later tab switches and draws the departure tab as soon as it
     * arrives.
     */
    fun renderWidget(widget: MSTUnpaidOrderWidget) {
        useContext {
            binding.run {
                widget.applyWidgetUI(
                    selfUI = binding.nestedScrollView::applyUI,
                    counterUI = this@CityShuttleConfirmPaymentFragment::refreshCounterWidget,
                    tabTitleUI = {
                        it.applyWidgetUI(
                            selfUI = binding.lyStateDepartureReturn::applyUI,
                            departTitleUI = binding.tvStateDeparture::applyUI,
                            returnTitleUI = binding.tvStateReturn::applyUI
                        )
                    },
                    departTabUI = {
                        departUnpaidOrderTabWidget = it
                        applyTabUI(it)
                    },
                    returnTabUI = {
                        returnUnpaidOrderTabWidget = it
                        binding.lyStateDepartureReturn.isVisible = it != null
                    }
                )
                // Each new widget triggers a payment-list request for the payment selected in that
                // widget's data, which keeps the payment row in step with the order.
                viewModel.getPaymentList(widget.data.selectedPayment)
            }
        }
    }

    /**
     * The minute and second models are each applied to two views, a label and its value, so both
     * show the same model.
     */
    fun refreshCounterWidget(widget: MSTUnpaidOrderCounterWidget) {
        useContext {
            binding.run {
                widget.applyWidgetUI(
                    selfUI = cardCountdown::applyUI,
                    iconUI = counterIcon::applyImageUI,
                    titleUI = counterTitle::applyUI,
                    minuteUI = {
                        countDownMinuteLabel.applyUI(it)
                        tvCountdownMinute.applyUI(it)
                    },
                    secondUI = {
                        countDownSecondLabel.applyUI(it)
                        tvCountdownSecond.applyUI(it)
                    }
                )
            }
        }
    }

    /**
     * Keeps exactly one of the static trip-purpose icon and the Lottie view visible; passing false
     * is how the animated prompt appears.
     */
    private fun setVisibleImageTripPurpose(isVisible: Boolean) {
        if (isVisible) {
            binding.imageTripPurpose.isVisible = true
            binding.lottie.isVisible = false
        } else {
            binding.imageTripPurpose.isVisible = false
            binding.lottie.isVisible = true
        }
    }

    /**
     * The payment row takes its icon and name from the button model's left icon and text, and the
     * error marker's visibility copies errorIcon.isVisible.
     */
    fun applyPaymentButtonWidget(widget: MSTUnpaidPaymentButtonWidget) {
        binding.run {
            lyPaymentMethod.applyUI(widget.ui)
            paymentIcon.applyImageUI(widget.ui.buttonPayment.leftIcon)
            paymentDisplayName.applyUI(widget.ui.buttonPayment.text)
            paymentError.isVisible = widget.ui.errorIcon.isVisible
        }
    }

    /**
     * Hides both the payment row and the surrounding chooser.
     */
    fun hidePaymentChooserWidget() {
        binding.run {
            lyPaymentMethod.isVisible = false
            paymentChooserWidget.isVisible = false
        }
    }

    /**
     * A tap on the platform-fee info in the detail widget opens the fee explanation sheet.
     */
    fun renderPaymentWidget(widget: MSTDetailPaymentWidget) {
        useContext {
            binding.detailPaymentWidget.applyUI(widget, {
                showBottomSheetWidget(ModalPlatformFeeInfoFragment.newInstance())
            }, true)
        }
    }

    fun renderWarningPaymentWidget(widget: MSTWarningPaymentWidget) {
        useContext {
            binding.toastBoxWidget.applyUI(widget)
        }
    }

    fun renderTripPurposeWidget(widget: MSTTripPurposeWidget) {
        useContext {
            binding.run {
                setTripPurpose(widget)
            }
        }
    }

    /**
     * The departure and return tabs share one set of service, trip and passenger views, so
     * whichever tab model is applied last is what the user sees; selfUI is a no-op.
     */
    fun applyTabUI(ui: MSTUnpaidOrderTabWidget): CityShuttleConfirmPaymentFragmentBinding = binding.apply {
        ui.applyWidgetUI(
            selfUI = {},
            serviceUI = {
                this.applyWidgetUI(
                    selfUI = {},
                    iconUI = icShuttle::applyImageUI,
                    headerUI = tvShuttleClass::applyUI,
                    titleUI = tvShuttleType::applyUI
                )
            },
            tripInfoUI = tripSummaryWidget::applyUI,
            passengersUI = passengerDetailWidget::applyUI
        )
    }

    /**
     * The modal is prefilled with the current trip purpose, or an empty string when none is set,
     * and requires at least 3 characters.
     */
    fun actionToTripPurposeModal(result: Boolean = false) {
        val param = ModalShuttleInputTripPurposeParam(
            title = getString(R.string.modal_trip_purpose_title),
            value = viewModel.tripPurpose.value ?: "",
            isRequired = viewModel.isTripPurposeRequired(),
            buttonText = getString(R.string.modal_input_text_fragment_button_title),
            minChar = 3,
            hint = getString(R.string.modal_trip_purpose_hint)
        ).apply {
            // The keyboard is hidden and the view model updated on every result, but the success
            // snackbar appears only for non-empty text, so clearing the purpose shows no message.
            onResult = {
                hideKeyboard()
                viewModel.updateTripPurpose(it)
                if (it.isNotEmpty()) showSuccessSnackbar(getString(R.string.order_trip_purpose_added))
            }
        }
        showBottomSheetWidget(
            ModalShuttleInputTripPurposeFragment.newInstance(param))
    }

    fun openPaymentList() {
        // Reads the minimum payment from the latest detail-payment widget; if no widget has
        // arrived yet or its data is null, the sheet gets 0.0 as the minimum balance.
        val minPrice = (viewModel.paymentWidget.value as MSTDetailPaymentWidget?)?.data?.minimumPayment ?: 0.0
        // The chosen item goes straight to viewModel.onPaymentSelected, and the view model's
        // current selection is passed in as the preselected item.
        showBottomSheetWidget(
            ShuttlePaymentListFragment.newInstance(
                minimumBalance = minPrice,
                selectedPayment = viewModel.selectedPayment,
                onItemSelected = viewModel::onPaymentSelected
            ))
    }

    fun setupScrollFloating() {
        // Ties the floating scroll control to the nested scroll view that renderWidget styles.
        binding.floatingScroll.bind(binding.nestedScrollView)
    }

    /**
     * Tab taps only change the state in the view model; colours and the redraw happen in the
     * observer, so the screen follows the state whatever its source.
     */
    fun setupState() {
        binding.lyStateDeparture.setOnClickListener {
            viewModel.changeState(StateEnum.DEPARTURE)
        }
        binding.lyStateReturn.setOnClickListener {
            viewModel.changeState(StateEnum.RETURN)
        }
        // asLiveData turns the state flow into LiveData bound to the view lifecycle; any value
        // other than DEPARTURE is drawn as the return tab.
        viewModel.state.asLiveData().observe(viewLifecycleOwner) { se ->
            binding.run {
                if (se == StateEnum.DEPARTURE) {
                    tvStateDeparture.setTextColor(requireContext().getColor(R.color.primary))
                    lineDepartureState.setBackgroundColor(requireContext().getColor(R.color.primary))

                    tvStateReturn.setTextColor(requireContext().getColor(R.color.greySolidDisabled))
                    lineReturnState.setBackgroundColor(requireContext().getColor(R.color.whiteTwo))

                    // If the stored tab model is still null, nothing is redrawn and the shared
                    // trip views keep their previous content.
                    departUnpaidOrderTabWidget?.let {
                        applyTabUI(it)
                    }
                } else {
                    tvStateDeparture.setTextColor(requireContext().getColor(R.color.greySolidDisabled))
                    lineDepartureState.setBackgroundColor(requireContext().getColor(R.color.whiteTwo))

                    tvStateReturn.setTextColor(requireContext().getColor(R.color.primary))
                    lineReturnState.setBackgroundColor(requireContext().getColor(R.color.primary))

                    returnUnpaidOrderTabWidget?.let {
                        applyTabUI(it)
                    }
                }
            }
        }
    }

    /**
     * onCloseDialog defaults to null, in which case closing the sheet does nothing extra.
     */
    fun openBottomSheet(
        requestKey: String,
        bottomSheet: MFDDialogBottomSheet,
        onCloseDialog: (() -> Unit)? = null
    ) {
        // The expired-order sheet is the only one the user cannot dismiss by tapping outside or
        // pressing back, so it can only close through its own buttons. Its right button's result
        // goes to viewModel.onReorder, registered in initPage.
        showBottomSheetWidget(
            DialogBottomSheet.newInstance(bottomSheet, requestKey),
            preventDismissAfterClick = requestKey == "ORDER_EXPIRED_BS",
            onCloseDialog = { onCloseDialog?.invoke() },
            onDismissDialog = {
                if (requestKey == "ORDER_VOID_BS") {
                    // First resets the stack to a fresh main page, then pushes the history detail
                    // for this order on top of it, so back from the detail returns to home; the
                    // order id comes from viewModel.param, not from args.
                    findNavController().safeNavigate(
                        CityShuttleConfirmationFragmentDirections.actionToMainFragment(
                            MainParam(navigation = NavigationEnum.HOME)
                        ),
                        NavOptions.Builder()
                            .setPopUpTo(R.id.mainFragment, true)
                            .build()
                    )

                    findNavController().navigateSlideHorizontal(
                        MainFragmentDirections.actionToShuttleHistoryDetailFragment(
                            ShuttleHistoryDetailParam(viewModel.param.confirmationPaymentPageParam.orderId, false)
                        )
                    )
                }
            }
        )
    }

    /**
     * The pay event is tracked before the eligibility check, so it is logged even when the payment
     * turns out to be ineligible.
     */
    fun toCreateOrder() {
        viewModel.trackShuttlePaymentOrderEvent()
        viewModel.checkEligiblePayment(
            showNotEligibleBottomSheet = {
                openBottomSheet(
                    requestKey = "NOT_ELIGIBLE_PAYMENT",
                    bottomSheet = it,
                    onCloseDialog = {}
                )
            },
            doCreateOrder = {
                findNavController().navigateSlideHorizontal(
                    CityShuttleConfirmPaymentFragmentDirections
                        .actionToCityShuttleCreateOrderFragment(
                            CityShuttleCreateOrderParam(
                                orderId = args.param.confirmationPaymentPageParam.orderId
                            )
                        )
                )
            }
        )
    }

    /**
     * Same two-step pattern as the void sheet: reset to a fresh main page, then push the shuttle
     * home page carrying the given home parameters.
     */
    fun toShuttleHome(param: HomePageParam) {
        findNavController().safeNavigate(
            CityShuttleConfirmationFragmentDirections.actionToMainFragment(
                MainParam(navigation = NavigationEnum.HOME)
            ),
            NavOptions.Builder()
                .setPopUpTo(R.id.mainFragment, true)
                .build()
        )
        findNavController().navigateSlideHorizontal(
            MainFragmentDirections.actionToShuttleHomePageFragment(
                CityShuttleHomeParam(param)
            )
        )
    }

    /**
     * Three cases: a non-blank purpose shows the static icon; a blank purpose that is required
     * shows the looping animation; a blank purpose that is optional shows the static icon. A value
     * of only spaces counts as blank.
     */
    fun setTripPurpose(widget: MSTTripPurposeWidget) {
        binding.run {
            if (widget.data.tripPurpose.isNotBlank()) {
                setVisibleImageTripPurpose(true)
                widget.applyWidgetUI(
                    selfUI = {
                        buttonTripPurpose.applyUI(it)
                    },
                    applyIcon = imageTripPurpose::applyImageUI
                )
            } else {
                if (viewModel.isTripPurposeRequired()) {
                    setVisibleImageTripPurpose(false)
                    widget.applyWidgetUI(
                        selfUI = {
                            buttonTripPurpose.applyUI(it)
                        },
                        applyIcon = imageTripPurpose::applyImageUI
                    )
                    playAnimation()
                } else {
                    setVisibleImageTripPurpose(true)
                    widget.applyWidgetUI(
                        selfUI = {
                            buttonTripPurpose.applyUI(it)
                        },
                        applyIcon = imageTripPurpose::applyImageUI
                    )
                }
            }
        }
    }

    /**
     * Both callbacks are empty, and preventDismissAfterClick is true, so tapping a button in the
     * price-change sheet does not close it.
     */
    fun openSummaryPriceChangedBottomSheet(uiBottomSheet: MSTPriceChangesBottomSheet) {
        showBottomSheetWidget(
            ModalShuttlePriceAdjustment.newInstance(
                uiBottomSheet,
                onConfirm = {},
                onCancel = {}
            ),
            preventDismissAfterClick = true
        )
    }

    /**
     * Sets the animation resource again on each call and loops it with INFINITE; nothing in this
     * fragment stops it once it has started.
     */
    private fun playAnimation() {
        binding.lottie.apply {
            setAnimation(R.raw.trip_purpose)
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
    }

    companion object
}
