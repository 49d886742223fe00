/*
 * Drives a corporate shuttle order-cancellation screen: it binds the view model's page layout,
 * refund-reason list, loading states, next-button state and snackbar messages to views, then
 * forwards user actions back. initPage hands the navigation arguments to the view model before
 * asking it for reasons. Reason selection lives on the view model as selectedIndex and
 * selectedReasons; the fragment writes them directly on each tap and then redraws the whole list.
 * A successful cancellation navigates to the main screen, and a timeout opens a bottom sheet.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelordercorporate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.belnolin.my.sdk.foundation.utils.extension.applyUI
import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonResult
import com.belnolin.my.sdk.shuttle.feature.refundcorporate.page.MSTRefundCorporatePage
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.CityShuttleCancelOrderCorporateFragmentBinding
import com.zalnelin.bluebird.databinding.ItemCancelReasonViewBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttlecancelorder.CityShuttleCancelOrderFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel.ModalShuttleTimeoutCancelFragment
import com.zalnelin.bluebird.ui.pages.modalshuttletimeoutcancel.ModalShuttleTimeoutCancelParam
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.applyImageUI
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.useContext
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The screen's look comes entirely from view-model data rather than fixed layout values.
 */
class CityShuttleCancelOrderCorporateFragment :
    BasePage() {

    val viewModel by viewModel<CityShuttleCancelOrderCorporateViewModel>()
    val args by navArgs<CityShuttleCancelOrderCorporateFragmentArgs>()
    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CityShuttleCancelOrderCorporateFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CityShuttleCancelOrderCorporateFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun initObserver() {
        super.initObserver()

        // Every page emission re-applies all sections and re-attaches their click listeners.
        viewModel.page.observeNonNull(viewLifecycleOwner) {
            renderPage(it)
        }
        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleReasonLoadingShimmer)
        viewModel.refundReasonLiveData.observeNonNull(viewLifecycleOwner, ::renderWidget)
        // These handlers take no argument, so the action observers deliver only the event, not a
        // value.
        viewModel.cancelStatusLiveData.observeAction(viewLifecycleOwner, ::handleCancelSuccess)
        viewModel.timeOutLiveData.observeAction(viewLifecycleOwner, ::handleTimeOut)
        viewModel.loadingCancelLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingCancelOrder)
        // Button state arrives on its own stream, so the next button can change without
        // re-rendering the whole page.
        viewModel.nextButtonLiveData.observeNonNull(viewLifecycleOwner) {
            binding.btnNext.applyUI(it)
        }
        viewModel.snackBar.observeNonNull(viewLifecycleOwner) {
            showSnackBar(it)
        }
    }

    override fun initPage() {
        super.initPage()
        // The arguments reach the view model before the reason request is made.
        viewModel.initPage(args)
        viewModel.getReasons()
    }

    fun renderPage(ui: MSTRefundCorporatePage) {
        with(binding) {
            // Each section is styled through its own callback, so a section's views change only
            // when its callback runs.
            ui.applyPageUI(
                selfUI = root::applyUI,
                toolbarUI = { toolbar ->
                    this.toolbar.initialize(fragment = this@CityShuttleCancelOrderCorporateFragment)
                        .applyUI(toolbar = toolbar)
                        .setActionButtonEnable(isActionEnable = false)
                        .setDivider(isVisible = true)
                        .setNavigationOnClickListener {
                            onBackPressed()
                        }
                },
                topBannerUI = { widget ->
                    widget.applyWidgetUI(
                        containerBannerCancel::applyUI,
                        illustrationBanner::applyImageUI,
                        tvTitleBannerCancel::applyUI,
                        tvDescBannerCancel::applyUI
                    )

                },
                backButtonUI = { back ->
                    btnBack.applyUI(back)
                    btnBack.setOnClickListener { onBackPressed() }
                },
                nextButtonUI = {next ->
                    btnNext.applyUI(next)
                    btnNext.setOnClickListener { viewModel.cancelOrder() }
                }
            )
        }
    }

    /**
     * While loading, the shimmer plays and the container is disabled so reasons cannot be tapped;
     * when loading ends the shimmer is stopped, hidden and the container re-enabled.
     */
    private fun handleReasonLoadingShimmer(isLoading: Boolean) {
        binding.reasonLoading.isVisible = isLoading
        if (isLoading) {
            with(binding) {
                reasonShimmerContainer.showShimmer(true)
                reasonShimmerContainer.setAllEnabled(false)
            }
        } else {
            with(binding) {
                reasonShimmerContainer.stopShimmer()
                reasonShimmerContainer.hideShimmer()
                reasonShimmerContainer.setAllEnabled(true)
            }
        }
    }

    private fun renderWidget(widget: MSTRefundReasonResult) {
        with(binding) {
            // Clearing first keeps repeated renders from stacking duplicate rows.
            flComponents.removeAllViews()
            reasonTitle.applyUI(widget.ui.title)
            widget.ui.listRefundReason.forEachIndexed { index, component ->
                component.ui.run {
                    // Rows are inflated without a parent and attached later with addView.
                    val refundReason = ItemCancelReasonViewBinding.inflate(LayoutInflater.from(context))
                    refundReason.tvItem.applyUI(reason)
                    refundReason.vContainer.setOnClickListener {
                        // Tapping the selected reason again clears the selection
                        viewModel.selectedIndex = if (viewModel.selectedIndex != null && viewModel.selectedIndex == index) {
                            null
                        } else {
                            index
                        }
                        // A cleared selection leaves selectedReasons as an empty string rather
                        // than null.
                        viewModel.selectedReasons = if (viewModel.selectedIndex == null) {
                            ""
                        } else {
                            reason.text
                        }
                        // isSelect is true only when this tap selected the row; on deselection the
                        // same id and text are sent with false.
                        viewModel.setReason(
                            reasonId = component.data.id,
                            reasonText = reason.text,
                            isSelect = viewModel.selectedIndex != null && viewModel.selectedIndex == index
                        )
                        // Redrawing from the current reason value updates the highlight on every
                        // row, since only the tapped row's listener ran.
                        viewModel.refundReasonLiveData.value?.let {
                            renderWidget(it)
                        }
                    }
                    // Highlighting follows the index stored on the view model, so a redraw keeps
                    // the current selection.
                    setSelectedItem(refundReason, index == viewModel.selectedIndex)

                    flComponents.addView(refundReason.root)
                }
            }
        }
    }

    /**
     * The view model picks the text colour and background for each state; the fragment only
     * applies them.
     */
    private fun setSelectedItem(binding: ItemCancelReasonViewBinding, isSelected: Boolean) {
        useContext {
            binding.tvItem.setTextColor(ContextCompat.getColor(it, viewModel.getTextColorSelected(isSelected)))
            binding.vContainer.setBackgroundResource(viewModel.getBackgroundSelected(isSelected))
        }
    }

    private fun handleTimeOut() {
        showBottomSheetWidget(ModalShuttleTimeoutCancelFragment.newInstance(ModalShuttleTimeoutCancelParam()), false)
    }

    private fun handleLoadingCancelOrder(isLoading: Boolean) {
        if (isLoading) {
            // The loading overlay appears only while the cancel request is in progress and is
            // removed once it finishes.
            showLoadingWidget(false)
        } else {
            hideLoadingWidget()
        }
    }

    private fun handleCancelSuccess() {
        // The main-screen action is built with a default MainParam.
        val action = CityShuttleCancelOrderFragmentDirections.actionToMainFragment(
            param = MainParam()
        )
        // isInclusive is true, and the main fragment is given as destId for the horizontal-slide
        // navigation.
        navigateSlideHorizontal(
            destId = R.id.mainFragment,
            navDirections = action,
            isInclusive = true
        )
    }

    companion object
}
