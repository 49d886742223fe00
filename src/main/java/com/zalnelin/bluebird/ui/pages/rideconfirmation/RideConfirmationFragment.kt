package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.content.Context
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.navigation.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.databinding.RideConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.utils.BalloonUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.orFalse
import com.skydoves.balloon.Balloon
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.lang.ref.WeakReference

class RideConfirmationFragment : BasePage() {

    val viewModel: RideConfirmationViewModel by viewModel()
    lateinit var binding: RideConfirmationFragmentBinding
    private val args: RideConfirmationFragmentArgs by navArgs()
    var selectedPaymentMethod: PaymentMethod? = null
    var isUpdateLocationFromSwitch: Boolean = false
    var isUpdateCleverTapEvent = false
    var isRequestBannerCrossSellAgain = false
    private var isFirstInitBanner = true
    private var subscriptionBannerCampaignId: String = ""
    var infoOutletLink: String? = null
    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var rideFlowFragment: RideFlowFragment? = null
    private var lastAppliedPeek = -1
    /**
     * The lazy value is computed once, on first access. If the fragment has no context at that
     * moment, null is cached and this balloon stays null afterwards.
     */
    val estimatedFareBalloon: Balloon? by lazy {
        this.context?.let { BalloonUtils.getEstimatedFareBalloon(context = it, lifecycleOwner = this) }
    }
    val fixedPriceBalloon: Balloon? by lazy {
        this.context?.let { BalloonUtils.getFixedPriceBalloon(context = it, lifecycleOwner = this) }
    }
    private var lastTooltipAnchor: WeakReference<View>? = null

    override fun initPage() {
        // Without a context, no listeners, map or tracking are set up.
        context?.let { usableContext ->
            super.initPage()

            // This is the grandparent fragment. If it is not a RideFlowFragment, the reference is
            // null and calls made through it are skipped.
            rideFlowFragment = parentFragment?.parentFragment as? RideFlowFragment
            rideFlowFragment?.viewModel?.clearLastFetched()
            viewModel.trackSubscriptionCampaignEvent()
            viewModel.checkSubscriptionAndNativeDisplay()
            val appLanguage = LocaleHelper.retrieveAppLanguage(usableContext, "en")
            viewModel.trackRideConfirmationLandingEvent(language = appLanguage)
            isUpdateCleverTapEvent = true

            handleFragmentResultListener()
            binding.run {
                configBottomSheet(bottomSheet = bottomSheetContainer)
                btnOrder.setOnClick { onOrderButtonClicked(fragment = this@RideConfirmationFragment) }
                crossSellWidget.setOnTapListener { campaignId ->
                    onCrossSellTapped(fragment = this@RideConfirmationFragment, context = usableContext, campaignId = campaignId)
                }
                fleetListWidget
                    .onNavigationOnClickListener { onFleetNavigationClicked(fragment = this@RideConfirmationFragment) }
                    .onSelectedListener(listener = fleetSelectedListener(fragment = this@RideConfirmationFragment))
                    .onInfoClickedListener(listener = fleetInfoClickedListener(fragment = this@RideConfirmationFragment))
                    .onBannerInfoClickedListener(listener = fleetBannerInfoClickedListener(fragment = this@RideConfirmationFragment))
                    .onDynamicPriceClickedListener(listener = fleetDynamicPriceClickedListener(fragment = this@RideConfirmationFragment))
                    .onTabChangedListener { tab -> onFleetTabChanged(fragment = this@RideConfirmationFragment, tab = tab) }
                    .onItemCheckboxToggled { bundle -> onFleetItemToggled(fragment = this@RideConfirmationFragment, bundle = bundle) }
                    .onSelectAllToggled { group -> onFleetSelectAllToggled(fragment = this@RideConfirmationFragment, group = group) }
                    .onGroupInfoClicked { group -> onFleetGroupInfoClicked(fragment = this@RideConfirmationFragment, group = group) }
                    .onAirportTermsClicked { onAirportTermsClicked(fragment = this@RideConfirmationFragment) }
                    .onMeteredFareInfoClicked { onMeteredFareInfoClicked(fragment = this@RideConfirmationFragment) }
                    .bannerSeenTriggeredListener { onBannerSeen(fragment = this@RideConfirmationFragment) }
                layoutIndicatorSwipeUp.setOnClickListener { v -> onSwipeUpIndicatorClicked(fragment = this@RideConfirmationFragment, view = v) }
                bottomInformationWidget
                    .onClickPaymentListener(listener = bottomPaymentClickListener(fragment = this@RideConfirmationFragment))
                    .onClickTripPurposeListener(listener = bottomTripPurposeClickListener(fragment = this@RideConfirmationFragment))
                    .onClickPromoListener(listener = bottomPromoClickListener(fragment = this@RideConfirmationFragment))
                    .onClickDonateListener(listener = bottomDonateClickListener(fragment = this@RideConfirmationFragment))
                orderScheduleWidget.setOnClickListener { v -> onOrderScheduleClicked(fragment = this@RideConfirmationFragment, view = v) }
                actionContainer.setOnClickListener { v -> onActionContainerClicked(view = v) }
                subscriptionOrderConfirmationBannerWidget.setOnClickListener { v ->
                    onSubscriptionBannerClicked(fragment = this@RideConfirmationFragment, view = v)
                }

                // Cross-sell visibility depends only on HomeFragment.crossSellTitle being
                // non-empty.
                val shouldShowCrossSell = HomeFragment.crossSellTitle.isNotEmpty()
                crossSellWidget.isVisible = shouldShowCrossSell
                crossSellContainer.isVisible = shouldShowCrossSell
                (swipeUpArea.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    lp.topMargin = swipeUpArea.dp2px(if (shouldShowCrossSell) -16 else 0)
                    swipeUpArea.layoutParams = lp
                }
                if (shouldShowCrossSell) {
                    // Slide the cross-sell widget up once the bottom sheet has been laid out
                    bottomSheetContainer.doOnLayout {
                        // The container height becomes the space above the layout handle, which
                        // leaves the widget room to rest above the sheet.
                        val runway = layoutHandle.top
                        crossSellContainer.layoutParams.height = runway
                        crossSellContainer.requestLayout()
                        // The widget starts offset by the sheet's full height and slides to 0 over
                        // 1 second. Alpha is reset to 1 so the slide is visible.
                        crossSellWidget.translationY = bottomSheetContainer.height.toFloat()
                        crossSellWidget.alpha = 1f
                        crossSellWidget.animate()
                            .translationY(0f)
                            .setDuration(1_000L)
                            .setInterpolator(DecelerateInterpolator())
                            .withEndAction(crossSellAnimationEndAction(binding = this))
                            .start()
                    }
                }
            }
            setupGoogleMap()

            viewModel.checkPickup(pickupCheckedListener(fragment = this)) { onPickupUnavailable(fragment = this) }
            getBannerCrossSellNativeDisplay()
            trackBluebirdEstimationArgo()
            trackBluebirdVanEstimationArgo()
            trackSilverbirdVanEstimationArgo()
        }
    }

    /**
     * Tooltips follow the first selected fleet. In tab mode, when the active tab does not match
     * that fleet, both balloons are dismissed and the stored anchor is cleared. If neither balloon
     * is showing there is nothing to move. Otherwise repositioning waits for the list's next
     * pre-draw so it uses the current item positions.
     */
    fun reanchorTooltip() {
        val param = viewModel.fleetListWidgetParam.value
        val activeItem = param?.selectedFleets?.firstOrNull()
        if (param?.isTabModeEnabled == true && activeItem != null && param.activeTab != null &&
            !param.activeTab.matches(activeItem)) {
            estimatedFareBalloon?.dismiss()
            fixedPriceBalloon?.dismiss()
            lastTooltipAnchor = null
            return
        }
        if (estimatedFareBalloon?.isShowing.orFalse().not() &&
            fixedPriceBalloon?.isShowing.orFalse().not()) return
        // The list is found by the tag "recyclerView". If no view carries that tag, repositioning
        // is skipped silently.
        val recyclerView = binding.fleetListWidget.findViewWithTag<RecyclerView>("recyclerView") ?: return
        recyclerView.doOnPreDraw(tooltipPreDrawListener(rv = recyclerView, fragment = this, activeItem = activeItem))
    }

    companion object {
        var idPaymentFailedPreAuth: String? = null

        @JvmStatic
        fun onFleetListParamChanged(fragment: RideConfirmationFragment, param: RideFleetListWidget.RideFleetListWidgetParam?) {
            // A null param is ignored, and the button, schedule and tooltip are left unchanged.
            param?.let {
                fragment.binding.btnOrder.setEnable(fragment.viewModel.isFormComplete)
                fragment.setButtonOrderText()
                fragment.reanchorTooltip()
                val selectedSize = param.selectedFleetIds.size
                // The schedule option is shown only for zero or one selected fleet. For example,
                // selecting 2 fleets hides it.
                val shouldShowOrderSchedule = selectedSize <= 1
                val isOrderScheduleVisible = fragment.binding.orderScheduleWidget.isVisible
                // The transition runs only on a real visibility change, so repeated param updates
                // do not restart the animation.
                if (isOrderScheduleVisible != shouldShowOrderSchedule) {
                    TransitionManager.beginDelayedTransition(fragment.binding.actionBottomWidget, AutoTransition().setDuration(200))
                    fragment.binding.orderScheduleWidget.isVisible = shouldShowOrderSchedule
                }
                val fleetListWidget = fragment.binding.fleetListWidget
                // The list is processed again before its next draw, after the selection changes
                // above have been applied.
                fleetListWidget.doOnPreDraw(fleetListPreDrawListener(view = fleetListWidget, fragment = fragment))
            }
        }

        @JvmStatic
        fun handleTooltipEstimatedFare(fragment: RideConfirmationFragment, context: Context) {
            // Any exception from the lookup or from showing a balloon ends this call, and no
            // tooltip change is made.
            try {
                val param = fragment.viewModel.fleetListWidgetParam.value
                val activeItem = param?.selectedFleets?.firstOrNull()
                // Unlike reanchorTooltip, a tab mismatch here returns without dismissing anything,
                // so balloons that are already open stay open.
                if (param?.isTabModeEnabled == true && activeItem != null && param.activeTab != null &&
                    !param.activeTab.matches(activeItem)) return
                val targetView  = fragment.binding.fleetListWidget.tooltipAnchorForSelected(activeItem)
                // Nothing happens unless the anchor row is visible and StateUtil.tooltipInfoState
                // is false.
                if (targetView?.isVisible == true && StateUtil.tooltipInfoState.not()) {
                    when {
                        (activeItem?.isGoldenBird.orFalse().not() && activeItem?.isFixedFare == true) -> {
                            if (fragment.estimatedFareBalloon?.isShowing.orFalse())
                                fragment.estimatedFareBalloon?.dismiss()

                            if (fragment.fixedPriceBalloon?.isShowing.orFalse()) {
                                // The route information event is tracked only when a tap closes
                                // the balloon, not when it opens it.
                                fragment.viewModel.trackRouteInformationTooltipEvent()
                                fragment.fixedPriceBalloon?.dismiss()
                            } else {
                                fragment.fixedPriceBalloon?.showAlignTop(targetView)
                                // The anchor is held weakly so the stored reference does not keep
                                // a detached view alive.
                                fragment.lastTooltipAnchor = WeakReference(targetView)
                            }
                        }
                        (activeItem?.isGoldenBird.orFalse().not() && activeItem?.isFixedFare == false) -> {
                            if (fragment.fixedPriceBalloon?.isShowing.orFalse())
                                fragment.fixedPriceBalloon?.dismiss()

                            if (fragment.estimatedFareBalloon?.isShowing.orFalse()) {
                                fragment.estimatedFareBalloon?.dismiss()
                            } else {
                                fragment.estimatedFareBalloon?.showAlignTop(targetView)
                                fragment.lastTooltipAnchor = WeakReference(targetView)
                            }
                        }
                        else -> {
                            if (fragment.estimatedFareBalloon?.isShowing.orFalse())
                                fragment.estimatedFareBalloon?.dismiss()

                            if (fragment.fixedPriceBalloon?.isShowing.orFalse())
                                fragment.fixedPriceBalloon?.dismiss()
                        }
                    }
                }

            } catch (ex: Exception) {
                // Tooltip errors are ignored
            }
        }
    }
}
