/*
 * Shows the user's outstanding orders, lets them tick which ones to settle, pick or add a payment
 * method, and pay. The view model pushes LiveData for the shimmer, toolbar, page content, load
 * failure and success message; the fragment observes these in initObserver and draws them through
 * the applyWidgetUI callbacks of the page, toolbar and bottom widget objects. User actions go back
 * to the view model through onCheckedAll, onCheckedChange, onPaymentSelected, payOutstanding and
 * initPage. Most actions and displayed states also send an analytics event built from the current
 * user id and device time. onCreateView must assign binding before initObserver and initPage touch
 * it.
 */
package com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.order.outstanding_orders.domain.model.MOROutstanding
import com.belnolin.my.sdk.order.outstanding_orders.feature.MOROutstandingOrdersFeature
import com.belnolin.my.sdk.order.outstanding_orders.feature.MOROutstandingOrdersPage
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.databinding.RechargeOutstandingPaymentFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.modaloutstandingpaymentlist.ModalOutstandingPaymentListFragment
import com.zalnelin.bluebird.ui.pages.modaloutstandingpaymentlist.ModalOutstandingPaymentListParam
import com.zalnelin.bluebird.ui.pages.outstandingorderdetail.OutstandingOrderDetailFragment
import com.zalnelin.bluebird.ui.pages.outstandingorderdetail.OutstandingOrderDetailParam
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.buildBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.loadImage
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.clickCSCall
import com.zalnelin.bluebird.utils.library.trackingevent.event.osClickReprocessPayment
import com.zalnelin.bluebird.utils.library.trackingevent.event.osErrorPage
import com.zalnelin.bluebird.utils.library.trackingevent.event.osErrorPageClickTryAgain
import com.zalnelin.bluebird.utils.library.trackingevent.event.osFailedLoadClickRefresh
import com.zalnelin.bluebird.utils.library.trackingevent.event.osFailedPayment
import com.zalnelin.bluebird.utils.library.trackingevent.event.osFailedPaymentClickClose
import com.zalnelin.bluebird.utils.library.trackingevent.event.osLandingPage
import com.zalnelin.bluebird.utils.library.trackingevent.event.osPayNow
import com.zalnelin.bluebird.utils.library.trackingevent.event.osSuccessPayment
import com.zalnelin.bluebird.utils.library.trackingevent.event.osSuccessPaymentClickOk
import com.zalnelin.bluebird.utils.library.trackingevent.event.osViewFailedLoad
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.MOROutstandingOrdersBottomView
import unnamed.MOROutstandingOrdersToolbarView

class RechargeOutstandingPaymentFragment : BasePage() {

    /**
     * Assigned only in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RechargeOutstandingPaymentFragmentBinding
    /**
     * Resolved lazily through Koin's viewModel delegate and scoped to this fragment.
     */
    val viewModel: RechargeOutstandingPaymentViewModel by viewModel()
    /**
     * Navigation arguments; the param object decides whether the screen is shown as a dialog and
     * supplies the refresh callback run when leaving.
     */
    val args: RechargeOutstandingPaymentFragmentArgs by navArgs()
    /**
     * Replaced with a new instance every time the page emits its order list, so it holds no state
     * between emissions.
     */
    private lateinit var adapter: RechargeOutstandingPaymentAdapter
    /**
     * Kept as one field so the check-all update in onDisplayPage can detach and reattach this
     * exact listener; a user toggle is forwarded to onCheckedAll.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            viewModel.onCheckedAll(isChecked)
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.recharge_outstanding_payment_fragment,
            container,
            false
        )
        // Needed so LiveData used in the layout's binding expressions refreshes with this
        // fragment's lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        // The !! throws a NullPointerException if the view model ever posts null to this LiveData.
        viewModel.shimmerLoadingLiveData.observe(this) { isShimmerLoading ->
            loadShimmer(isShimmerLoading!!)
        }
        // observeNonNull passes only non-null values on, so the render methods can take non-null
        // parameters.
        viewModel.onDisplayToolbar.observeNonNull(this, this::onDisplayToolbar)
        viewModel.onDisplayPage.observeNonNull(this, this::onDisplayPage)
        // A failed load or payment shows the empty state through onFailedToLoad.
        viewModel.onPaymentFailed.observeAction(this, this::onFailedToLoad)
        // The success event records the price as the text totalAmountUI shows right now, then
        // shows a snackbar whose OK action sends a second event.
        viewModel.onPaymentSuccessMessage.observeNonNull(this) { message ->
            trackingEventHelper.osSuccessPayment(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    deviceTime = trackingEventHelper.getDate(),
                    screenName = "",
                    price = binding.totalAmountUI.text.toString()
                )
            )
            showSuccessSnackbar(message) {
                trackingEventHelper.osSuccessPaymentClickOk(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        userId = UserUtil.getUser()?.takeUserId(),
                        deviceTime = trackingEventHelper.getDate(),
                        screenName = ""
                    )
                )
            }
        }

        // Gives the layout its view model reference after the observers above are registered.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        // Builder-style chain: each setter returns the toolbar, so the whole setup is one
        // expression.
        binding.toolbar
            .initialize(this)
            .setActionButtonEnable(true)
            .setOptionButtonEnable(
                true,
                icon = R.drawable.ic_help_center_black
            )
            .setDivider(true)
            .setNavigationOnClickListener {
                // Both branches run onRefreshPage before this screen goes away, so the caller can
                // reload its outstanding state; only how the screen is closed differs.
                if (args.param.isDialogMode) {
                    args.param.onRefreshPage.invoke()
                    dismissDialogWidget()
                } else {
                    args.param.onRefreshPage.invoke()
                    onBackPressed()
                }
            }
            .setOptionButtonOnClickListener {
                // Logs the help-center tap before navigating.
                trackingEventHelper.clickCSCall(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        0L,
                        userId = UserUtil.getUser()?.takeUserId(),
                        deviceTime = trackingEventHelper.getDate(),
                        screenName = ""
                    )
                )
                // Contact center always opens as a full page here, never as a dialog.
                findNavController().navigateSlideHorizontal(
                    RechargeOutstandingPaymentFragmentDirections.actionToContactCenterFragment(
                        ContactCenterParam(isDialogMode = false)
                    )
                )
            }
        // Listeners are wired before the first load request, so no emitted state is drawn onto an
        // unwired view.
        initBehaviour()
        viewModel.initPage()
    }

    private fun initBehaviour() {
        binding.apply {
            // The refresh banner logs its tap and starts a full reload of the page.
            btnRefresh.setOnClickListener {
                trackingEventHelper.osFailedLoadClickRefresh(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        userId = UserUtil.getUser()?.takeUserId(),
                        deviceTime = trackingEventHelper.getDate(),
                        screenName = ""
                    )
                )
                viewModel.initPage()
            }

            paymentButtonUI.setOnClickListener {
                // The feature hands back the current outstanding orders, and a modal list of
                // payment methods opens for them. Its add-payment action stacks a second bottom
                // sheet that routes the picked method type to goToAddPayment. Picking an existing
                // method goes straight to onPaymentSelected.
                MOROutstandingOrdersFeature.onPaymentClicked { outstandingOrders ->
                    showBottomSheetWidget(
                        ModalOutstandingPaymentListFragment.newInstance(
                            ModalOutstandingPaymentListParam(
                                outstandingOrders
                            ).apply {
                                onAddPayment = {
                                    buildBottomSheetWidget(
                                        AddPaymentFragment.newInstance(
                                            null,
                                            onItemSelected = this@RechargeOutstandingPaymentFragment::goToAddPayment
                                        ),
                                        false,
                                        tag = "OPEN_ADD_PAYMENT_MODAL"
                                    )
                                }
                                onItemSelected = {
                                    viewModel.onPaymentSelected(it)
                                }
                            }
                        )
                    )
                }
            }

            // Same shared listener instance that onDisplayPage detaches and reattaches.
            checkBoxAllUI.setOnCheckedChangeListener(onCheckedChangeListener)

            // Toggling the box from the label fires the check-change listener, so the label acts
            // like a tap on the box.
            checkAllTextUI.setOnClickListener {
                checkBoxAllUI.isChecked = !checkBoxAllUI.isChecked
            }

            // The event depends on the failed-payment banner: if it is visible the tap counts as a
            // reprocess, otherwise as pay now. In both cases payOutstanding runs afterwards.
            payButtonUI.setOnClickListener {
                if (bannerProcessFailed.visibility == View.VISIBLE) {
                    trackingEventHelper.osClickReprocessPayment(
                        TrackerTypeEnum.GOOGLEANALYTICS,
                        TrackingParams(
                            userId = UserUtil.getUser()?.takeUserId(),
                            deviceTime = trackingEventHelper.getDate(),
                            screenName = "",
                            price = binding.totalAmountUI.text.toString()
                        )
                    )
                } else {
                    trackingEventHelper.osPayNow(
                        TrackerTypeEnum.GOOGLEANALYTICS,
                        TrackingParams(
                            userId = UserUtil.getUser()?.takeUserId(),
                            deviceTime = trackingEventHelper.getDate(),
                            screenName = "",
                            price = binding.totalAmountUI.text.toString()
                        )
                    )
                }
                viewModel.payOutstanding()
            }
            // An empty listener makes the loading button clickable, so it takes taps instead of
            // passing them to views behind it.
            loadingButtonUI.setOnClickListener {  }

            backButtonUI.setOnClickListener {
                onBackPressed()
            }

            // Hiding the banner here also changes the pay button's tracking: later taps are logged
            // as pay now, not as a reprocess.
            btnCloseBanner.setOnClickListener {
                bannerProcessFailed.visibility = View.GONE
                trackingEventHelper.osFailedPaymentClickClose(
                    TrackerTypeEnum.GOOGLEANALYTICS,
                    TrackingParams(
                        userId = UserUtil.getUser()?.takeUserId(),
                        deviceTime = trackingEventHelper.getDate(),
                        screenName = ""
                    )
                )
            }
        }
    }

    /**
     * The toolbar view sets the title by calling the toolbar's setTitle through a method
     * reference.
     */
    fun onDisplayToolbar(toolbarView: MOROutstandingOrdersToolbarView) {
        binding.toolbar.apply {
            toolbarView.applyWidgetUI(
                this::setTitle
            )
        }
    }

    /**
     * Starts or stops the shimmer animation and shows or removes its container together, so the
     * placeholder never stays visible while stopped.
     */
    private fun loadShimmer(isShimmerLoading: Boolean) {
        if (isShimmerLoading) {
            binding.shimmer.showShimmer(true)
        } else {
            binding.shimmer.stopShimmer()
            binding.shimmer.hideShimmer()
        }
        binding.shimmerContainer.visibility =
            if (isShimmerLoading) View.VISIBLE else View.GONE
    }

    /**
     * Shows the empty state and logs an error-page view. Each call sets a new reload listener that
     * replaces the old one, so repeated failures do not stack listeners. Reload hides the empty
     * state again and repeats initPage.
     */
    fun onFailedToLoad() {
        binding.layoutEmptyState.visibility = View.VISIBLE
        trackingEventHelper.osErrorPage(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                deviceTime = trackingEventHelper.getDate(),
                screenName = ""
            )
        )
        binding.btnReload.setOnClickListener {
            trackingEventHelper.osErrorPageClickTryAgain(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    deviceTime = trackingEventHelper.getDate(),
                    screenName = ""
                )
            )
            viewModel.initPage()
            binding.layoutEmptyState.visibility = View.GONE
        }
    }

    /**
     * Draws a full page emission through callbacks, then logs a landing-page view each time the
     * view model posts a page.
     */
    private fun onDisplayPage(page: MOROutstandingOrdersPage) = run {
        binding.apply {
            // Each callback maps one page value onto its views. The check-all update detaches the
            // shared listener while setting isChecked, so a value coming from the view model does
            // not call onCheckedAll and send the same state back. The order list is copied into a
            // mutable list for a new adapter, whose item taps open the detail sheet and whose
            // checkbox changes go to onCheckedChange.
            page.applyWidgetUI(
                warningBannerVisibilityUI = { showPayBtn ->
                    bannerProcessFailed.visibility = if(showPayBtn) View.VISIBLE else View.GONE
                    if (showPayBtn) {
                        // The close button appears together with the failed-payment banner, so the
                        // user can dismiss it.
                        btnCloseBanner.visibility = View.VISIBLE
                        // Uses whatever amount text totalAmountUI holds when this callback runs.
                        trackingEventHelper.osFailedPayment(
                            TrackerTypeEnum.GOOGLEANALYTICS,
                            TrackingParams(
                                userId = UserUtil.getUser()?.takeUserId(),
                                deviceTime = trackingEventHelper.getDate(),
                                screenName = "",
                                price = binding.totalAmountUI.text.toString()
                            )
                        )
                    }
                },
                failedBannerVisibilityUI = { isArrayEmpty ->
                    bannerRefresh.visibility = if (isArrayEmpty) View.VISIBLE else View.GONE
                    if (isArrayEmpty) {
                        // Fired only when the order list comes back empty, with an empty error
                        // message.
                        trackingEventHelper.osViewFailedLoad(
                            TrackerTypeEnum.GOOGLEANALYTICS,
                            TrackingParams(
                                userId = UserUtil.getUser()?.takeUserId(),
                                deviceTime = trackingEventHelper.getDate(),
                                screenName = "",
                                errorMessage = ""
                            )
                        )
                    }
                },
                checkAllTextUI = { checkAllText ->
                    checkAllTextUI.text = checkAllText
                },
                isCheckAllCheckedUI = {
                    binding.checkBoxAllUI.setOnCheckedChangeListener(null)
                    binding.checkBoxAllUI.isChecked = it
                    binding.checkBoxAllUI.setOnCheckedChangeListener(onCheckedChangeListener)
                },
                isCheckAllVisibilityUI = {
                    checkBoxAllUI.visibility = if (it) View.VISIBLE else View.GONE
                    checkAllTextUI.visibility = if (it) View.VISIBLE else View.GONE
                },
                outstandingOrdersUI = {
                    adapter = RechargeOutstandingPaymentAdapter(
                        it.toMutableList(),
                        this@RechargeOutstandingPaymentFragment::openDetail
                    ) { outstanding, isChecked ->
                        viewModel.onCheckedChange(outstanding, isChecked)
                    }
                    binding.rvOutstandingPayments.adapter = adapter
                },
                bottomWidgetUI = this@RechargeOutstandingPaymentFragment::applyBottomWidgetUI
            )
        }
        // Unlike the other events, the price comes from the page's bottom widget data, not from
        // the amount text view.
        trackingEventHelper.osLandingPage(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                deviceTime = trackingEventHelper.getDate(),
                screenName = "",
                price = page.bottomWidget.totalAmount
            )
        )
    }

    /**
     * Applies the bottom summary: payment method, total, and the pay, loading and back buttons,
     * each by its own callback.
     */
    fun applyBottomWidgetUI(
        widget: MOROutstandingOrdersBottomView
    ) {
        binding.apply {
            // A non-empty voucher warning switches the payment button to the warning background,
            // and an empty one switches it to the ice-blue background. The loading-visibility
            // callback reloads and restarts the looping animation on every call, including when it
            // hides the button.
            widget.applyWidgetUI(
                infoBannerUI = { infoBanner ->
                    infoBannerUI.bind(
                        infoBanner,
                        icons = R.drawable.ic_info_banner
                    ).closeButtonVisibility(false)
                },
                paymentWarningUI = { voucher ->
                    binding.toastBoxWidget.apply {
                        // Visibility follows the warning text: for example "" gives GONE and any
                        // non-empty text gives VISIBLE.
                        visibility = if (voucher.isNotEmpty()) View.VISIBLE else View.GONE
                        // Reads the visibility set one line above, so the info banner and the
                        // toast box are never both visible.
                        this@RechargeOutstandingPaymentFragment.binding.infoBannerUI.visibility =
                            if (toastBoxWidget.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                        // The message is set even when empty; the box is then simply hidden.
                        setMessage(voucher)
                    }

                    val backgroundPaymentButtonRes =
                        if (voucher.isNotEmpty()) R.drawable.bg_rounded_all_corners_warning else R.drawable.bg_rounded_all_corners_ice_blue
                    paymentButtonUI.setBackgroundResource(
                        backgroundPaymentButtonRes
                    )
                },
                paymentWarningIconVisibilityUI = { isShow ->
                    paymentWarningIconUI.visibility = if (isShow) View.VISIBLE else View.GONE
                },
                paymentIconUI = { icon ->
                    paymentIconUI.loadImage(icon)
                },
                paymentTitleUI = { title ->
                    paymentTitleUI.text = title
                },
                messageUI = { desc ->
                    messageUI.setText(desc)
                },
                totalAmountUI = { amount ->
                    totalAmountUI.text = amount
                },
                payButtonTitleUI = { payBtnTitle ->
                    binding.payButtonUI.text = payBtnTitle
                },
                payButtonEnableUI = { isPayBtnEnable ->
                    payButtonUI.isEnabled = isPayBtnEnable
                },
                payButtonVisibilityUI = { isPayBtnVisible ->
                    payButtonUI.visibility = if (isPayBtnVisible) View.VISIBLE else View.GONE
                },
                loadingButtonTitleUI = { loadingTitle ->
                    loadingButtonTitleUI.text = loadingTitle
                },
                loadingButtonEnableUI = { isLoadingBtnEnable ->
                    loadingButtonUI.isEnabled = isLoadingBtnEnable
                },
                loadingButtonVisibilityUI = { isLoadingBtnVisible ->
                    loadingButtonUI.visibility = if (isLoadingBtnVisible) View.VISIBLE else View.GONE
                    loadingButtonAnimationUI.setAnimation(R.raw.circular_loading_disabled)
                    loadingButtonAnimationUI.repeatCount = ValueAnimator.INFINITE
                    loadingButtonAnimationUI.playAnimation()
                },
                backButtonTitleUI = { backBtnTitle ->
                    backButtonUI.text = backBtnTitle
                },
                backButtonEnableUI = { isBackBtnEnable ->
                    backButtonUI.isEnabled = isBackBtnEnable
                },
                backButtonVisibilityUI = { isBackBtnVisible ->
                    backButtonUI.visibility = if (isBackBtnVisible) View.VISIBLE else View.GONE
                }
            )
        }
    }

    /**
     * Opens the add screen for the picked method type through the parent nav controller, because
     * the picker is shown from a bottom sheet. If there is no parent controller or the type
     * matches no branch, nothing happens. Only the OVO route gets an argument, the large logo URL,
     * which may be null.
     */
    fun goToAddPayment(item: SupportedPaymentMethod) {
        when (item.type) {
            PaymentMethodEnum.CC.type -> {
                findParentNavController()?.navigateSlideHorizontal(RechargeOutstandingPaymentFragmentDirections.actionToAddCCPaymentFragment())
            }
            PaymentMethodEnum.ECV.type -> {
                findParentNavController()?.navigateSlideHorizontal(RechargeOutstandingPaymentFragmentDirections.actionToAddEVoucherFragment())
            }
            PaymentMethodEnum.TRIP_VOUCHER.type -> {
                findParentNavController()?.navigateSlideHorizontal(RechargeOutstandingPaymentFragmentDirections.actionToAddTripVoucherPaymentFragment())
            }
            PaymentMethodEnum.ISAKU.type -> {
                findParentNavController()?.navigateSlideHorizontal(RechargeOutstandingPaymentFragmentDirections.actionToAddPaymentIsakuFragment())
            }
            PaymentMethodEnum.LINK_AJA.type -> {
                findParentNavController()?.navigateSlideHorizontal(RechargeOutstandingPaymentFragmentDirections.actionToAddPaymentLinkajaFragment())
            }
            PaymentMethodEnum.DANA.type -> {
                findParentNavController()?.navigateSlideHorizontal(RechargeOutstandingPaymentFragmentDirections.actionToAddPaymentDanaFragment())
            }
            PaymentMethodEnum.GOPAY.type -> {
                findParentNavController()?.navigateSlideHorizontal(RechargeOutstandingPaymentFragmentDirections.actionToAddPaymentGopayFragment())
            }
            PaymentMethodEnum.SHOPEE_PAY.type -> {
                findParentNavController()?.navigateSlideHorizontal(RechargeOutstandingPaymentFragmentDirections.actionToAddPaymentShopeepayFragment())
            }
            PaymentMethodEnum.OVO.type -> {
                findParentNavController()?.navigateSlideHorizontal(RechargeOutstandingPaymentFragmentDirections.actionToAddPaymentOvoFragment(item.logoUrl?.large))
            }
        }
    }

    /**
     * Opens the tapped order's detail as a bottom sheet, wrapping the order in its param object.
     */
    fun openDetail(order: MOROutstanding) {
        showBottomSheetWidget(
            OutstandingOrderDetailFragment.newInstance(OutstandingOrderDetailParam(order)),
            false,
            true,
            true
        )
    }

    companion object
}
