package com.zalnelin.bluebird.ui.pages.rideconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.databinding.RideConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.getScreenHeight
import com.zalnelin.bluebird.utils.extension.setMargins

class RideConfirmationFragment : BasePage(){

    lateinit var binding: RideConfirmationFragmentBinding

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private var lastAppliedPeek: Int = 0
    private var rideFlowFragment: RideFlowFragment? = null

    private val args: RideConfirmationFragmentArgs by navArgs()

    /**
     * Sizes the bottom sheet so the stand plus three list rows show when collapsed. For example,
     * at density 2 with a 120 px button and the subscription banner hidden, the stand is 84 + 120
     * = 204 px. Three 144 px rows give 432 px, and a 100 px list offset brings the overlap to 532
     * px. The peek is then 736 px, which is inside 700..1400 on a 2000 px screen.
     */
    private fun adjustPeekForThreeItems() {
        // This may run before the bottom sheet behavior is set up, so it does nothing until then.
        if (!::bottomSheetBehavior.isInitialized) return

        val params = viewModel.fleetListWidgetParam.value ?: return
        if (!params.isSimpleMode) return

        val recyclerView =
            binding.fleetListWidget.findViewWithTag<RecyclerView>("recyclerView")
        // Every measurement below needs laid-out views. Until the list is laid out this returns
        // without changes and must be called again later.
        if (recyclerView?.isLaidOut != true) return

        val d = resources.displayMetrics.density
        val bannerPx = (when {
            binding.subscriptionOrderConfirmationBannerWidget.isVisible -> 0
            else -> (42 * d).toInt()
        })
        val buttonPx = binding.actionContainer.height
        val rideStandPx = bannerPx + buttonPx
        if (rideStandPx <= 0) return

        val itemCount = recyclerView.adapter?.itemCount ?: 0
        val firstChild: View? = recyclerView.layoutManager?.findViewByPosition(0)
        // If there are items but row 0 is not laid out yet, the 72dp fallback would give a wrong
        // height, so this waits instead.
        if (itemCount > 0 && firstChild == null) return
        // An empty list or a zero-height row falls back to 72dp per row.
        val itemPx = firstChild?.height?.takeIf { it > 0 } ?: (72 * d).toInt()
        val threeItemsPx = itemPx * 3

        val rvTop = IntArray(2).also { recyclerView.getLocationOnScreen(it) }
        val containerTop = IntArray(2).also { binding.bottomSheetContainer.getLocationOnScreen(it) }

        val meteredBar: View? = binding.fleetListWidget.findViewById(R.id.lyMeteredFareInfo)
        val meteredPx = if (meteredBar?.isVisible == true) meteredBar.height else 0

        // This is the gap from the sheet's top to the list, not counting a visible metered-fare
        // bar. It is clamped at 0 in case the list sits above the container.
        val listPaddingPx = (rvTop[1] - containerTop[1] - meteredPx).coerceAtLeast(0)
        val listOverlapPx = listPaddingPx + threeItemsPx
        if (listOverlapPx <= 0) return

        val maxPeek = (getScreenHeight() * 0.7f).toInt()
        val minPeek = (getScreenHeight() * 0.35f).toInt()
        // The result is kept between 35% and 70% of the screen height, whatever the content size.
        val newPeek = (listOverlapPx + rideStandPx).coerceIn(minPeek, maxPeek)

        // Guard: skip changes within the tolerance to avoid re-applying the same peek.
        val tolerancePx = (2 * d).toInt()
        if (kotlin.math.abs(newPeek - lastAppliedPeek) <= tolerancePx) return
        lastAppliedPeek = newPeek

        bottomSheetBehavior.peekHeight = newPeek

        // Keep the map's visible area above the stand top edge.
        val mapHeight = getScreenHeight() - newPeek
        // Both map containers get the same height, so the map above the sheet matches in both
        // fragments.
        rideFlowFragment?.binding?.mapContainer?.apply {
            layoutParams = layoutParams.apply { height = mapHeight }
        }
        binding.mapContainer.apply {
            layoutParams = layoutParams.apply { height = mapHeight }
        }
        binding.toolbarWidget.setMargins(
            bottom = newPeek
        )
    }

    private fun handleBannerSubscription() {
        binding.subscriptionOrderConfirmationBannerWidget.isVisible = true
    }

    private fun handleBottomSheetStateChanged(newState: Int) {
        // This does nothing while the fragment has no context, because the drawables below need
        // one.
        context?.let {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                setCrossSellVisible(false)
                viewModel.trackSwipeUpFleetListEvent()
                showCrossSell(
                    viewModel.crossSellBannerItems
                )
            } else {
                // Every state except fully expanded, including dragging and settling, is handled
                // as collapsed.
                setCrossSellVisible(HomeFragment.crossSellTitle.isNotEmpty())
                binding.fleetListWidget.setCrossSellEvent(false)
            }
            // The fleet list is in simple mode unless the sheet is fully expanded.
            viewModel.setFleetListMode(newState != BottomSheetBehavior.STATE_EXPANDED)
            binding.swipeUpArea.isGone = newState == BottomSheetBehavior.STATE_EXPANDED
            updateSwipeUpHintVisibility()
            binding.bottomSheetContainer.background =
                if (newState == BottomSheetBehavior.STATE_EXPANDED) ContextCompat.getDrawable(
                    it,
                    R.color.white
                ) else ContextCompat.getDrawable(
                    it,
                    R.drawable.bg_bottom_sheet_rounded_top_corners
                )
        }
    }

    private fun setupGoogleMap() {

        getGoogleMap()?.apply {

            // The toolbar and floating location card show only while the camera moves and hide
            // again once it is idle.
            setOnCameraIdleListener {
                updateCurrentLocationButton()
                binding.apply {
                    toolbarWidget.isVisible = false
                    floatingOrderLocation.isVisible = false
                }
            }

            setOnCameraMoveListener {
                binding.apply {
                    toolbarWidget.isVisible = true
                    floatingOrderLocation.isVisible = true
                }
            }

        }
    }

    private fun renderPageWhenPickupReady() {
        binding.apply {

            floatingOrderLocation.bind(
                pickupPlaceModel = PreOrder.get().pickupPlaceModel,
                dropoffPlaceModel = PreOrder.get().dropOffPlaceModel,
                noteToDriver = PreOrder.get().noteToDriver ?: "",
                rideCategory = PreOrder.get().category
            )
                .onTapPickUp { mplData ->
                    mplData?.let {
                        AppAnalytics.get().trackClick(
                            sourceScreen = TRACKING_SRC_SCREEN_0005,
                            targetScreen = TRACKING_TARGET_SCREEN_0020,
                            eventName = TRACKING_EVENT_CLICK_PICKUP_INPUTFIELD
                        )
                        findNavController()
                            .navigate(
                                RideConfirmationFragmentDirections.actionRideConfirmationToSelectAddress(
                                    it,
                                    SELECT_ADDRESS_PAGE_FROM_ORDER_CONFIRMATION,
                                    PreOrder.get().getPickupAddressType()
                                )
                            )
                    }
                }
                .onTapDropOff { mplData ->
                    mplData?.let {
                        AppAnalytics.get().trackClick(
                            sourceScreen = TRACKING_SRC_SCREEN_0005,
                            targetScreen = TRACKING_TARGET_SCREEN_0021,
                            eventName = TRACKING_EVENT_CLICK_DROPOFF_INPUTFIELD
                        )
                        findNavController()
                            .navigate(
                                RideConfirmationFragmentDirections.actionRideConfirmationToSelectAddress(
                                    it,
                                    SELECT_ADDRESS_PAGE_FROM_ORDER_CONFIRMATION,
                                    Constants.ADDRESS_LABEL_DROP_OFF
                                )
                            )
                    }
                }
                .onSwitch { pickupPlaceModel, dropOffPlaceModel ->
                    pickupPlaceModel?.let {
                        PreOrder.get().pickupPlaceModel = it
                    }
                    dropOffPlaceModel?.let {
                        PreOrder.get().dropOffPlaceModel = it
                    }
                    viewModel.updatePickUpDropoffFleetListParams()
                    viewModel.trackFaveEvent()
                }
                .onTapNotesToDriver { noteToDriverObj, isEditable ->
                    if (isEditable) {
                        val bundle = Bundle().apply {
                            putSerializable("noteToDriverObj", noteToDriverObj)
                        }
                        updateNoteDriverLauncher.launch(bundle)
                    }
                }

            clWarningNoDestination.isVisible = false

            viewModel.initPage()
        }
    }

    private fun setButtonOrderText() {
        binding.apply {
            val fleetParams = viewModel.fleetListWidgetParam.value
            val selectedFleetIds = fleetParams?.selectedFleetIds ?: emptySet()
            // This note appears only when two or more fleets are selected.
            tvOneDriverNote.isVisible = selectedFleetIds.size >= 2
            val serviceTypeBundle = PreOrder.get().serviceTypeBundle
            val serviceType = serviceTypeBundle?.serviceType

            // Golden Bird services always show the plain continue label, and any running button
            // animation is stopped.
            if (serviceType?.isGoldenBirdRental() == true || serviceType?.isGoldenBirdOnDemand() == true) {
                btnOrder.setTextOnly(getString(R.string.ride_home_button_continue))
                btnOrder.animate().cancel()
                viewModel.stopAnimateButtonOrder()

                return
            }

            // Users without a capillary id get static text; the others get the animated order
            // button.
            if (UserUtil.getUser()?.takeCapillaryId().isNullOrEmpty()) {
                btnOrder.setTextOnly(computeOrderButtonText())
            } else {
                viewModel.actionToAnimateButtonOrder()
            }
        }
    }

    private fun setCrossSellVisible(isVisible: Boolean) {
        binding.crossSellWidget.isVisible = isVisible
        binding.crossSellContainer.isVisible = isVisible
        (binding.swipeUpArea.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The negative top margin lets the swipe area overlap the cross-sell widget while it
            // is visible.
            topMargin = binding.swipeUpArea.dp2px(if (isVisible) -16 else 0)
            // Reassigning the params makes the margin change take effect.
            binding.swipeUpArea.layoutParams = this
        }
    }

    private fun updateSwipeUpHintVisibility() {
        val shouldShow = ::bottomSheetBehavior.isInitialized &&
            bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED
        binding.layoutIndicatorSwipeUp.isVisible = shouldShow
    }

    override fun getGoogleMap(): GoogleMap? =
        (parentFragment?.parentFragment as? RideFlowFragment)?.getGoogleMap()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ride_confirmation_fragment,
            container,
            false
        )

        // Needed so LiveData bound in the layout updates with this fragment's lifecycle.
        binding.lifecycleOwner = this

        return binding.root
    }

}
