/*
 * Shows the details of one city shuttle trip history entry and lets the user delete it, copy its
 * order id, open its receipt, get help, share the e-ticket or reorder. initPage hands the
 * navigation arguments to the view model, and the observers set up in initObserver render whatever
 * the view model publishes. The page model fills the toolbar, help widget and seat list, and the
 * widget model fills the order, payment, trip, passenger and action sections. Deletion is a round
 * trip: the trash button asks the view model for a confirmation, that shows a bottom sheet, and
 * the sheet's result starts the delete. Navigation from here shows follow-up pages as dialogs when
 * the param's isDialogMode is set, and uses the nav graph otherwise.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.history.MSTHistoryFeature
import com.belnolin.my.sdk.shuttle.feature.history.page.MSTHistoryDetailPage
import com.belnolin.my.sdk.shuttle.feature.history.widget.historyDetail.MSTHistoryDetailWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.ShuttleHistoryDetailFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.WidgetData
import com.zalnelin.bluebird.ui.bottomsheet.dialog.DialogBottomSheet
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlehome.CityShuttleHomeParam
import com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlehistorydetail.adapter.ShuttleHistoryDetailAdapter
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterFragment
import com.zalnelin.bluebird.ui.pages.shuttlecontactcenter.ShuttleContactCenterParam
import com.zalnelin.bluebird.ui.pages.shuttlereceipt.ShuttleReceiptFragment
import com.zalnelin.bluebird.ui.pages.shuttlereceipt.ShuttleReceiptParam
import com.zalnelin.bluebird.ui.widgets.shuttletrack.ShuttleTrackWidgetData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.onResultBottomSheet
import com.zalnelin.bluebird.utils.extension.openShareReceipt
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShuttleHistoryDetailFragment : BasePage() {

    val viewModel: ShuttleHistoryDetailViewModel by viewModel()

    /**
     * Set only in onCreateView. Every render and observer method reads it, so none of them may run
     * before the view exists, or they throw UninitializedPropertyAccessException.
     */
    lateinit var binding: ShuttleHistoryDetailFragmentBinding

    val args by navArgs<ShuttleHistoryDetailFragmentArgs>()

    /**
     * Created once per fragment instance, so it outlives each view. For that reason onDestroyView
     * detaches it from the RecyclerView.
     */
    private val adapter = ShuttleHistoryDetailAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.shuttle_history_detail_fragment,
            container,
            false
        )
        // Data binding expressions in the layout observe LiveData against the fragment's own
        // lifecycle here, not the view lifecycle used by the observers below.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the adapter lets the destroyed RecyclerView release it, so the long-lived
        // adapter holds no link back to an old view.
        binding.rvSeats.adapter = null
        super.onDestroyView()
    }

    override fun initObserver() {
        super.initObserver()
        // Observers are tied to viewLifecycleOwner, so they are removed when the view is destroyed
        // and re-added for each new view.
        viewModel.page.observeNonNull(viewLifecycleOwner, ::renderPage)
        viewModel.widget.observeNonNull(viewLifecycleOwner, ::renderWidget)
        viewModel.showDeleteConfirmation.observeNonNull(viewLifecycleOwner) {
            // The tag must match the one passed to onResultBottomSheet in initPage. Otherwise the
            // user's answer on this sheet never reaches deleteHistoryDetail.
            showBottomSheetWidget(
                DialogBottomSheet.newInstance(it, "DELETE_CONFIRMATION_BS"),
                false,
                true,
                isDraggable = true
            )
        }
        viewModel.showDeleteHistoryToastSuccess.observeNonNull(viewLifecycleOwner) {
            showSuccessSnackbar(it.message)
        }
        viewModel.showDeleteHistoryToastError.observeNonNull(viewLifecycleOwner) {
            showErrorSnackbar(it.message)
        }
        viewModel.snackBar.observeNonNull(viewLifecycleOwner) {
            showSnackBar(it)
        }
        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner) {
            handleLoadingShimmer(it)
        }
        // Hands the view model to the layout so its binding expressions can read it directly.
        binding.setViewModelBinding(viewModel)
    }

    override fun initPage() {
        super.initPage()
        // The whole navArgs object is passed, including the param whose callbacks and isDialogMode
        // flag later drive back navigation and reorder.
        viewModel.initPage(args)
        // Listens for results under the same tag used in initObserver. Only the second callback
        // acts: it starts the deletion through the view model.
        onResultBottomSheet("DELETE_CONFIRMATION_BS", {}, {
            viewModel.deleteHistoryDetail()
        })
    }

    fun renderPage(ui: MSTHistoryDetailPage) {
        // The block runs with a Context c, which the LinearLayoutManager below needs.
        useContext { c ->
            ui.applyPageUI(
                selfUI = binding.root::applyUI,
                toolbarUI = {
                    binding.toolbar.initialize(this).applyUI(it)
                        .setActionButtonEnable(true)
                        .setOptionButtonEnable(
                            it.ui.rightBarButton.isVisible,
                            icon = R.drawable.ic_40dp_trash,
                            isIconOnly = true
                        )
                        .setOptionButtonOnClickListener {
                            // This does not delete anything. The view model publishes
                            // showDeleteConfirmation, which opens the bottom sheet, and only its
                            // result triggers deleteHistoryDetail.
                            viewModel.showDeleteConfirmation()
                        }
                        .setDivider(true)
                        .setNavigationOnClickListener {
                            // In dialog mode the caller's callback runs first and then the dialog
                            // is dismissed. A normal back press would not close a page shown as a
                            // dialog.
                            if (args.param.isDialogMode) {
                                args.param.onBackPressed.invoke()
                                dismissDialogWidget()
                            } else {
                                onBackPressed()
                            }
                        }
                },
                contactCenterUI = binding.needHelpWidget::applyUI
            )
            binding.needHelpWidget.setOnClickListener {
                routeWhenNeedHelp()
            }
            // A layout manager and the adapter are reassigned on every renderPage call, so
            // repeated page emissions just rebind the same adapter.
            binding.rvSeats.layoutManager = LinearLayoutManager(c, RecyclerView.VERTICAL, false)
            binding.rvSeats.adapter = adapter
        }
    }

    /**
     * Returns the binding for chaining. While loading, it shows the loading container, starts the
     * shimmer, disables its children and hides the bottom action bar. Loading false reverses each
     * of those steps.
     */
    fun handleLoadingShimmer(isLoading: Boolean): ShuttleHistoryDetailFragmentBinding {
        binding.loadingContainer.isVisible = isLoading
        if (isLoading) {
            binding.shimmerContainer.showShimmer(true)
            binding.shimmerContainer.setAllEnabled(false)
            binding.containerBottomView.isVisible = false
        } else {
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.hideShimmer()
            binding.shimmerContainer.setAllEnabled(true)
            binding.containerBottomView.isVisible = true
        }
        return binding
    }

    fun renderWidget(widget: MSTHistoryDetailWidget) {
        // Each section of the widget model is routed to its own group of views. Click listeners
        // are rebound on every emission and capture the latest widget.
        useContext { c ->
            widget.applyWidgetUI(
                selfUI = binding.scrollableBody::applyUI,
                toolbarUI = {
                    binding.toolbar.setOptionButtonEnable(
                        it.ui.rightBarButton.isVisible,
                        icon = R.drawable.ic_40dp_trash,
                        isIconOnly = true
                    ).setOptionButtonOnClickListener { viewModel.showDeleteConfirmation() }
                },
                orderIdUI = {
                    it.applyWidgetUI(
                        selfUI = binding.containerOrderId::applyUI,
                        titleUI = binding.titleOrderId::applyUI,
                        valueUI = binding.textOrderId::applyUI,
                        copyIconUI = binding.imageCopy::applyImageUI
                    )
                    binding.imageCopy.setOnClickListener {
                        // Copies the order id in its decimal string form.
                        onCopyText(widget.data.orderId.toString())
                    }
                },
                historyStatusUI = {
                    it.applyWidgetUI(
                        selfUI = binding.containerDetailPayment::applyUI,
                        titleUI = binding.titlePaymentMethod::applyUI,
                        priceUI = binding.totalPrice::applyUI,
                        statusUI = {
                            binding.statusPaymentLabel.applyUI(this)
                            binding.statusPayment.applyUI(text)
                        },
                        linkUI = binding.textSeeMore::applyUI
                    )
                    binding.containerDetailPayment.setOnClickListener {
                        // Tapping the payment block opens the receipt for this order id through
                        // routeWhen.
                        routeWhen(widget.data.orderId)
                    }
                },
                historyTripUI = {
                    it.applyWidgetUI(
                        selfUI = {},
                        titleUI = binding.textService::applyUI,
                        statusUI = binding.informationText::applyUI,
                        detailUI = {
                            binding.orderTrackContainer.onBind(
                                WidgetData(
                                    data = ShuttleTrackWidgetData(it)
                                )
                            )
                        },
                        labelUI = binding.textRequested::applyUI
                    )
                },
                passengersUI = {
                    it.applyWidgetUI(
                        selfUI = binding.rvSeats::applyUI,
                        titleUI = {},
                        passengersUI = adapter::applyUI
                    )
                },
                actionButtonUI = { actionButtonWidget ->
                    actionButtonWidget.applyWidgetUI(
                        selfUI = binding.containerBottomView::applyUI,
                        shareButtonUI = binding.btnShare::applyUI,
                        reorderButtonUI = binding.btnReorder::applyUI
                    )
                    binding.btnShare.setOnClickListener {
                        // Shares the e-ticket URL from the action button widget's data.
                        openShareReceipt(actionButtonWidget.data.eTicketUrl)
                    }
                    binding.btnReorder.setOnClickListener {
                        // The history detail and the user's gender are handed to the SDK, with an
                        // empty string when there is no user or no gender. The SDK's home page
                        // param is wrapped in CityShuttleHomeParam and passed to the caller's
                        // callback.
                        MSTHistoryFeature.onReorder(
                            historyDetail = widget.data,
                            gender = UserUtil.getUser()?.gender.orEmpty(),
                            openHomePage = { homePageParam ->
                                args.param.toShutleHomePage.invoke(
                                    CityShuttleHomeParam(homePageParam)
                                )
                            }
                        )
                    }
                }
            )
            binding.ezPointHistoryWidget.isVisible = false
            // The top gap is 8dp when the point widget is visible and 24dp otherwise. With the
            // widget hidden on the line above, 24dp applies here.
            val gapReceipt =
                if (binding.ezPointHistoryWidget.isVisible) c.dp2px(8f) else c.dp2px(24f)
            binding.ezPointHistoryWidget.setMargins(0, c.dp2px(24f), 0, 0)
            // Gives the seat list 16dp side margins and the computed top gap.
            binding.rvSeats.setMargins(c.dp2px(16f), gapReceipt, c.dp2px(16f), 0)
        }
    }

    /**
     * The result of the if expression is returned. The current isDialogMode is passed on so the
     * receipt page opens in the same mode as this page.
     */
    fun routeWhen(orderId: Long) = if (args.param.isDialogMode) {
        showDialogWidget(
            ShuttleReceiptFragment.newInstance(
                ShuttleReceiptParam(orderId, args.param.isDialogMode)
            )
        )
    } else {
        val action = ShuttleHistoryDetailFragmentDirections.actionToReceiptFragment(
            ShuttleReceiptParam(orderId, args.param.isDialogMode)
        )
        findNavController().navigateSlideHorizontal(action)
    }

    /**
     * Uses the same dialog or nav-graph choice as routeWhen, here for the contact center page.
     */
    fun routeWhenNeedHelp() = if (args.param.isDialogMode) {
        showDialogWidget(
            ShuttleContactCenterFragment.newInstance(
                ShuttleContactCenterParam(isDialogMode = args.param.isDialogMode)
            )
        )
    } else {
        val action =
            ShuttleHistoryDetailFragmentDirections.actionToShuttleContactCenterFragment(
                ShuttleContactCenterParam(isDialogMode = args.param.isDialogMode)
            )
        findNavController().navigateSlideHorizontal(action)
    }

    companion object {
        /**
         * Builds the fragment for callers outside the nav graph, such as dialog mode. The param is
         * packed into a bundle in the form navArgs reads, so args works the same way on both
         * paths.
         */
        fun newInstance(param: ShuttleHistoryDetailParam): ShuttleHistoryDetailFragment {
            val fragment = ShuttleHistoryDetailFragment()
            fragment.arguments = ShuttleHistoryDetailFragmentArgs(param).toBundle()
            return fragment
        }
    }
}
