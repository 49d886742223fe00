/*
 * Shows a shuttle booking summary page whose content comes from the view model. The view model
 * publishes page, widget and services-widget models, dialogs and navigation requests as LiveData,
 * and the fragment renders each one into the bound views. User actions go back into the view
 * model: the next button, the passenger edits, the expand toggle and the refund policy link. When
 * payment confirmation or a created order arrives, the back stack is first reset to a fresh main
 * fragment and the next page is opened on top of it. Companion request keys tie dialog bottom
 * sheets to their results.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.feature.common.bottomsheet.MFDDialogBottomSheet
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.params.ConfirmationPaymentPageParam
import com.belnolin.my.sdk.shuttle.feature.createorder.result.MSTCreateOrderSuccessResult
import com.belnolin.my.sdk.shuttle.feature.refund.bottomsheet.MSTRefundTncBottomSheet
import com.belnolin.my.sdk.shuttle.feature.summary.MSTSummaryFeature
import com.belnolin.my.sdk.shuttle.feature.summary.page.MSTSummaryPage
import com.belnolin.my.sdk.shuttle.feature.summary.widget.passenger.MSTSummaryPassengerWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summary.MSTSummaryWidget
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summaryServices.MSTSummaryServicesWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheet
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.BottomSheetPassengerDetail
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmation.bottomsheet.ModalShuttleConfirmationTripDetail
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleconfirmpayment.CityShuttleConfirmPaymentParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailFragmentDirections
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepreviewimage.ShuttlePreviewImageParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragmentDirections
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterParam
import com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyFragment
import com.zalnelin.bluebird.ui.pages.shuttlerefundpolicy.ShuttleRefundPolicyParam
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.onClick
import com.zalnelin.bluebird.utils.extension.onResultBottomSheet
import com.zalnelin.bluebird.utils.extension.safeNavigate
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.observeNonNull
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CityShuttleConfirmationFragment : BasePage() {

    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CityShuttleConfirmationFragmentBinding

    /**
     * Koin resolves this view model lazily, on first access.
     */
    val viewModel: CityShuttleConfirmationViewModel by viewModel()

    /**
     * Navigation arguments for this page. They are passed unchanged to the view model in initPage.
     */
    val args: CityShuttleConfirmationFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment framework attaches the returned
        // root view itself.
        binding =
            CityShuttleConfirmationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initObserver() {
        super.initObserver()
        viewModel.apply {
            // Gives the view model this page's tracking helper before any observer below is
            // registered.
            setTrackingEventHelper(this@CityShuttleConfirmationFragment.trackingEventHelper)
            page.observeNonNull(viewLifecycleOwner, ::renderPage)
            widget.observeNonNull(viewLifecycleOwner, ::renderWidget)
            displaySummaryServicesWidget.observeNonNull(viewLifecycleOwner, ::renderSummaryServicesWidget)
            // The expired-order sheet uses the same request key that initPage listens on, so its
            // result sends the user back.
            showExpiredBottomSheet.observeNonNull(viewLifecycleOwner) {
                openBottomSheet(ORDER_EXPIRED_REQUEST_KEY, it)
            }
            // This sheet uses its own key, which has no result listener here. Leaving the page is
            // handled by the sheet's onDismissDialog callback instead.
            showErrorCreateOrderBottomSheet.observeNonNull(viewLifecycleOwner) {
                openBottomSheetFailedCreateOrder(ORDER_CREATE_REQUEST_KEY, it)
            }
            openConfirmationPayment.observeNonNull(viewLifecycleOwner, ::openConfirmationPayment)
            loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) { handleLoadingWidget(it) }
            openTncBottomSheet.observeNonNull(viewLifecycleOwner, ::openRefundPolicy)
            // Written with an explicit fragment receiver because, inside apply, `this` is the view
            // model.
            snackBar.observeNonNull(viewLifecycleOwner, this@CityShuttleConfirmationFragment::showSnackBar)
            openOrderDetailPage.observeNonNull(viewLifecycleOwner, ::openOrderDetailPage)
            // Inside apply, `this` is the view model, so layout binding expressions can read it
            // directly.
            binding.viewModelBinding = this
        }
    }

    override fun initPage() {
        super.initPage()
        // Starts the view model's loading from the navigation arguments. Everything rendered
        // afterwards arrives through the observers.
        viewModel.initPage(args)
        // Closing the expired-order dialog counts as its result and pops this page.
        onResultBottomSheet(ORDER_EXPIRED_REQUEST_KEY) {
            onBackPressed()
        }
    }

    /**
     * Hands the page model three callbacks, one each for the root view, the toolbar and the top
     * banner. The model decides which of them to call.
     */
    fun renderPage(page: MSTSummaryPage){
        useContext {
            page.applyWidgetUI({binding.root.applyUI(it)}, {
                binding.toolbar.initialize(this@CityShuttleConfirmationFragment)
                    .applyUI(it)
                    .applyRightBarButtonUI(
                        bool = true,
                        icon = R.drawable.ic_24dp_help,
                        isIconOnly = false,
                        toolbar = it
                    )
                    .setActionButtonEnable(true)
                    .setOptionButtonOnClickListener {
                        // The help button opens the contact center page with both flags of
                        // ShuttleContactCenterParam set to false.
                        findNavController().navigateSlideHorizontal(
                            CityShuttleOrderDetailFragmentDirections.actionToShuttleContactCenterFragment(
                                ShuttleContactCenterParam(false, false)
                            )
                        )
                    }
                    .setDivider(isVisible = true)
                    .setNavigationOnClickListener {
                        // The toolbar's back arrow behaves the same as the system back action.
                        onBackPressed()
                    }
            }, {
                binding.topBannerInfo.applyUI(it)
            })
        }
    }

    /**
     * Passes five callbacks to the widget model: container, booker detail, editable passenger
     * detail, read-only passengers, refund policy and action button.
     */
    fun renderWidget(widget: MSTSummaryWidget) {
        useContext {
            widget.applyWidgetUI(
                { binding.containerWidget.applyUI(it) },
                { binding.bookerDetailWidget.applyUI(it) },
                { detailWidget ->
                    detailWidget?.run {
                        // The title and the editable passenger widget are made visible only when a
                        // detail widget is present. With null they keep their layout visibility.
                        binding.tvTitle.visibility = View.VISIBLE
                        binding.passengerDetailWidget.visibility = View.VISIBLE
                        // Expanding or collapsing the section is reported to the view model.
                        // Tapping a passenger opens the passenger detail bottom sheet.
                        binding.passengerDetailWidget.applyUI(
                            this,
                            { isExpand -> viewModel.onFirstToggleClicked(isExpand) },
                            ::openPassengerDetail
                        )
                    }
                },
                { pasengersWidget ->
                    pasengersWidget?.run {
                        // The read-only passenger list is shown only for a non-null model and
                        // takes no callbacks.
                        binding.passengerDetailWidgetImmutable.visibility = View.VISIBLE
                        binding.passengerDetailWidgetImmutable.applyUI(this)
                    }
                },
                { policyWidget ->
                    policyWidget.applyWidgetUI(
                        { scheduleRefundPolicy ->
                            binding.scheduleRefundPolicy.applyUI(scheduleRefundPolicy)
                        },
                        { scheduleRefundPolicyIcon ->
                            binding.scheduleRefundPolicyIcon.applyImageUI(scheduleRefundPolicyIcon)
                        },
                        { policyRefund ->
                            binding.tvPolicyRefund.applyUI(
                                policyRefund
                            ) { viewModel.getRefundPolicy() }
                        }
                    )
                },
                { buttonWidget ->
                    binding.actionButton.applyUI(buttonWidget)
                }
            )

            // The click handler is installed again each time a widget model is rendered. Every tap
            // asks the view model to move to the next step.
            binding.actionButton.onClick {
                viewModel.onClickNext()
            }
        }
    }

    /**
     * Adjusts the trip detail card's margins to the number of schedules, then renders it with a
     * tap handler for each schedule.
     */
    fun renderSummaryServicesWidget(widget: MSTSummaryServicesWidget) {
        useContext {
            binding.tripDetailWidget.apply {
                (layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Converts 16dp to pixels, truncating any fraction. For example, at density
                    // 2.0 this gives 32 px.
                    val margin = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        16f,
                        binding.root.context.resources.displayMetrics
                    ).toInt()
                    // Only a single schedule keeps the right margin
                    val rightMargin = if (widget.data.scheduleDetails.size == 1) margin else 0
                    // Order is left, top, right, bottom. With two schedules this gives 32, 32, 0,
                    // 32 px at density 2.0.
                    setMargins(margin, margin, rightMargin, margin)
                }.also {
                    // Reassigning layoutParams makes the view request a new layout so the changed
                    // margins take effect.
                    layoutParams = it
                }
            }

            binding.tripDetailWidget.applyUI(widget) { scheduleDetail ->
                CoroutineScope(Dispatchers.Main).launch {
                    MSTSummaryFeature.getServiceDetailBottomSheet(scheduleDetail) { sheet ->
                        showBottomSheetWidget(
                            fragment = ModalShuttleConfirmationTripDetail.newInstance(sheet) {
                                // The sheet's action opens the image preview page with a default
                                // ShuttlePreviewImageParam.
                                findNavController().navigateSlideHorizontal(
                                    CityShuttleConfirmationFragmentDirections.actionToShuttlePreviewImageFragment(
                                        ShuttlePreviewImageParam()
                                    )
                                )
                            },
                            isUseSafeAreaBottom = false,
                            preventDismissAfterClick = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens a sheet over the tapped passenger's data. Edits made in it are handed back to the view
     * model through setPassengerDetail.
     */
    fun openPassengerDetail(passengerWidget: MSTSummaryPassengerWidget) {
        showBottomSheetWidget(
            fragment = BottomSheetPassengerDetail.newInstance(
                passengerData = passengerWidget.data,
                onAction = { viewModel.setPassengerDetail(it) }
            ),
            isUseSafeAreaBottom = false
        )
    }

    /**
     * First navigates to the main fragment with HOME, popping up to and including the existing
     * main fragment. The payment page is then pushed on top of that fresh main fragment, so going
     * back from payment lands on home rather than on this page.
     */
    fun openConfirmationPayment(param: ConfirmationPaymentPageParam) {
        findNavController().safeNavigate(
            direction = CityShuttleConfirmationFragmentDirections.actionToMainFragment(
                param = MainParam(navigation = NavigationEnum.HOME)
            ),
            options = NavOptions.Builder()
                .setPopUpTo(R.id.mainFragment, true)
                .build()
        )
        findNavController().navigateSlideHorizontal(
            MainFragmentDirections.actionToShuttlePayment(
                CityShuttleConfirmPaymentParam(
                    confirmationPaymentPageParam = param
                )
            )
        )
    }

    /**
     * Shows the refund policy page as a bottom sheet, built from a default
     * ShuttleRefundPolicyParam.
     */
    fun openRefundPolicy(shuttleRefundTncBottomSheet: MSTRefundTncBottomSheet) {
        showBottomSheetWidget(
            fragment = ShuttleRefundPolicyFragment.newInstance(
                param = ShuttleRefundPolicyParam()
            ),
            isUseSafeAreaBottom = false
        )
    }

    /**
     * Wraps the view model's dialog model in a DialogBottomSheet. The request key identifies its
     * result to any listener registered with onResultBottomSheet.
     */
    fun openBottomSheet(requestKey: String, bottomSheet: MFDDialogBottomSheet) {
        showBottomSheetWidget(
            fragment = DialogBottomSheet.newInstance(
                bottomSheet = bottomSheet, requestKey = requestKey
            ),
            isUseSafeAreaBottom = false,
            preventDismissAfterClick = false
        )
    }

    /**
     * Uses preventDismissAfterClick true, unlike openBottomSheet. Dismissing this sheet then runs
     * the two back presses below.
     */
    fun openBottomSheetFailedCreateOrder(
        requestKey: String,
        bottomSheet: MFDDialogBottomSheet
    ) {
        showBottomSheetWidget(
            fragment = DialogBottomSheet.newInstance(
                bottomSheet = bottomSheet, requestKey = requestKey
            ),
            isUseSafeAreaBottom = false,
            preventDismissAfterClick = true,
            onDismissDialog = {
                // Leaves both the bottom sheet and this page
                onBackPressed()
                onBackPressed()
            }
        )
    }

    /**
     * Follows the same back-stack reset as openConfirmationPayment. It then opens the created
     * order's detail page with its id and the success toast to show first.
     */
    fun openOrderDetailPage(result: MSTCreateOrderSuccessResult) {
        findNavController().safeNavigate(
            direction = OrderCreatedFragmentDirections.actionToMainFragment(
                param = MainParam(
                    navigation = NavigationEnum.HOME
                )
            ),
            options = NavOptions
                .Builder()
                .setPopUpTo(R.id.mainFragment, true)
                .build()
        )
        findNavController().navigateSlideHorizontal(
            MainFragmentDirections.actionToShuttleOrderDetailFragment(
                CityShuttleOrderDetailParam(
                    orderId = result.orderId,
                    initialToast = result.successToast
                )
            )
        )
    }

    companion object {
        /**
         * Must match in both the dialog and the result listener. It must also differ from any
         * other request key active on this fragment.
         */
        private const val ORDER_EXPIRED_REQUEST_KEY = "ORDER_EXPIRED_BS"
        /**
         * Passed to the failed-order dialog. This fragment registers no result listener for it.
         */
        private const val ORDER_CREATE_REQUEST_KEY = "ORDER_CREATE_BS"
    }
}
