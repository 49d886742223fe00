/*
 * Shows the details of one city-shuttle order and routes the user's actions on it. initPage hands
 * the navigation args to the view model, and initObserver subscribes to its LiveData. Page
 * emissions go to renderPage, which sets up the toolbar, the two lists and pull-to-refresh. Widget
 * emissions go to renderWidget, which binds each order section through the callbacks of
 * MSTActiveOrderWidget.applyWidgetUI. Refresh, cancel and reschedule clicks go back to the view
 * model, and what it posts comes back through the observers as modals or navigation. The binding,
 * the two adapters and args.param are shared by all of these steps.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.belnolin.my.sdk.shuttle.feature.activeorder.page.MSTActiveOrderPage
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder.MSTActiveOrderWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleOrderDetailFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelordercorporate.CityShuttleCancelOrderCorporateParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.CityShuttleConfirmationFragmentDirections
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.adapter.CityShuttleOrderDetailAdapter
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.adapter.CityShuttleOrderDetailRelatedFacilityAdapter
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.ShuttleHistoryDetailParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalplatformfeeinfo.ModalPlatformFeeInfoFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel.ModalShuttleConfirmationCancelFragment
import com.zalnelin.bluebird.ui.pages.modalshuttleconfirmationcancel.ModalShuttleConfirmationCancelParam
import com.zalnelin.bluebird.ui.pages.order.OrderFragment
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterParam
import com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncFragment
import com.zalnelin.bluebird.ui.pages.shuttlerescheduletnc.ShuttleRescheduleTncParam
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.showWarningSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Detail page for a single shuttle order, identified by args.param.orderId. It can also be shown
 * as a dialog, which args.param.isDialogMode controls.
 */
class CityShuttleOrderDetailFragment : BasePage() {

    companion object {}

    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException, so every use happens in view-time callbacks.
     */
    lateinit var binding: CityShuttleOrderDetailFragmentBinding

    /**
     * Supplied by Koin and scoped to this fragment. It also serves as the layout's
     * viewModelBinding variable.
     */
    val viewModel: CityShuttleOrderDetailViewModel by viewModel()

    /**
     * Created once per fragment instance, so they outlive any single view. For that reason they
     * are detached in onDestroyView and attached again in renderPage.
     */
    private val adapter = CityShuttleOrderDetailAdapter()
    private val adapterFacility = CityShuttleOrderDetailRelatedFacilityAdapter()

    /**
     * Generated navigation args. Its param supplies the orderId used for tracking, cancel routes
     * and modals, and the isDialogMode flag used by the toolbar.
     */
    val args: CityShuttleOrderDetailFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cast fixes the generic inflate result to this layout's generated binding class.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.city_shuttle_order_detail_fragment,
            container,
            false
        ) as CityShuttleOrderDetailFragmentBinding
        // Lets LiveData used in binding expressions update the layout while this fragment's view
        // is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * The adapters belong to the fragment, not the view. Clearing them stops a destroyed
     * RecyclerView from staying reachable through the adapters while the fragment lives on, for
     * example on the back stack.
     */
    override fun onDestroyView() {
        binding.rvPassenger.adapter = null
        binding.rvFacilities.adapter = null
        super.onDestroyView()
    }

    /**
     * Base handling runs first, and then the view model gets the same event to react to.
     */
    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        viewModel.onEventBusSubscribe(event)
    }

    override fun initObserver() {
        super.initObserver()
        // The page's tracking helper is handed over before the screen event below is tracked
        // through the view model.
        viewModel.setTrackingEventHelper(trackingEventHelper)
        // Runs once for each initObserver call, keyed by the order id from the navigation args.
        viewModel.trackShuttleOrderDetailScreentEvent(args.param.orderId)
        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are registered again with the next view.
        viewModel.page.observeNonNull(viewLifecycleOwner, ::renderPage)
        viewModel.widget.observeNonNull(viewLifecycleOwner, ::renderWidget)
        viewModel.snackBar.observeNonNull(viewLifecycleOwner, this::showSnackBar)
        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingShimmer)
        viewModel.loadingRefundFeeLiveData.observeNonNull(
            viewLifecycleOwner,
            ::handleLoadingRefundFee
        )
        viewModel.displayRefundFeeConfirmation.observeNonNull(
            viewLifecycleOwner,
            ::handleRefundFeeConfirmation
        )
        viewModel.actionToShuttleHome.observeNonNull(viewLifecycleOwner, ::openHomePage)
        // A reload from the view model opens a new reschedule-policy sheet each time it fires.
        viewModel.reloadTncLiveData.observeAction(viewLifecycleOwner, ::openReschedulePolicy)
        // The view model decides when the corporate refund route is taken. This fragment only
        // performs the navigation.
        viewModel.actionToCorporateRefundPage.observeAction(viewLifecycleOwner) { toShuttleCancelOrderCorporateFragment() }
        // Lets binding expressions in the layout read the view model.
        binding.viewModelBinding = viewModel
    }

    override fun initPage() {
        super.initPage()
        // Hands the full navigation args to the view model so it can load this order.
        viewModel.initPage(args)
    }

    /**
     * Called on every page emission. Each run reconfigures the toolbar, reattaches the adapters
     * and replaces the refresh listener, so repeated emissions do not stack listeners.
     */
    fun renderPage(ui: MSTActiveOrderPage) {
        useContext { context ->
            ui.applyPageUI(binding.root::applyUI) { uiData ->
                binding.toolbar
                    .initialize(this)
                    .applyUI(uiData)
                    .applyRightBarButtonUI(true, R.drawable.ic_24dp_help, false, uiData)
                    .setActionButtonEnable(true, R.drawable.ic_24dp_close)
                    .setOptionButtonOnClickListener {
                        // The help button opens the contact center and passes on the dialog-mode
                        // flag, so that page can match how this one is shown.
                        val destination =
                            CityShuttleOrderDetailFragmentDirections.actionToShuttleContactCenterFragment(
                                ShuttleContactCenterParam(
                                    isDialogMode = args.param.isDialogMode
                                )
                            )
                        findNavController()
                            .navigateSlideHorizontal(
                                navDirections = destination
                            )
                    }
                    .setDivider(true)
                    .setNavigationOnClickListener {
                        // Closing depends on presentation. In dialog mode the dialog widget is
                        // dismissed; otherwise the page is popped like a normal back press.
                        if (args.param.isDialogMode) {
                            dismissDialogWidget()
                        } else {
                            onBackPressed()
                        }
                    }
            }

            // Passengers are listed vertically. Reassigning the field adapter here also restores
            // it after onDestroyView cleared it.
            binding.rvPassenger.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                adapter = this@CityShuttleOrderDetailFragment.adapter
            }

            // Facilities of the related schedule scroll horizontally. Reassigning the adapter here
            // also restores it after onDestroyView cleared it.
            binding.rvFacilities.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@CityShuttleOrderDetailFragment.adapterFacility
            }

            // Pulling down asks the view model to reload the widget. The spinner is stopped again
            // in renderWidget.
            binding.swipeRefresh.setOnRefreshListener {
                viewModel.refreshWidget()
            }
        }
    }

    /**
     * Binds one emitted order widget into the layout. Each named callback receives its section's
     * data. Sections passed as null hide their container, for the related schedule, payment and
     * both reschedule cards.
     */
    fun renderWidget(activeOrder: MSTActiveOrderWidget) {
        useContext {
            // Ends any pull-to-refresh started in renderPage, because fresh widget data has
            // arrived.
            binding.swipeRefresh.isRefreshing = false
            activeOrder.applyWidgetUI(
                selfUI = binding.pageContainer::applyUI,
                statusUI = binding.tvStatusOrder::applyUI,
                serviceUI = { serviceData ->
                    serviceData.applyWidgetUI(
                        selfUI = binding.containerService::applyUI,
                        iconUI = binding.iconCar::applyImageUI,
                        headerUI = binding.tvServiceType::applyUI,
                        titleUI = binding.tvServiceName::applyUI
                    )
                },
                orderIdUI = { data ->
                    data.applyWidgetUI(
                        selfUI = binding.containerOrderId::applyUI,
                        titleUI = binding.titleOrderId::applyUI,
                        valueUI = binding.textOrderId::applyUI,
                        copyIconUI = binding.imageCopy::applyImageUI
                    )
                    binding.imageCopy.setOnClickListener {
                        // Copies the order id carried by the rendered widget, not the one from the
                        // navigation args.
                        onCopyText(activeOrder.data.orderId.toString())
                    }
                },
                attachmentUI = { etInv ->
                    etInv?.applyWidgetUI(
                        selfUI = binding.containerETicketInvoice::applyUI,
                        eTicketIconUI = binding.icETicket::applyImageUI,
                        eTicketNameUI = binding.tvETicket::applyUI,
                        dividerUI = binding.divider::applyUI,
                        invoiceIconUI = binding.icInvoice::applyImageUI,
                        invoiceNameUI = binding.tvInvoice::applyUI
                    )

                    etInv?.data?.apply {
                        // These listeners sit inside apply, so eTicketUrl and invoiceUrl are read
                        // from the attachment data when clicked. If the attachment or its data is
                        // null, no listener is set in this pass.
                        binding.containerETicket.setOnClickListener {
                            openURL(this.eTicketUrl)
                        }
                        binding.containerInvoice.setOnClickListener {
                            openURL(this.invoiceUrl)
                        }
                    }
                },
                tripInfoUI = { tripInfo ->
                    tripInfo.applyWidgetUI(
                        selfUI = binding.containerScheduleTime::applyUI,
                        scheduleIconUI = binding.icCalendar::applyImageUI,
                        scheduleTitleUI = binding.dateInput::applyUI,
                        scheduleDescUI = binding.tvTimeZoneTerms::applyUI,
                        departureUI = { departure ->
                            departure.applyWidgetUI(
                                selfUI = {},
                                iconUI = binding.ivPickup::applyImageUI,
                                timeUI = binding.tvHour::applyUI,
                                dateUI = binding.tvDate::applyUI,
                                titleUI = binding.tvPickup::applyUI,
                                mapButtonUI = { btnSeeMapData ->
                                    binding.btnSeeMapPickup.root.applyUI(btnSeeMapData)
                                    binding.btnSeeMapPickup.root.setOnClickListener {
                                        // Opens the pickup map link through openURL, whose catch
                                        // turns a launch failure into a warning snackbar.
                                        openURL(
                                            departure.data.mapUrl
                                        )
                                    }
                                    binding.btnSeeMapPickup.tvSeeMap.applyUI(btnSeeMapData.text)
                                    binding.btnSeeMapPickup.ivSeeMap.applyImageUI(btnSeeMapData.leftIcon)
                                }
                            )
                        },
                        arrivalUI = { arrival ->
                            arrival.applyWidgetUI(
                                selfUI = {},
                                iconUI = binding.ivDropOff::applyImageUI,
                                timeUI = {},
                                dateUI = {},
                                titleUI = binding.tvDropOff::applyUI,
                                mapButtonUI = { btnSeeMapData ->
                                    binding.btnSeeMapDropOff.root.applyUI(btnSeeMapData)
                                    binding.btnSeeMapDropOff.root.setOnClickListener {
                                        // Same as pickup, using the drop-off point's map URL.
                                        openURL(
                                            arrival.data.mapUrl
                                        )
                                    }
                                    binding.btnSeeMapDropOff.tvSeeMap.applyUI(btnSeeMapData.text)
                                    binding.btnSeeMapDropOff.ivSeeMap.applyImageUI(btnSeeMapData.leftIcon)
                                }
                            )
                        },
                        ticketIconUI = binding.icTicket::applyImageUI,
                        ticketTitleUI = binding.tvTicketTitle::applyUI,
                        ticketDescUI = binding.tvEmailPhone::applyUI
                    )
                },
                passengersUI = { passengers ->
                    passengers.applyWidgetUI(
                        selfUI = {},
                        titleUI = binding.tvTitlePassenger::applyUI,
                        passengersUI = adapter::applyUI
                    )
                },
                tripPurposeWidget = { tp ->
                    tp?.applyWidgetUI(
                        selfUI = binding.tripPurposeWidget::applyUI,
                        iconUI = binding.icTripPurpose::applyImageUI,
                        tripPurposeUI = binding.tripPurposeWidgetValue::applyUI
                    )
                },
                activeOrderRelatedUI = { rs ->
                    if (rs != null) rs.applyWidgetUI(
                        selfUI = binding.containerRelatedSchedule::applyUI,
                        headerUI = binding.tvTitleRelatedSchedule::applyUI,
                        labelUI = binding.tvStatusRelatedSchedule::applyUI,
                        statusUI = binding.tvRelatedScheduleDate::applyUI,
                        iconUI = binding.iconCarRelatedSchedule::applyImageUI,
                        titleUI = binding.tvRelatedScheduleTripInfo::applyUI,
                        descUI = binding.tvRelatedScheduleServiceType::applyUI,
                        facilitiesUI = adapterFacility::applyUI,
                        actionButtonUI = binding.btnRelatedScheduleSeeDetail::applyUI,
                        dividerUI = binding.dividerReschedule::applyUI
                    ) else binding.containerRelatedSchedule.isGone = true

                    binding.btnRelatedScheduleSeeDetail.setOnClickListener {
                        // The listener is set even when rs is null, but then rs?.navigation does
                        // nothing. Otherwise rs chooses the route: another order detail page
                        // pushed on this navigation stack, or the history detail shown as a
                        // dialog.
                        rs?.navigation(
                            openActiveOrder = {
                                findNavController().navigateSlideHorizontal(
                                    navDirections =
                                    CityShuttleOrderDetailFragmentDirections.actionToShuttleOrderDetailFragment(
                                        CityShuttleOrderDetailParam(
                                            orderId = it.orderId
                                        )
                                    )
                                )
                            },
                            openHistoryDetail = {
                                showDialogWidget(
                                    fragment = ShuttleHistoryDetailFragment.newInstance(
                                        ShuttleHistoryDetailParam(
                                            orderId = it.orderId,
                                            isDialogMode = true
                                        ).apply {
                                            // After a related order is deleted from history, a
                                            // success message is shown and this page reloads so
                                            // the related section reflects the change.
                                            onHistoryDeleted = {
                                                showSuccessSnackbar(
                                                    messageStr = getString(R.string.modal_delete_order_history_message)
                                                )
                                                viewModel.refreshWidget()
                                            }

                                            // Home navigation is delegated to the parent. If this
                                            // page is not hosted inside an OrderFragment, the safe
                                            // cast gives null and nothing happens.
                                            toShutleHomePage = { homeParam ->
                                                (parentFragment as? OrderFragment)
                                                    .let {
                                                        it?.launchPage(
                                                            MainFragmentDirections.actionToCityShuttleHomeFragment(
                                                                param = homeParam
                                                            )
                                                        )
                                                    }
                                            }
                                        }
                                    ),
                                    onDismissed = {
                                        viewModel.refreshWidget()
                                    }
                                )
                            }
                        )
                    }
                },
                paymentUI = {
                    if (it != null)
                        binding.containerPayment.applyUI(
                            ui = it,
                            platformFeeInfoClicked = {
                                showBottomSheetWidget(
                                    ModalPlatformFeeInfoFragment.newInstance()
                                )
                            },
                            isExpandDefault = false
                        ) else {
                        // No payment data means the whole payment block is hidden rather than
                        // shown empty.
                        binding.containerPayment.isGone = true
                    }
                },
                rescheduleUI = {
                    if (it == null) binding.containerReschedule.isGone = true
                    if (it != null) it.applyWidgetUI(
                        selfUI = binding.containerReschedule::applyUI,
                        iconUI = binding.imvRescheduleCard::applyImageUI,
                        titleUI = binding.tvTitleRescheduleCard::applyUI,
                        descUI = binding.tvDescRescheduleCard::applyUI,
                        linkUI = {
                            binding.textButton.applyUI(this)
                            if (isClickable) binding.lButtonRescheduleCard.setOnClickListener { openReschedulePolicy() }
                        },
                        rightArrowUI = binding.icArrowBlue::applyImageUI
                    )
                },
                rescheduleUnavailableUI = {
                    if (it == null) binding.containerRescheduleUnavailable.isGone = true
                    if (it != null) it.applyWidgetUI(
                        selfUI = binding.containerRescheduleUnavailable::applyUI,
                        iconUI = binding.imvRescheduleUnavailableCard::applyImageUI,
                        descUI = binding.tvDescRescheduleUnavailableCard::applyUI
                    )
                },
                cancelInfoUI = binding.tvBottomInfo::applyUI,
                cancelInfoIconUI = binding.icBottomInfo::applyImageUI,
                cancelButtonUI = { btnData ->
                    binding.btnCancelOrder.applyUI(btnData)
                }
            )

            // The listener is bound after every widget render. It records the cancel tap for the
            // args order and then leaves the next step to the view model. The fragment only reacts
            // through the refund-fee and corporate-refund observers registered in initObserver.
            binding.btnCancelOrder.setOnClickListener {
                viewModel.trackShuttleOrderCancelEvent(args.param.orderId)
                viewModel.onButtonCancelClick()
            }
        }
    }

    /**
     * Shared by the e-ticket, invoice and map links. Each URL is handed to any app that can view
     * it.
     */
    fun openURL(url: String?) {
        // Any exception from building or launching the intent, such as ActivityNotFoundException
        // when no app handles the link, becomes a warning snackbar instead of a crash.
        try {
            startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addCategory(Intent.CATEGORY_BROWSABLE).apply {
                        // Starts the viewer in a new task, so it does not join this app's task
                        // stack.
                        this.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
            )
        } catch (e: Exception) {
            showWarningSnackbar(
                getString(R.string.general_no_activity_found)
            )
        }
    }

    fun handleLoadingShimmer(isLoading: Boolean) {
    }

    /**
     * Uses the base page's loading widget while the refund fee is being fetched and hides it when
     * loading ends.
     */
    fun handleLoadingRefundFee(isLoading: Boolean) {
        if (isLoading) showLoadingWidget(false) else hideLoadingWidget()
    }

    /**
     * Shows the cancel confirmation with the fee the view model supplied, for example 15000.0,
     * next to the order id from the args.
     */
    fun handleRefundFeeConfirmation(refundFee: Double) {
        val modalParams = ModalShuttleConfirmationCancelParam(
            orderId = args.param.orderId,
            refundFee = refundFee
        ).apply {
            // Confirming the modal is the only way this fragment reaches the regular cancel-order
            // page.
            onConfirmClicked = { toShuttleCancelOderFragment() }
        }

        val modalCancelOrder = ModalShuttleConfirmationCancelFragment.newInstance(modalParams)

        // isDraggable = false keeps the sheet from being dragged closed, so it has to be answered
        // through its own controls.
        showBottomSheetWidget(modalCancelOrder, false, false, isDraggable = false)
    }

    /**
     * Pushes the regular cancel-order page for the current args order.
     */
    fun toShuttleCancelOderFragment() {
        findNavController().navigateSlideHorizontal(
            CityShuttleOrderDetailFragmentDirections.actionToCityShuttleCancelOrderFragment(
                CityShuttleCancelOrderParam(args.param.orderId)
            )
        )
    }

    /**
     * Pushes the corporate cancel page for the same order. It is triggered only by the view
     * model's corporate refund action.
     */
    fun toShuttleCancelOrderCorporateFragment() {
        findNavController().navigateSlideHorizontal(
            CityShuttleOrderDetailFragmentDirections.actionTocityShuttleCancelOrderCorporateFragment(
                CityShuttleCancelOrderCorporateParam(args.param.orderId)
            )
        )
    }

    /**
     * Reached from the reschedule card link and from the reloadTncLiveData observer. It opens the
     * policy sheet and wires its buttons back into the view model.
     */
    fun openReschedulePolicy() {
        val param = ShuttleRescheduleTncParam().apply {
            // The primary button starts the reschedule flow in the view model.
            onButtonPrimaryClicked = { viewModel.onReschedule() }
            onButtonSecondaryClicked = { }
            // This callback asks the view model to reload the terms.
            onButtonClicked = { viewModel.reloadTnc() }
        }

        showBottomSheetWidget(ShuttleRescheduleTncFragment.newInstance(param), false)
    }

    /**
     * Reaches the shuttle home page in two hops. First it goes to the main screen on its HOME tab,
     * then it pushes the shuttle home with the received parameters.
     */
    fun openHomePage(homePageParam: HomePageParam) {
        NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build()

        // The action to the main screen is taken from the confirmation page's generated
        // directions, with HOME as the starting tab.
        val destination = CityShuttleConfirmationFragmentDirections.actionToMainFragment(
            MainParam(
                navigation = NavigationEnum.HOME
            )
        )
        // The first hop goes through safeNavigate. The second is issued only after this call
        // returns.
        findNavController().safeNavigate(destination)

        val destinationCity =
            MainFragmentDirections.actionToShuttleHomePageFragment(
                CityShuttleHomeParam(homePageParam)
            )
        // Uses MainFragmentDirections, the main screen's generated actions, to open the shuttle
        // home with the homePageParam wrapped in CityShuttleHomeParam.
        findNavController().navigateSlideHorizontal(
            navDirections = destinationCity
        )
    }

}
