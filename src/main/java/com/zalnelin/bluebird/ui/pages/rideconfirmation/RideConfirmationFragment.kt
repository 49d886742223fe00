/*
 * Runs the ride confirmation screen: a bottom sheet with the fleet list over a map borrowed from
 * the grandparent RideFlowFragment, plus the location card, payment, promo, schedule, flight
 * number and order button. Order state lives in the PreOrder singleton and the Koin view model,
 * and initObserver turns view model LiveData into modals, markers, snackbars and navigation.
 * initPage needs the binding from onCreateView; it configures the sheet, wires listeners and asks
 * the view model to check the pickup. When nextCreateOrderLiveData fires, validation runs through
 * service, promo, block-date and distance checks before the create order page opens.
 */
package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.transition.AutoTransition
import android.transition.TransitionManager
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.order.check_outstanding.feature.bottomsheet.MOROrderRestrictedByOutstandingBottomSheet
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBenefitRef
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideBookingInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideDropoff
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePaymentInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePickup
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRidePromotionParameter
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideSelectedFleet
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideUserInfo
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.page.MPRRideBenefitListPageRequest
import com.belnolin.my.sdk.ride.confirmation.feature.upsell_fleet.bottomsheet.MRDUpsellFleetBottomSheet
import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder
import com.belnolin.my.sdk.utils.enums.FirebasePerformanceTraceableCase
import com.clevertap.android.sdk.isNotNullAndBlank
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.skydoves.balloon.Balloon
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.location.models.MultipleRoute
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.response.MinimumFareResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.data.servicetype.models.ServiceTypeBundle
import com.zalnelin.bluebird.databinding.RideConfirmationFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.confirmationpromo.ConfirmationPromoFragment
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListFragment
import com.zalnelin.bluebird.ui.pages.corporatepaymentlist.CorporatePaymentListParam
import com.zalnelin.bluebird.ui.pages.createorder.CreateOrderParam
import com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationFragment
import com.zalnelin.bluebird.ui.pages.distanceinformation.DistanceInformationParam
import com.zalnelin.bluebird.ui.pages.home.HomeFragment
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoFragment
import com.zalnelin.bluebird.ui.pages.modalconfirmationinfo.ModalConfirmationInfoParam
import com.zalnelin.bluebird.ui.pages.modalcorporateinsufficient.ModalCorporateInsufficientFragment
import com.zalnelin.bluebird.ui.pages.modalcorporateinsufficient.ModalCorporateInsufficientParam
import com.zalnelin.bluebird.ui.pages.modalcrosssell.ModalCrossSellParam
import com.zalnelin.bluebird.ui.pages.modalewalletnodestination.ModalEwalletNoDestinationFragment
import com.zalnelin.bluebird.ui.pages.modalewalletnodestination.ModalEwalletNoDestinationParam
import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellFragment
import com.zalnelin.bluebird.ui.pages.modalgbupsell.ModalGBUpsellParam
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextFragment
import com.zalnelin.bluebird.ui.pages.modalinputtext.ModalInputTextParam
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeFragment
import com.zalnelin.bluebird.ui.pages.modalinputtrippurpose.ModalInputTripPurposeParam
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceFragment
import com.zalnelin.bluebird.ui.pages.modalinsufficientbalance.ModalInsufficientBalanceParam
import com.zalnelin.bluebird.ui.pages.modalscheduleoffer.ScheduleOfferFragment
import com.zalnelin.bluebird.ui.pages.modalscheduleoffer.ScheduleOfferParam
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.CoachMarkSustainabilityFund
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.ModalSustainabilityFundFragment
import com.zalnelin.bluebird.ui.pages.modalsustainabilityfund.ModalSustainabilityFundParam
import com.zalnelin.bluebird.ui.pages.orderconfirmation.OrderConfirmationParam
import com.zalnelin.bluebird.ui.pages.promolocationlist.PromoLocationListParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragment
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowFragmentDirections
import com.zalnelin.bluebird.ui.pages.schedulepicker.RideSchedulePickerFragment
import com.zalnelin.bluebird.ui.pages.schedulepicker.RideSchedulePickerParam
import com.zalnelin.bluebird.ui.pages.searchlocation.SearchLocationParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapFragment
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.pages.subscriptionorderbuy.SubscriptionOrderBuyParam
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletFragment
import com.zalnelin.bluebird.ui.pages.webviewinfooutlet.WebViewInfoOutletParam
import com.zalnelin.bluebird.ui.widgets.ride.PriceTypeTab
import com.zalnelin.bluebird.ui.widgets.ride.RideFleetListWidget
import com.zalnelin.bluebird.utils.BalloonUtils
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.PerformanceTraceManager
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.StringFormatUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.FareTypeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.PermissionEnum
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.buildBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.checkLocationPermission
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.drawGeneralMarker
import com.zalnelin.bluebird.utils.extension.drawInfoOutletMarker
import com.zalnelin.bluebird.utils.extension.drawMultipleRoute
import com.zalnelin.bluebird.utils.extension.drawPickUpMarker
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.getLegacyStatusBarHeight
import com.zalnelin.bluebird.utils.extension.getScreenHeight
import com.zalnelin.bluebird.utils.extension.halfScreenSize
import com.zalnelin.bluebird.utils.extension.hideKeyboard
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.extension.isECV
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.isToday
import com.zalnelin.bluebird.utils.extension.isTomorrow
import com.zalnelin.bluebird.utils.extension.launchApp
import com.zalnelin.bluebird.utils.extension.moveCamera
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.screenHeight
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showCrossSellModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.showDynamicPriceModal
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import com.zalnelin.bluebird.utils.extension.showHandleZeroValue
import com.zalnelin.bluebird.utils.extension.showModalDoubleOrderActive
import com.zalnelin.bluebird.utils.extension.showModalDoubleOrderUseCC
import com.zalnelin.bluebird.utils.extension.showModalEstimatedFare
import com.zalnelin.bluebird.utils.extension.showModalFixedPrice
import com.zalnelin.bluebird.utils.extension.showModalPromoOnlyForNonCash
import com.zalnelin.bluebird.utils.extension.showModalTimeZoneInfo
import com.zalnelin.bluebird.utils.extension.showNeutralSnackbar
import com.zalnelin.bluebird.utils.extension.showNotesToDriverModal
import com.zalnelin.bluebird.utils.extension.showPermissionRationaleModal
import com.zalnelin.bluebird.utils.extension.showPreAuthCCFailed
import com.zalnelin.bluebird.utils.extension.showPromoLocationChangeBottomSheet
import com.zalnelin.bluebird.utils.extension.showPromoLocationListDialog
import com.zalnelin.bluebird.utils.extension.showRestrictedByOutstandingModal
import com.zalnelin.bluebird.utils.extension.showRideFixPriceChangesModal
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableForCorporateModal
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showSnackBar
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableTodayForCorporateModal
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.showUnableScheduleOrderForCorporateModal
import com.zalnelin.bluebird.utils.extension.showWarningSnackbar
import com.zalnelin.bluebird.utils.extension.toAppPackageEnum
import com.zalnelin.bluebird.utils.extension.toFormat
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.toRupiah
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.extension.useView
import com.zalnelin.bluebird.utils.justNumberAndCharacter
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper.CustomDimensionGAParam
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper.Params
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.osBlockOrderClickCompletePayment
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideConfirmationOsBlockOrder
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date
import java.util.UUID
import kotlin.text.toLongOrNull
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Expects to sit two fragment levels below a RideFlowFragment, whose map and map container it
 * uses; when that host is missing, the map, info-outlet and cross-sell steps silently do nothing.
 */
class RideConfirmationFragment : BasePage() {
    /**
     * Resolved through Koin and scoped to this fragment, so it outlives the view and keeps its
     * state across onDestroyView and a new view.
     */
    val viewModel: RideConfirmationViewModel by viewModel()

    /**
     * Assigned in onCreateView; any use before that, or from a callback that runs before
     * inflation, throws because the property is lateinit.
     */
    lateinit var binding: RideConfirmationFragmentBinding

    /**
     * Only args.param is read, in onFleetListSelected for its from and isFromFavourite values and
     * in onBackPressed for isReorder.
     */
    private val args: RideConfirmationFragmentArgs by navArgs()

    /**
     * Handed to the payment list as the preselected method when the max order or double credit
     * card modal sends the user there.
     */
    var selectedPaymentMethod: PaymentMethod? = null

    /**
     * True while the locations come from a pickup and drop-off swap; tapping pickup or drop-off
     * resets it, and handleCloseDialogPromoLocationList reads it to decide which place type to
     * pass on.
     */
    var isUpdateLocationFromSwitch: Boolean = false

    /**
     * Armed in initPage and cleared by trackingOrderConfirmation, so the order confirmation event
     * is sent at most once per page init however often the view model asks.
     */
    var isUpdateCleverTapEvent = false

    /**
     * Limits the cross-sell banner request to one extra attempt when the first answer holds no
     * banner with an image.
     */
    var isRequestBannerCrossSellAgain = false

    /**
     * While true, every refreshPage opens the estimated fare modal; the first fleet selection sets
     * it to false for the rest of this instance.
     */
    private var isFirstInitBanner = true

    /**
     * Campaign id of the first subscription native display unit, or empty; a blank value means
     * banner clicks are not reported as native display clicks.
     */
    private var subscriptionBannerCampaignId: String = ""

    /**
     * Last link returned by the info outlet request; actionToInfoOutlet opens nothing while it is
     * null.
     */
    var infoOutletLink: String? = null

    /**
     * Created in configBottomSheet. adjustPeekForThreeItems and updateSwipeUpHintVisibility check
     * isInitialized first; the other users assume initPage has already run.
     */
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Set in initPage from the grandparent fragment; null when the page is hosted some other way,
     * which turns every rideFlowFragment call into a no-op.
     */
    private var rideFlowFragment: RideFlowFragment? = null

    /**
     * Starts at -1 so the first computed peek height always differs from it by more than the
     * tolerance and gets applied.
     */
    private var lastAppliedPeek = -1

    /**
     * Kept as one instance in a field so configBottomSheet can remove it before adding it again
     * when initPage runs a second time, leaving a single registered callback.
     */
    private val bottomSheetStateCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            handleBottomSheetStateChanged(bottomSheet, newState)
        }

        // Slide progress is ignored; only settled states reshape the page.
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

    }

    /**
     * Created on first access; if the fragment has no context at that moment the lazy value stays
     * null for good, because lazy caches the first result.
     */
    val estimatedFareBalloon: Balloon? by lazy {
        this.context?.let { BalloonUtils.getEstimatedFareBalloon(context = it, lifecycleOwner = this) }
    }

    /**
     * Same lazy rule as the estimated fare balloon: a missing context on first access leaves it
     * permanently null.
     */
    val fixedPriceBalloon: Balloon? by lazy {
        this.context?.let { BalloonUtils.getFixedPriceBalloon(context = it, lifecycleOwner = this) }
    }

    /**
     * Held weakly so a shown tooltip does not keep a recycled or destroyed row view in memory.
     */
    var lastTooltipAnchor: WeakReference<View>? = null

    /**
     * Does nothing without a context. The order matters: the host is resolved first, tracking and
     * listeners follow, the sheet is configured before any listener can touch bottomSheetBehavior,
     * and the pickup check runs last once the map listeners exist.
     */
    override fun initPage() {
        context?.let { usableContext ->
            super.initPage()

            rideFlowFragment = parentFragment?.parentFragment as? RideFlowFragment
            // Reset on the ride flow view model at every init, as it is again before each info
            // outlet request.
            rideFlowFragment?.viewModel?.clearLastFetched()
            viewModel.trackSubscriptionCampaignEvent()
            viewModel.checkSubscriptionAndNativeDisplay()
            // Falls back to "en" when no app language is stored; other calls in this class fall
            // back to "in".
            val appLanguage = LocaleHelper.retrieveAppLanguage(usableContext, "en")
            viewModel.trackRideConfirmationLandingEvent(language = appLanguage)
            // Arms the one-shot order confirmation tracking that trackOrderConfirmationIfNeeded
            // checks.
            isUpdateCleverTapEvent = true

            // Registers the fragment result listeners before any modal or child page can deliver a
            // result.
            handleFragmentResultListener()
            binding.run {
                // Must come before the listener wiring below, because collapse, expand and the
                // cross-sell code read bottomSheetBehavior.
                configBottomSheet(bottomSheet = bottomSheetContainer)
                // Each tap builds a fresh RideConfirmationOrderSetup around this fragment and runs
                // it at once.
                btnOrder.setOnClick { RideConfirmationOrderSetup(this@RideConfirmationFragment).run() }
                // The widget hands over the banner's campaign id, which may be blank.
                crossSellWidget.setOnTapListener { campaignId ->
                    onCrossSellBannerClicked(fragment = this@RideConfirmationFragment, context = usableContext, campaignId = campaignId)
                }
                // Each setter returns the widget, so the calls chain; tab, checkbox and select-all
                // events go straight to the view model, while info and banner taps open pages or
                // modals here.
                fleetListWidget
                    .onNavigationOnClickListener { collapseBottomSheet(fragment = this@RideConfirmationFragment) }
                    .onSelectedListener(this@RideConfirmationFragment::onFleetListSelected)
                    .onInfoClickedListener(this@RideConfirmationFragment::actionToTermsAndCondition)
                    .onBannerInfoClickedListener(this@RideConfirmationFragment::actionToBannerInfo)
                    .onDynamicPriceClickedListener(this@RideConfirmationFragment::actionToChangesPriceModal)
                    .onTabChangedListener { tab -> viewModel.setActiveFleetTab(tab) }
                    .onItemCheckboxToggled { bundle -> viewModel.toggleFleetCheckbox(bundle) }
                    .onSelectAllToggled { group -> viewModel.toggleSelectAllForGroup(group) }
                    .onGroupInfoClicked { group -> onFleetGroupSelected(group) }
                    .onAirportTermsClicked { onAirportTransferTermsClicked() }
                    .onMeteredFareInfoClicked { noDestinationInfoClicked(fragment = this@RideConfirmationFragment) }
                    .bannerSeenTriggeredListener { onCrossSellSeen(fragment = this@RideConfirmationFragment) }
                // Tapping the swipe-up hint expands the sheet fully.
                layoutIndicatorSwipeUp.setOnClickListener { v -> expandBottomSheet(fragment = this@RideConfirmationFragment, view = v) }
                // Payment, trip purpose, promo and donate taps each go to the matching action
                // method.
                bottomInformationWidget
                    .onClickPaymentListener(this@RideConfirmationFragment::actionToPaymentListFragment)
                    .onClickTripPurposeListener(this@RideConfirmationFragment::actionToTripPurposeModal)
                    .onClickPromoListener(this@RideConfirmationFragment::actionToAddPromoFragment)
                    .onClickDonateListener(this@RideConfirmationFragment::actionToModalDonate)
                // Schedule taps are tracked, then checked against blacklisted dates before the
                // picker may open.
                orderScheduleWidget.setOnClickListener { v -> onScheduleClicked(fragment = this@RideConfirmationFragment, view = v) }
                actionContainer.setOnClickListener { v -> onActionContainerClicked(view = v) }
                subscriptionOrderConfirmationBannerWidget.setOnClickListener { v ->
                    subscriptionBannerClicked(fragment = this@RideConfirmationFragment, view = v)
                }

                // Depends on a static title kept by HomeFragment; an empty title hides both the
                // widget and its container for the whole page.
                val shouldShowCrossSell = HomeFragment.crossSellTitle.isNotEmpty()
                crossSellWidget.isVisible = shouldShowCrossSell
                crossSellContainer.isVisible = shouldShowCrossSell
                (swipeUpArea.layoutParams as? ViewGroup.MarginLayoutParams)?.let { lp ->
                    lp.topMargin = swipeUpArea.dp2px(if (shouldShowCrossSell) -16 else 0)
                    // Reassigning the params makes the new margin take effect; -16dp pulls the
                    // swipe area up under the cross-sell widget, 0 leaves it in place.
                    swipeUpArea.layoutParams = lp
                }
                if (shouldShowCrossSell) {
                    // Slide the cross-sell widget up once the bottom sheet has been laid out
                    bottomSheetContainer.doOnLayout {
                        // The container is sized to the distance from the sheet top to the handle;
                        // for example a handle 120px down gives a 120px container.
                        val runway = layoutHandle.top
                        crossSellContainer.layoutParams.height = runway
                        crossSellContainer.requestLayout()
                        // Starts the widget one full sheet height lower and fully opaque, then
                        // eases it to its resting place over one second, and
                        // RequestBottomSheetLayoutRunnable runs when the motion ends.
                        crossSellWidget.translationY = bottomSheetContainer.height.toFloat()
                        crossSellWidget.alpha = 1f
                        crossSellWidget.animate()
                            .translationY(0f)
                            .setDuration(1_000L)
                            .setInterpolator(DecelerateInterpolator())
                            .withEndAction(RequestBottomSheetLayoutRunnable(binding = this))
                            .start()
                    }
                }
            }
            // Installs map listeners and the toolbar; with no map yet available this step does
            // nothing.
            setupGoogleMap()

            // The view model receives two action objects bound to this fragment,
            // RenderPageWhenPickupReadyAction and NoDestinationInfoAction.
            viewModel.checkPickup(RenderPageWhenPickupReadyAction(this), NoDestinationInfoAction(this))
            // Starts the cross-sell banner request whose answer reaches
            // handleBannerCrossSellNativeDisplay through crossSellBannerLiveData.
            getBannerCrossSellNativeDisplay()
            // Three Google Analytics estimation events are sent on every page init, one per fleet
            // family.
            trackBluebirdEstimationArgo()
            trackBluebirdVanEstimationArgo()
            trackSilverbirdVanEstimationArgo()
        }
    }

    /**
     * Keeps an open fare tooltip attached to the selected row after the list changes. With tabs on
     * and the active tab not matching the first selected fleet, both balloons close and the anchor
     * is cleared; otherwise, if a balloon is open, TooltipReanchorRunnable runs on the list's next
     * pre-draw.
     */
    fun reanchorTooltip() {
        val param = viewModel.fleetListWidgetParam.value
        val activeItem = param?.selectedFleets?.firstOrNull()
        // Example: tab mode on, active tab for fixed prices, first selected fleet metered, so the
        // tooltip would point at a hidden row and both balloons are dismissed.
        if (param?.isTabModeEnabled == true && activeItem != null && param.activeTab != null &&
            !param.activeTab.matches(activeItem)) {
            estimatedFareBalloon?.dismiss()
            fixedPriceBalloon?.dismiss()
            lastTooltipAnchor = null
            return
        }
        // With neither balloon showing there is nothing to move.
        if (estimatedFareBalloon?.isShowing.orFalse().not() &&
            fixedPriceBalloon?.isShowing.orFalse().not()) return
        // The list is looked up by its view tag; if the widget has no such view the reanchor is
        // skipped.
        val recyclerView = binding.fleetListWidget.findViewWithTag<RecyclerView>("recyclerView") ?: return
        // Waiting for pre-draw means the rows have their new positions before the tooltip is
        // moved.
        recyclerView.doOnPreDraw { TooltipReanchorRunnable(recyclerView, this, activeItem).run() }
    }

    /**
     * Static members are shared by every instance of this page, and the stored pre-auth id
     * survives the fragment being destroyed and recreated in the same process.
     */
    companion object {
        /**
         * Holds the identifier of the payment method whose pre-authorisation failed;
         * handleGenericError sets it, while actionToCreateOrder and a non-reorder back press clear
         * it.
         */
        @JvmField
        var idPaymentFailedPreAuth: String? = null

        /**
         * Runs for every fleet list update from the observer in initObserver, and a null param is
         * ignored. Button state and text are refreshed first, then the tooltip, the schedule
         * button and finally the sheet peek height.
         */
        @JvmStatic
        fun onFleetListParamChanged(fragment: RideConfirmationFragment, param: RideFleetListWidget.RideFleetListWidgetParam?) {
            param?.let {
                fragment.binding.btnOrder.setEnable(fragment.viewModel.isFormComplete())
                fragment.setButtonOrderText()
                fragment.reanchorTooltip()
                val selectedSize = param.selectedFleetIds.size
                // The schedule button is shown for zero or one selected fleet; selecting two hides
                // it, because multi-fleet orders take no schedule here.
                val shouldShowOrderSchedule = selectedSize <= 1
                val isOrderScheduleVisible = fragment.binding.orderScheduleWidget.isVisible
                // The transition starts only when visibility actually changes, so repeated updates
                // with the same count do not animate.
                if (isOrderScheduleVisible != shouldShowOrderSchedule) {
                    TransitionManager.beginDelayedTransition(fragment.binding.actionBottomWidget, AutoTransition().setDuration(200))
                    fragment.binding.orderScheduleWidget.isVisible = shouldShowOrderSchedule
                }
                val fleetListWidget = fragment.binding.fleetListWidget
                // The peek height depends on row sizes, so it is measured after the next layout
                // pass rather than now.
                fleetListWidget.doOnPreDraw { AdjustPeekRunnable(fleetListWidget, fragment).run() }
            }
        }

        /**
         * Toggles the fare tooltip of the first selected fleet. It does nothing when tab mode
         * hides that fleet, when the anchor view is missing or hidden, or once the tooltip state
         * is set; the estimated and fixed price balloons never show together. Errors are dropped.
         */
        @JvmStatic
        fun handleTooltipEstimatedFare(fragment: RideConfirmationFragment, context: Context) {
            try {
                val param = fragment.viewModel.fleetListWidgetParam.value
                val activeItem = param?.selectedFleets?.firstOrNull()
                if (param?.isTabModeEnabled == true && activeItem != null && param.activeTab != null &&
                    !param.activeTab.matches(activeItem)) return
                val targetView  = fragment.binding.fleetListWidget.tooltipAnchorForSelected(activeItem)
                // actionToCreateOrder sets the tooltip info state, so after the first order
                // attempt this method opens no tooltip.
                if (targetView?.isVisible == true && StateUtil.getTooltipInfoState().not()) {
                    when {
                        (activeItem?.isGoldenBird().orFalse().not() && activeItem?.isFixedFare == true) -> {
                            // Fixed fare and not Golden Bird: the estimated balloon is closed,
                            // then the fixed price balloon toggles; a tap while it is open is
                            // tracked and closes it, otherwise it opens above the anchor.
                            if (fragment.estimatedFareBalloon?.isShowing.orFalse())
                                fragment.estimatedFareBalloon?.dismiss()

                            if (fragment.fixedPriceBalloon?.isShowing.orFalse()) {
                                fragment.viewModel.trackRouteInformationTooltipEvent()
                                fragment.fixedPriceBalloon?.dismiss()
                            } else {
                                fragment.fixedPriceBalloon?.showAlignTop(targetView)
                                fragment.lastTooltipAnchor = WeakReference(targetView)
                            }
                        }
                        (activeItem?.isGoldenBird().orFalse().not() && activeItem?.isFixedFare == false) -> {
                            // Metered and not Golden Bird: the mirror case, toggling the estimated
                            // fare balloon and closing the fixed one.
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
                            // Golden Bird fleets, or a missing fleet or fare flag, get no tooltip;
                            // both balloons are closed.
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

        // Replaces any existing drop-off marker with a new one and refits the camera to the route.
        val drawDropOffMarker: (RideConfirmationFragment, MPLData, Context) -> Unit =
                { fragment, destinationData, usableContext ->
                    fragment.removeMarkers("MARKER_DROP_OFF_TAG")
                    fragment.googleMap?.drawGeneralMarker(
                            usableContext,
                            destinationData.takeCoordinate().toLatLng(),
                            "MARKER_DROP_OFF_TAG"
                    )?.let(fragment.viewModel.markers::add)
                    fragment.recalibrateRouteCamera()
                }

        /**
         * Reports the banner click, with the campaign when its id is not blank, then opens the
         * cross-sell modal. Its button reports the campaign the modal returns and the language,
         * defaulting to "in", and passes the chosen direction to the ride flow host.
         */
        private fun onCrossSellBannerClicked(fragment: RideConfirmationFragment,
                                             context: Context,
                                             campaignId: String) {
            fragment.apply {

                if (campaignId.isNotBlank()) viewModel.trackNativeDisplayClickedEvent(campaignId)
                viewModel.trackBannerClickEvent()
                // The modal only calls back; the direction it returns decides where the ride flow
                // goes next.
                val param = ModalCrossSellParam().apply {
                    this.onButtonClicked = { direction, responseCampaignId ->
                        if (responseCampaignId.isNotBlank()) {
                            viewModel.trackNativeDisplayClickedEvent(responseCampaignId)
                        }

                        val language = LocaleHelper.retrieveAppLanguage(context, "in")
                        viewModel.trackTryButtonCrossSellClickEvent(language)
                        rideFlowFragment?.handlingDirectCrossSell(direction)
                    }
                }

                fragment.showCrossSellModal(param)
            }
        }

        // Closes the fare tooltips before running the page coroutine
        private fun dismissPriceBalloons(fragment: RideConfirmationFragment) {
            fragment.estimatedFareBalloon?.dismiss()
            fragment.fixedPriceBalloon?.dismiss()
            fragment.lifecycleScope.launch {
                initPageCoroutine(fragment)
            }
        }

        // The action container takes taps itself, so they do not fall through to the map behind.
        private fun onActionContainerClicked(view: View) = Unit

        /**
         * Used by the fleet list's navigation button; only the state changes, the state callback
         * does the relayout.
         */
        private fun collapseBottomSheet(fragment: RideConfirmationFragment) {
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }

        /**
         * Expands the sheet; the resulting state change hides the swipe-up area and reshapes the
         * list.
         */
        private fun expandBottomSheet(fragment: RideConfirmationFragment, view: View) {
            fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

        private fun onFleetToggled(fragment: RideConfirmationFragment, bundle: ServiceTypeBundle) {
            fragment.run {
                viewModel.toggleFleetCheckbox(bundle)
                trackViewFleetList()
            }
        }

        private fun onFleetTabSelected(fragment: RideConfirmationFragment, tab: PriceTypeTab) {
            fragment.run {
                viewModel.setActiveFleetTab(tab)
                viewModel.trackSelectFleetGroupTabEvent(fleetGroupTitle(tab))
            }
        }

        private fun onFleetGroupSelectAll(fragment: RideConfirmationFragment, group: PriceTypeTab) {
            fragment.run {
                viewModel.toggleSelectAllForGroup(group)
                trackViewFleetList()
            }
        }

        private fun airportTransferTermsClicked(fragment: RideConfirmationFragment) {
            fragment.onAirportTransferTermsClicked()
        }

        /**
         * Starts a round trip: the view model checks the minimum fare and posts
         * minimumFareOrderLiveData, which handleGetMinimumFare turns into the info modal.
         */
        private fun noDestinationInfoClicked(fragment: RideConfirmationFragment) {
            fragment.onNoDestinationInfo()
        }

        /**
         * Called when the fleet list reports its cross-sell banner as seen.
         */
        private fun onCrossSellSeen(fragment: RideConfirmationFragment) {
            fragment.viewModel.trackCrossSellSeenEvent()
        }

        /**
         * Tracking comes first so a blocked schedule attempt is still counted.
         */
        private fun onScheduleClicked(fragment: RideConfirmationFragment, view: View) {
            fragment.viewModel.trackScheduleClickedEvent()
            fragment.checkAvailableScheduleOrder()
        }

        /**
         * Reports a click on the subscription banner and opens the subscription purchase page. The
         * native display click is sent only with a campaign id, and the fleet name is that of the
         * first selected fleet, or empty with none.
         */
        private fun subscriptionBannerClicked(fragment: RideConfirmationFragment, view: View) {
            fragment.apply {
                if (subscriptionBannerCampaignId.isNotBlank()) {
                    viewModel.trackNativeDisplayClickedEvent(subscriptionBannerCampaignId)
                }
                // Timestamp format used for this class's tracking events.
                val trackingTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
                val selectedFleetName = viewModel.fleetListWidgetParam.value?.selectedFleets
                    ?.firstOrNull()?.name.orEmpty()
                trackingSubscriptionBanner(trackingTime, selectedFleetName)
                actionToSubscriptionPage()
            }
        }

        private fun observeMyLocation(fragment: RideConfirmationFragment) {
            fragment.viewModel.myInitialLocationLiveData.removeSource(fragment.viewModel.myLocationLiveData)
            fragment.viewModel.myInitialLocationLiveData.addSource(
                fragment.viewModel.myLocationLiveData,
                fragment.viewModel.myInitialLocationLiveData::setValue
            )
        }

        /**
         * Reports the complete-payment tap with the user id and a formatted timestamp, or an empty
         * one, then opens the outstanding payment page.
         */
        private fun onOutstandingPaymentClicked(fragment: RideConfirmationFragment) {
            fragment.trackingEventHelper.osBlockOrderClickCompletePayment(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    timestamp = fragment.trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
                )
            )
            fragment.actionToOutstandingPayment()
        }

        /**
         * The offer comes from scheduleOfferData and is shown as a bottom sheet.
         */
        private fun onScheduleOffer(fragment: RideConfirmationFragment, offer: MRDValidateBeforeOrder.ScheduleOffer) {
            fragment.showScheduleOfferBottomSheet(offer)
        }

        /**
         * Shows the server-supplied title, description, button text and image; the dismiss
         * callback reloads the fleet list so fixed prices reflect the change.
         */
        private fun onPriceChanges(fragment: RideConfirmationFragment,
                                   priceChanges: MRDValidateBeforeOrder.PriceChanges) {
            fragment.viewModel.trackPriceChangeEvent()
            fragment.showRideFixPriceChangesModal(
                priceChanges.display.title,
                priceChanges.display.desc,
                priceChanges.display.primaryButton.title,
                priceChanges.display.image
            ) {
                refetchFleetServiceList(fragment)
            }
        }

        /**
         * Reloads fleets and their fares through the view model.
         */
        private fun refetchFleetServiceList(fragment: RideConfirmationFragment) {
            fragment.viewModel.getFleetServiceList()
        }

        @SuppressLint("MissingPermission")
        private suspend fun initPageCoroutine(fragment: RideConfirmationFragment) {
            // Each location update is pushed into the initial-location LiveData.
            observeMyLocation(fragment)
            fragment.viewModel.initPage()
            fragment.viewModel.paymentMethod.value?.let(fragment::trackingPaymentSelected)

            // Payment data is reloaded (with the fleet list) only when the current payment id
            // equals the stored failed pre-auth id.
            if (idPaymentFailedPreAuth == fragment.viewModel.paymentMethod.value?.identifier) {
                fragment.viewModel.getFleetServiceList()
            }
        }

        /**
         * Returns an empty string rather than null when no pre-auth failure is stored.
         */
        fun getIdPaymentFailedPreAuth(): String {
            return idPaymentFailedPreAuth.orEmpty()
        }

        /**
         * Opens the sustainability fund information page through the parent navigation controller,
         * with no argument.
         */
        private fun actionToModalDonateNavigate(fragment: RideConfirmationFragment) {
            fragment.findParentNavController()?.navigateSlideHorizontal(
                RideFlowFragmentDirections.actionToSustainabilityFundFragment(null)
            )
        }

        /**
         * After the donate modal closes, the fund section is re-rendered and the fleet list
         * reloaded, so the fares include the current donation choice.
         */
        private fun actionToModalDonateRefresh(fragment: RideConfirmationFragment) {
            fragment.viewModel.renderSustainabilityFund()
            fragment.viewModel.getFleetServiceList()
        }

        /**
         * Handles a tap on the pickup in the location card. If a promo depends on the pickup, a
         * sheet offers picking a promo area or dropping the promo, which resets it and opens the
         * map editor; without that promo the map editor opens at once.
         */
        fun RideConfirmationFragment.renderPageWhenPickupReadyPickup(data: MPLData) {
            viewModel.trackEditPickupEvent()
            // A direct edit is not a swap, so later promo dialogs treat the choice as a plain
            // pickup change.
            isUpdateLocationFromSwitch = false
            if (PromoUtils.isAppliedPromo(MPLPlaceType.PICKUP)) {
                this.showPromoLocationChangeBottomSheet(
                    onPromoLocationSelect = {
                        this.showPromoLocationListDialog(
                            PromoLocationListParam(
                                pickUpLocation = PromoUtils.promoLocation?.pickupAreaList,
                                title = getString(R.string.promo_location_pickup),
                            ),
                        onSelectedLocation = { pickUpLocation, _ ->
                            handlePromoLocationSelected(
                                pickUpPlaceModel = pickUpLocation,
                                destinationPlaceModel = null,
                                placeType = MPLPlaceType.PICKUP,
                                pickUpSelectedLocation = null
                            )
                        })
                    },
                    onDeletePromo = {
                        resetPromoCode()
                        actionToSetOnMapFragment(MPLPlaceType.PICKUP, data)
                    }
                )
            } else {
                // No pickup-bound promo: the map editor opens for the tapped place.
                this.actionToSetOnMapFragment(MPLPlaceType.PICKUP, data)
            }
        }

        /**
         * Drop-off counterpart of the pickup tap handler; dropping the promo resets it and opens
         * the map editor for the drop-off.
         */
        fun RideConfirmationFragment.renderPageWhenPickupReadyDropOff(data: MPLData) {
            viewModel.trackEditDropOffEvent()
            // A direct edit clears the swap flag, as in the pickup handler.
            isUpdateLocationFromSwitch = false

            // Same choice as for pickup, but the promo list offers destination areas and the free
            // change is handled by pickupReadyDropOffSelected.
            if (PromoUtils.isAppliedPromo(MPLPlaceType.DROP_OFF)) {
                this.showPromoLocationChangeBottomSheet(
                    onPromoLocationSelect = {
                        this.showPromoLocationListDialog(
                            PromoLocationListParam(
                                destinationLocation = PromoUtils.promoLocation?.destinationAreaList,
                                title = getString(R.string.promo_location_destination),
                            ),
                        onSelectedLocation = { _, dropOff ->
                            handlePromoLocationSelected(
                                pickUpPlaceModel = null,
                                destinationPlaceModel = dropOff,
                                placeType = MPLPlaceType.DROP_OFF,
                                pickUpSelectedLocation = null
                            )
                        })
                    },
                    onDeletePromo = {
                        pickupReadyDropOffSelected(data)
                    }
                )
            } else {
                // No drop-off-bound promo: the map editor opens for the drop-off.
                this.actionToSetOnMapFragment(MPLPlaceType.DROP_OFF, data)
            }
        }

        /**
         * Resets the promo code and opens the set-on-map page for the drop off
         *
         * @param data drop off place model
         */
        private fun RideConfirmationFragment.pickupReadyDropOffSelected(data: MPLData?) {
            // The discard snackbar appears and the fleet list and promo are reset before the map
            // editor opens.
            resetPromoCode()
            actionToSetOnMapFragment(MPLPlaceType.DROP_OFF, data)
        }

        /**
         * Switches pickup and drop off. When a mandatory promo location does not cover
         * the new locations, lets the user pick a promo location or continue without the promo.
         *
         * @param pickup new pickup place model
         * @param dropOff new drop off place model
         */
        private fun RideConfirmationFragment.pickupReadyLocationSwitched(
            pickup: MPLData?,
            dropOff: MPLData?
        ) {
            // Marks the change as a swap so a later closed promo dialog passes no place type to
            // handlePromoLocationSelected.
            isUpdateLocationFromSwitch = true
            // Mandatory type 0 skips the coverage check and swaps at once.
            if (PromoUtils.promoLocationMandatoryType == 0) {
                viewModel.updatePickupAndDropOffBySwitch(pickup, dropOff)
            } else {
                // Swapped locations still inside the promo areas keep the promo and swap directly.
                if (PromoUtils.isLocationCoverage(pickup, dropOff)) {
                    viewModel.updatePickupAndDropOffBySwitch(pickup, dropOff)
                } else {
                    // Outside the promo areas the user either picks a promo area or gives up the
                    // promo, which resets it and then performs the swap.
                    showPromoLocationChangeBottomSheet(
                        onPromoLocationSelect = {
                            when (PromoUtils.promoLocationMandatoryType) {
                                // Type 1 asks for a new pickup from the promo pickup areas.
                                1 -> {
                                    showPromoLocationListDialog(
                                        PromoLocationListParam(
                                            pickUpLocation = PromoUtils.promoLocation?.pickupAreaList,
                                            title = getString(R.string.promo_location_pickup)
                                        ),
                                        onSelectedLocation = { newPickUpLocation, _ ->
                                            handlePromoLocationSelected(
                                                pickUpPlaceModel = newPickUpLocation,
                                                destinationPlaceModel = null,
                                                placeType = MPLPlaceType.PICKUP,
                                                pickUpSelectedLocation = null
                                            )
                                        }
                                    )
                                }
                                // Type 2 asks only for a new drop-off from the promo destination
                                // areas.
                                2 -> {
                                    // change the drop off
                                    showPromoLocationListDialog(
                                        PromoLocationListParam(
                                            destinationLocation = PromoUtils.promoLocation?.destinationAreaList,
                                            title = getString(R.string.promo_location_destination)
                                        ),
                                        onSelectedLocation = { _, newDropOff ->
                                            handlePromoLocationSelected(
                                                pickUpPlaceModel = null,
                                                destinationPlaceModel = newDropOff,
                                                placeType = MPLPlaceType.DROP_OFF,
                                                pickUpSelectedLocation = null
                                            )
                                        }
                                    )
                                }
                                // Type 3 first asks for a pickup and passes no place type, so
                                // handlePromoLocationSelected goes on to open the destination list
                                // before it sets both points.
                                3 -> {
                                    showPromoLocationListDialog(
                                        PromoLocationListParam(
                                            pickUpLocation = PromoUtils.promoLocation?.pickupAreaList,
                                            title = getString(R.string.promo_location_pickup)
                                        ),
                                        onSelectedLocation = { newPickUpLocation, _ ->
                                            handlePromoLocationSelected(
                                                pickUpPlaceModel = newPickUpLocation,
                                                destinationPlaceModel = null,
                                                placeType = null,
                                                pickUpSelectedLocation = null
                                            )
                                        }
                                    )
                                }
                            }

                        },
                        onDeletePromo = {
                            resetPromoCode()
                            viewModel.updatePickupAndDropOffBySwitch(pickup, dropOff)
                        }
                    )
                }
            }


        }

        /**
         * Opens the notes to driver modal, or the set-on-map page for the pickup
         *
         * @param data pickup place model
         * @param isNotesToDriverFocused whether the notes to driver were selected
         */
        private fun RideConfirmationFragment.pickupReadyNotesOrPickup(
            data: MPLData?,
            isNotesToDriverFocused: Boolean
        ) {
            // When the notes field was tapped, only the notes modal opens; otherwise the map
            // editor opens for the pickup.
            if (isNotesToDriverFocused) {
                // Prefilled with the stored note, or empty, and the entered text goes to
                // setNotesToDriver.
                showNotesToDriverModal(
                    value = PreOrder.get().noteToDriver ?: "",
                    placeName = data?.takeName() ?: "",
                    placeAddress = data?.takeAddress() ?: "",
                    type = MPLPlaceType.PICKUP,
                    onResult = this::setNotesToDriver
                )
            } else {
                actionToSetOnMapFragment(
                    MPLPlaceType.PICKUP,
                    data,
                    isNotesToDriverFocused
                )
            }
        }

        /**
         * Callback from moveCamera: the route midpoint is stored so the toolbar can compare the
         * camera target with it and pick the right-hand button icon.
         */
        fun RideConfirmationFragment.recalibrateRouteCameraMidPoint(midPoint: LatLng) {
            viewModel.updateMidPointBounds(midPoint)
            updateCurrentLocationButton()
        }

        /**
         * Handles the error a Golden Bird confirmation page returns. API 33 and newer read the
         * parcelable with its class, older versions use the deprecated call; both then check
         * pre-auth failure, fixed price change and max order or double card in that order, so only
         * the first true flag acts.
         */
        private fun handleGbConfirmationResult(fragment: RideConfirmationFragment, requestKey: String, result: Bundle) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val returValue = result.getParcelable("ARG_FROM_GB_CONFIRMATION_PAGE", GenericErrorResponse::class.java)
                // A failed card pre-auth sends the user to the payment list with the current
                // method preselected.
                if (returValue?.isPreAuthCCFailed.orFalse()) {
                    fragment.showPreAuthCCFailed({
                        fragment.actionToPaymentListFragment(paymentMethod = fragment.viewModel.paymentMethod.value)
                    })
                } else if(returValue?.isFixPriceChanges.orFalse()) {
                    // Price change is tracked, and dismissing its modal refreshes the page through
                    // the view model.
                    fragment.viewModel.trackPriceChangeEvent()
                    fragment.showRideFixPriceChangesModal(onDismiss = {
                        fragment.viewModel.refreshPage()
                    })
                } else if (returValue?.isMaxOrderPerPaymentOrDoubleCC.orFalse()) {
                    fragment.apply {
                        showModalDoubleOrderUseCC(getString(R.string.modal_double_order_cc_description), {
                            this.actionToPaymentListFragment(selectedPaymentMethod)
                        })
                        // The order button stays disabled and the offending method is recorded
                        // until the user picks another payment.
                        binding.btnOrder.setEnable(false)
                        viewModel.maxOrderPaymentMethod.value = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
                    }
                }
            } else {
                // Pre-API 33 path with the same branching as above.
                @Suppress("DEPRECATION")
                val returValue = result.getParcelable<GenericErrorResponse>("ARG_FROM_GB_CONFIRMATION_PAGE")
                if (returValue?.isPreAuthCCFailed.orFalse()) {
                    fragment.showPreAuthCCFailed({
                        fragment.actionToPaymentListFragment(paymentMethod = fragment.viewModel.paymentMethod.value)
                    })
                } else if(returValue?.isFixPriceChanges.orFalse()) {
                    fragment.viewModel.trackPriceChangeEvent()
                    fragment.showRideFixPriceChangesModal(onDismiss = {
                        fragment.viewModel.refreshPage()
                    })
                } else if (returValue?.isMaxOrderPerPaymentOrDoubleCC.orFalse()) {
                    fragment.apply {
                        showModalDoubleOrderUseCC(getString(R.string.modal_double_order_cc_description), {
                            this.actionToPaymentListFragment(selectedPaymentMethod)
                        })
                        binding.btnOrder.setEnable(false)
                        viewModel.maxOrderPaymentMethod.value = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
                    }
                }
            }
        }

        /**
         * Handles the promo page result. The subscription order id is always overwritten and
         * becomes 0 when the key is missing; only a result marked with ARG_FROM_CONFIRMATION_PAGE
         * switches auto-apply off and may show a snackbar.
         */
        private fun handlePromoResult(fragment: RideConfirmationFragment, requestKey: String, result: Bundle) {
            val isLatest = result.getBoolean("ARG_FROM_CONFIRMATION_PAGE", false)
            // actionToCreateOrder reports a subscription order only when this value is above zero.
            fragment.viewModel.subscriptionOrderId = result.getLong("ARG_SUBSCRIPTION_ORDER_ID", 0L)
            if (isLatest) {
                // A result from the confirmation page stops auto-apply so the promo choice made
                // there is not overridden.
                fragment.viewModel.isAutoApplyActive = false
                // The message is matched against localized strings: discard, switch and purchase
                // messages show a success snackbar, cancellations an info snackbar, and any other
                // text shows none.
                result.getString("ARG_MESSAGE")?.let { message ->
                    when (message) {
                        fragment.getString(R.string.promo_discard_success_message) ->
                            fragment.viewModel.showingSnackbar(message, SnackBarEnum.SUCCESS, false)
                        fragment.getString(R.string.promo_code_subscription_change_to_promo),
                        fragment.getString(R.string.promo_code_promo_change_to_subscription),
                        fragment.getString(R.string.promo_buying_subscription) ->
                            fragment.viewModel.showingSnackbar(message, SnackBarEnum.SUCCESS, false)
                        fragment.getString(R.string.promo_code_subscription_cancelled) ->
                            fragment.viewModel.showingSnackbar(message, SnackBarEnum.INFO, false)
                        fragment.getString(R.string.promo_code_promotion_cancelled) ->
                            fragment.viewModel.showingSnackbar(message, SnackBarEnum.INFO, false)
                    }
                }
            }
        }
    }

    /**
     * Sizes the collapsed sheet so three fleet rows, the list's top offset and the bottom stand
     * show. Example at density 2: banner hidden gives 84px, button 120px, stand 204px, rows
     * 3x144=432px, offset 100px; 532+204=736, inside 700..1400 on a 2000px screen, so the map gets
     * 1264px.
     */
    fun adjustPeekForThreeItems() {
        // Can be called before initPage has created the sheet behaviour, so it simply returns
        // then.
        if (!::bottomSheetBehavior.isInitialized) return

        val params = viewModel.fleetListWidgetParam.value ?: return
        // Only the simple list mode is resized; other modes keep the peek they have.
        if (!params.isSimpleMode) return

        val recyclerView =
            binding.fleetListWidget.findViewWithTag<RecyclerView>("recyclerView")
        // Heights and screen positions are only valid after the list has been laid out.
        if (recyclerView?.isLaidOut != true) return

        val d = resources.displayMetrics.density
        // The 42dp allowance is counted only while the subscription banner is hidden; a visible
        // banner adds nothing.
        val bannerPx = (when {
            binding.subscriptionOrderConfirmationBannerWidget.isVisible -> 0
            else -> (42 * d).toInt()
        })
        val buttonPx = binding.actionContainer.height
        val rideStandPx = bannerPx + buttonPx
        // A zero stand means the button is not measured yet, so the call waits for a later pass.
        if (rideStandPx <= 0) return

        val itemCount = recyclerView.adapter?.itemCount ?: 0
        val firstChild: View? = recyclerView.layoutManager?.findViewByPosition(0)
        // Items exist but the first row is not attached yet; measuring now would use the fallback
        // height, so it waits.
        if (itemCount > 0 && firstChild == null) return
        // An empty list or a zero-height row falls back to 72dp per row.
        val itemPx = firstChild?.height?.takeIf { it > 0 } ?: (72 * d).toInt()
        val threeItemsPx = itemPx * 3

        // Both tops are taken on screen so their difference is the list's offset inside the sheet.
        val rvTop = IntArray(2).also { recyclerView.getLocationOnScreen(it) }
        val containerTop = IntArray(2).also { binding.bottomSheetContainer.getLocationOnScreen(it) }

        val meteredBar: View? = binding.fleetListWidget.findViewById(R.id.lyMeteredFareInfo)
        val meteredPx = if (meteredBar?.isVisible == true) meteredBar.height else 0

        // The metered fare bar is taken out of the offset, and the result is never negative.
        val listPaddingPx = (rvTop[1] - containerTop[1] - meteredPx).coerceAtLeast(0)
        val listOverlapPx = listPaddingPx + threeItemsPx
        if (listOverlapPx <= 0) return

        // The peek is kept between 35% and 70% of the screen height.
        val maxPeek = (getScreenHeight() * 0.7f).toInt()
        val minPeek = (getScreenHeight() * 0.35f).toInt()
        val newPeek = (listOverlapPx + rideStandPx).coerceIn(minPeek, maxPeek)

        // Guard: skip changes within the tolerance to avoid re-applying the same peek.
        val tolerancePx = (2 * d).toInt()
        if (kotlin.math.abs(newPeek - lastAppliedPeek) <= tolerancePx) return
        // Remembered so the tolerance check above compares against the height actually applied.
        lastAppliedPeek = newPeek

        bottomSheetBehavior.peekHeight = newPeek

        // Keep the map's visible area above the stand top edge.
        val mapHeight = getScreenHeight() - newPeek
        // The host's map container and this page's map container both shrink, so the map area ends
        // at the sheet's top edge.
        rideFlowFragment?.binding?.mapContainer?.apply {
            layoutParams = layoutParams.apply { height = mapHeight }
        }
        binding.mapContainer.apply {
            layoutParams = layoutParams.apply { height = mapHeight }
        }
        // The toolbar's bottom margin equals the peek height, keeping it above the sheet.
        binding.toolbarWidget.setMargins(
            bottom = newPeek
        )
    }

    /**
     * Driven by hasAvailableSubscriptionLiveData.
     */
    fun handleBannerSubscription() {
        binding.subscriptionOrderConfirmationBannerWidget.isVisible = true
    }

    /**
     * Reshapes the page for a settled sheet state. Expanded pads the list, hides the top
     * cross-sell widget and shows the banners inside the list; any other state restores the top
     * widget according to HomeFragment's title. Mode, swipe area, hint and background follow.
     */
    private fun handleBottomSheetStateChanged(newState: Int) {
        context?.let {
            if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                // The sheet reaches under the stand: the list keeps the stand's height free at its
                // foot, so its last rows scroll above the stand.
                binding.fleetListWidget.binding.scrollFleetList.setPadding(0, 0, 0, binding.actionContainer.height)
                // Expanding replaces the floating cross-sell with the cached banners shown inside
                // the fleet list.
                setCrossSellVisible(false)
                viewModel.trackSwipeUpFleetListEvent()
                showCrossSell(
                    viewModel.crossSellBannerItems
                )
            } else {
                // Any state other than expanded brings the top widget back, if HomeFragment has a
                // title.
                setCrossSellVisible(HomeFragment.crossSellTitle.isNotEmpty())
                binding.fleetListWidget.setCrossSellEvent(false)
            }
            // Collapsed, dragging, settling and hidden all count as the compact list mode; only
            // expanded uses the full one.
            viewModel.setFleetListMode(newState != BottomSheetBehavior.STATE_EXPANDED)
            binding.swipeUpArea.isGone = newState == BottomSheetBehavior.STATE_EXPANDED
            updateSwipeUpHintVisibility()
            // White when expanded, rounded top corners otherwise.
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

    /**
     * Does nothing when the host map is unavailable. Camera, marker and toolbar listeners are set
     * rather than added, so calling it again replaces them.
     */
    fun setupGoogleMap() {
        googleMap?.let { map ->
            map.setOnCameraMoveListener {
                // While the camera moves the toolbar and location card are hidden, and idle shows
                // them again.
                setupGoogleMapCameraMove(this)
            }
            map.setOnCameraIdleListener {
                setupGoogleMapCameraIdle(this)
            }
            map.setOnMarkerClickListener { marker ->
                when(marker.tag) {
                    "MARKER_PICKUP_TAG" -> {
                        // Tapping the pickup marker opens the flight number modal only when a
                        // flight number is already set.
                        if (viewModel.getFlightNumber().isNullOrEmpty().not()){
                            actionToFlightNumberModal(viewModel.isFlightNumberRequired())
                        }
                    }
                    "MARKER_INFO_OUTLET_TAG" -> {
                        //listener click marker info outlet
                        viewModel.trackInfoOutletClickedEvent()
                        // Opens the info outlet page; nothing happens while no link is known.
                        actionToInfoOutlet()
                    }
                }
                // Returning false keeps the map's default marker handling, which centres the
                // camera and shows any info window.
                return@setOnMarkerClickListener false
            }
            // The right button icon depends on whether the camera target is at the route midpoint,
            // and the flight button on the stored number, the requirement flag and a Golden Bird
            // airport transfer check.
            with(binding.toolbarWidget) {
                initialize(
                    viewModel.getRightButtonIcon(
                        map.cameraPosition.target,
                        viewModel.midPointOfBounds
                    )
                )
                    .setMessage("")
                    .setFlightNumberValue("")
                    .setOnTapLeftButton {
                        onBackPressed()
                    }
                    .setOnTapRightButton {
                        // The permission check wraps the tap; denial is handled by
                        // onPagePermissionsDenied.
                        checkLocationPermission {
                            onCurrentLocationClicked()
                        }
                    }
                    .setOnTapFlightNumber {
                        actionToFlightNumberModal(viewModel.isFlightNumberRequired())
                    }
                    .setAddFlightNumberButtonVisibility(
                        flightNumber = viewModel.getFlightNumber(),
                        isMandatory = viewModel.isFlightNumberRequired(),
                        isGoldenBird = viewModel.getProductName() == ProductEnum.GOLDENBIRD.displayName && viewModel.isGoldenBirdAirportTransfer()
                    )
            }
        }
    }

    /**
     * Binds the location card to the current PreOrder pickup, drop-off, note and category and
     * wires its taps, swap and notes handlers. It then hides the no-destination warning and starts
     * the view model's page init; floatingOrderLocationWidget triggers it.
     */
    fun renderPageWhenPickupReady() {
        binding.apply {

            floatingOrderLocation.bind(
                pickUp = PreOrder.get().pickupPlaceModel,
                dropOff = PreOrder.get().dropOffPlaceModel,
                notesToDriver = PreOrder.get().noteToDriver ?: "",
                fromRide = PreOrder.get().category
            )
                .onTapPickUp { mplData ->
                    mplData?.let { renderPageWhenPickupReadyPickup(it) }
                }
                .onTapDropOff { mplData ->
                    mplData?.let { renderPageWhenPickupReadyDropOff(it) }
                }
                .onSwitch { pickupPlaceModel, dropOffPlaceModel ->
                    pickupReadyLocationSwitched(pickupPlaceModel, dropOffPlaceModel)
                }
                .onTapNotesToDriver { noteToDriverObj, isEditable ->
                    pickupReadyNotesOrPickup(noteToDriverObj, isEditable)
                }

            // Hidden on every render; nothing in this class shows it again.
            clWarningNoDestination.isVisible = false

            // Calling initPage here starts the data load once the location card is bound.
            viewModel.initPage()
        }
    }

    /**
     * Sets the order button text and the one-driver note. Golden Bird rental and on-demand always
     * show "continue" with the animation stopped; users without a capillary id get static text;
     * the rest start the animation through the view model, which answers through
     * animateButtonOrder.
     */
    private fun setButtonOrderText() {
        binding.apply {
            val fleetParams = viewModel.fleetListWidgetParam.value
            val selectedFleetIds = fleetParams?.selectedFleetIds ?: emptySet()
            // The note appears from two selected fleets upward.
            tvOneDriverNote.isVisible = selectedFleetIds.size >= 2
            val serviceTypeBundle = PreOrder.get().serviceTypeBundle
            val serviceType = serviceTypeBundle?.serviceType

            // Golden Bird rental and on-demand return early, so neither the static text nor the
            // animation below applies.
            if (serviceType?.isGoldenBirdRental() == true || serviceType?.isGoldenBirdOnDemand() == true) {
                btnOrder.setTextOnly(getString(R.string.ride_home_button_continue))
                btnOrder.animate().cancel()
                viewModel.stopAnimateButtonOrder()

                return
            }

            // A user with no capillary id gets the computed text at once; otherwise the text is
            // set later with animation.
            if (UserUtil.getUser()?.takeCapillaryId().isNullOrEmpty()) {
                btnOrder.setTextOnly(computeOrderButtonText())
            } else {
                viewModel.actionToAnimateButtonOrder()
            }
        }
    }

    /**
     * Uses the same -16dp or 0 margin rule as the first layout in initPage.
     */
    private fun setCrossSellVisible(isVisible: Boolean) {
        binding.crossSellWidget.isVisible = isVisible
        binding.crossSellContainer.isVisible = isVisible
        (binding.swipeUpArea.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            topMargin = binding.swipeUpArea.dp2px(if (isVisible) -16 else 0)
            binding.swipeUpArea.layoutParams = this
        }
    }

    /**
     * The hint is hidden until the sheet exists and whenever it is fully expanded.
     */
    fun updateSwipeUpHintVisibility() {
        val shouldShow = ::bottomSheetBehavior.isInitialized &&
            bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED
        binding.layoutIndicatorSwipeUp.isVisible = shouldShow
    }

    /**
     * Looked up through the grandparent on every access, so it is null whenever the page is not
     * inside a RideFlowFragment or that host has no map yet.
     */
    val googleMap: GoogleMap?
        get() = (parentFragment?.parentFragment as? RideFlowFragment)?.googleMap

    /**
     * The binding's lifecycle owner is the fragment itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.ride_confirmation_fragment,
            container,
            false
        )

        binding.lifecycleOwner = this

        return binding.root
    }

    /**
     * Resets landing flags, passes the tracking helper and clears any applied benefit, then links
     * each view model stream to its handler. Most observers use viewLifecycleOwner and stop with
     * the view; the binding's view model is attached last.
     */
    override fun initObserver() {
        super.initObserver()
        // Cleared so the landing events can be sent again for this view.
        viewModel.isConfirmationLandingEventSent = false
        viewModel.isSmartechLandingEventSent = false
        viewModel.setTrackingEventHelper(trackingEventHelper)
        // The applied benefit is cleared before observing it, so the promo row starts from the
        // default state.
        viewModel.clearAppliedBenefit()
        viewModel.showTripPurposeModal.observeAction(viewLifecycleOwner) {
            actionToTripPurposeModal()
        }

        // A missing mandatory flight number only shows an error snackbar here;
        // openFlightNumberBottomSheet is what opens the modal.
        viewModel.showFlightNumberModal.observeAction(viewLifecycleOwner) {
            showErrorSnackbar(R.string.order_flight_number_mandatory_message)
        }

        viewModel.openFlightNumberBottomSheet.observeAction(viewLifecycleOwner) {
            actionToFlightNumberModal(true)
        }
        // The refresh action calls refreshPage, which updates the button, schedule and flight
        // number toolbar.
        viewModel.refresh.observeAction(viewLifecycleOwner, ::refreshPage)
        viewModel.fleetServiceNotFound.observeAction(viewLifecycleOwner, ::showFleetServiceNotFoundModal)

        viewModel.showErrorServerBusyLiveData.observeNonNull(viewLifecycleOwner, ::showErrorServerBusyModal)
        viewModel.showInsufficientBalanceLiveData.observeAction(viewLifecycleOwner) {
            showInsufficientBalanceModal()
        }
        viewModel.showEwalletNoDestinationLiveData.observeAction(viewLifecycleOwner) {
            showEwalletNoDestinationModal()
        }
        viewModel.showCorporateInsufficientLiveData.observeAction(viewLifecycleOwner) {
            showCorporateInsufficientModal()
        }
        // Goes to the one-argument handleTooltipEstimatedFare, which opens the estimated fare
        // modal.
        viewModel.showToolTipModal.observeNonNull(viewLifecycleOwner, ::handleTooltipEstimatedFare)

        // The view model can ask for a full page re-init, which reruns initPage and the listener
        // setup.
        viewModel.reInitializePage.observeAction(viewLifecycleOwner, ::initPage)
        viewModel.hasActiveOrderLiveData.observeNonNull(viewLifecycleOwner, ::handleCheckHaveActiveOrder)
        viewModel.nextCreateOrderLiveData.observeNonNull(viewLifecycleOwner, ::handleActionButtonOrder)
        viewModel.snackBar.observeNonNull(viewLifecycleOwner, this::showSnackBar)
        viewModel.genericErrorLiveData.observeNonNull(viewLifecycleOwner, ::handleGenericError)
        viewModel.showConnectionNotAvailableModal.observeAction(viewLifecycleOwner) {
            showConnectionNotAvailableModal()
        }
        viewModel.loadingWidgetLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingWidget)
        // Null counts as not loading; every change also recomputes whether the order button is
        // enabled.
        viewModel.isResolveBenefitLoading.observe(viewLifecycleOwner, ::onPromoLoadingChanged)

        // Marker and route updates redraw the map elements and refit the camera.
        viewModel.pickupMarker.observeNonNull(viewLifecycleOwner, ::drawPickupMarker)
        viewModel.dropOffMarker.observeNonNull(viewLifecycleOwner, ::drawDropOffMarker)
        viewModel.drawRouteLiveData.observeNonNull(viewLifecycleOwner, ::drawRoute)

        viewModel.showConfirmationPage.observeAction(viewLifecycleOwner, ::actionToOrderConfirmationFragment)
        viewModel.appliedBenefitLiveData.observe(viewLifecycleOwner, ::handleAppliedBenefit)
        // Only the first request after initPage is sent, because the handler clears the flag.
        viewModel.sendOrderConfirmationEvent.observeAction(viewLifecycleOwner) { trackOrderConfirmationIfNeeded() }
        // handleMyLocation removes this observer on the first value, so only one location is used.
        viewModel.myLocationLiveData.observeNonNull(viewLifecycleOwner, ::handleMyLocation)
        viewModel.floatingOrderLocationWidget.observeAction(viewLifecycleOwner) { renderPageWhenPickupReady() }
        viewModel.minimumFareOrderLiveData.observeNonNull(viewLifecycleOwner, ::handleGetMinimumFare)
        viewModel.showUnavailableService.observeNonNull(viewLifecycleOwner, ::showUnavailableService)
        viewModel.animateButtonOrder.observeNonNull(this, ::animationOrderButton)
        viewModel.onInvalidPromoForCash.observeAction(viewLifecycleOwner, ::handleInvalidPromoForCash)
        viewModel.snackbarShowingTypeLiveData.observeNonNull(viewLifecycleOwner, ::handleShowingSnackbar)

        viewModel.subscriptionIdsNativeDisplayLiveData.observeNonNull(viewLifecycleOwner, ::handleSubscriptionAvailableNativeDisplay)
        viewModel.hasAvailableSubscriptionLiveData.observeAction(viewLifecycleOwner, ::handleBannerSubscription)
        viewModel.crossSellBannerLiveData.observeNonNull(viewLifecycleOwner, ::handleBannerCrossSellNativeDisplay)

        viewModel.showSustainabilityFundCoachMarkLiveData.observeAction(viewLifecycleOwner, ::handleCoachMarkSustainabilityFund)

        // The fleet list is bound from both this LiveData and its flow below, and whichever
        // emits last decides what is shown.
        viewModel.fleetListWidgetParam.observe(viewLifecycleOwner) {
            binding.fleetListWidget.bind(it)
            onFleetListParamChanged(this, it)
        }

        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.fleetListWidgetParam.asFlow().collect {
                binding.fleetListWidget.bind(it)
            }
        }
        viewModel.restrictedByOutstandingLiveData.observeNonNull(viewLifecycleOwner, ::onRestrictedByOutstanding)
        viewModel.scheduleOfferData.observeNonNull(viewLifecycleOwner) { offer ->
            onScheduleOffer(this, offer)
        }
        viewModel.openPriceChangesLiveData.observeNonNull(viewLifecycleOwner) {
            onPriceChanges(this, it)
        }

        // The layout's view model variable is set after all observers are in place.
        binding.setViewModelBinding(viewModel)
    }

    //endregion

    //region override lifecycle method
    override fun onDestroyView() {
        // remove marker
        removeMarkers("MARKER_PICKUP_TAG")
        // All three marker kinds this page draws are removed before the view goes.
        removeMarkers("MARKER_DROP_OFF_TAG")
        removeMarkers("MARKER_INFO_OUTLET_TAG")
        // remove polyline
        viewModel.polyline?.remove()
        // stop order button animation
        binding.btnOrder.animate().cancel()
        // The view model's animation is stopped as well as the button's own animator.
        viewModel.stopAnimateButtonOrder()
        // Pending view model work is cleared before the view goes.
        viewModel.clearJob()
        // Runs last, so binding and markers are still usable above.
        super.onDestroyView()
    }

    //endregion

    //region map
    // Takes the markers off the map and out of the list, so a later lookup finds the live one.
    private fun removeMarkers(tag: String) {
        // filter builds a new list first, so removing from markers while looping over the copy is
        // allowed.
        viewModel.markers.filter { it.tag == tag }.forEach {
            it.remove()
            viewModel.markers.remove(it)
        }
    }

    /**
     * Removes the info outlet marker too, because it takes the pickup marker's place; then it
     * draws a plain pickup, requests the info outlet when a service type is chosen, and refits the
     * camera.
     */
    private fun redrawPickupMarker(data: MPLData, usableContext: Context) {
        removeMarkers("MARKER_PICKUP_TAG")
        removeMarkers("MARKER_INFO_OUTLET_TAG")
        googleMap?.drawPickUpMarker(usableContext, data.takeCoordinate().toLatLng(), "MARKER_PICKUP_TAG")
            ?.let { viewModel.markers.add(it) }
        // Without a selected service type no info outlet request is made and the plain pickup
        // marker stays.
        PreOrder.get().serviceTypeBundle?.serviceType?.let { serviceType ->
            rideFlowFragment?.viewModel?.clearLastFetched()
            callInfoOutlet(data, serviceType.id.orZero())
        }
        recalibrateRouteCamera()
    }

    /**
     * Stores the link, replaces any pickup or info outlet marker, and draws the info outlet marker
     * next to the drop-off when a link exists; otherwise, or when that drawing fails, it draws the
     * plain pickup marker. Without a pickup coordinate nothing is drawn.
     */
    private fun renderInfoOutletMarker(infoOutletLink: String?, usableContext: Context) {
        this.infoOutletLink = infoOutletLink
        removeMarkers("MARKER_PICKUP_TAG")
        removeMarkers("MARKER_INFO_OUTLET_TAG")
        PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()?.let { latLng ->
            if (infoOutletLink != null) {
                // Non-null only when a map existed and the marker was drawn and added.
                val isMarkerAdded = googleMap?.let { map ->
                    val dropOffMarker = viewModel.markers.find { it.tag == "MARKER_DROP_OFF_TAG" }
                    map.drawInfoOutletMarker(
                        usableContext,
                        latLng,
                        dropOffMarker?.position,
                        "MARKER_INFO_OUTLET_TAG",
                        null,
                        R.drawable.ic_pickup_location,
                        14f,
                        true
                    )?.let { viewModel.markers.add(it) }
                }
                // The info outlet marker is in place, so the plain pickup fallback is skipped.
                if (isMarkerAdded != null) return
            }
            // fall back to the plain pickup marker when no info outlet marker was drawn
            googleMap?.drawPickUpMarker(usableContext, latLng, "MARKER_PICKUP_TAG")
                ?.let { viewModel.markers.add(it) }
        }
    }

    /**
     * Fits the camera to the pickup and drop-off markers plus every route point. Without a
     * drop-off the zoom value is 10, otherwise 16; the top padding is 360 unless an info outlet
     * marker is shown. The other paddings are fixed, and moveCamera reports the route midpoint
     * back.
     */
    private fun moveCameraToRoute(context: Context) {
        val points = mutableListOf<LatLng>()
        points.addAll(
            viewModel.markers
                .filter { it.tag == "MARKER_PICKUP_TAG" || it.tag == "MARKER_DROP_OFF_TAG" }
                .map { it.position }
        )
        points.addAll(viewModel.drawRouteLiveData.value?.points.orEmpty())
        // Without a map no camera move and no midpoint callback happen.
        googleMap?.let { map ->
            val zoom = if (viewModel.markers.find { it.tag == "MARKER_DROP_OFF_TAG" } == null) 10f else 16f
            // leave room below the floating location widget when an info outlet marker is shown
            val topPadding = if (viewModel.markers.find { it.tag == "MARKER_INFO_OUTLET_TAG" } == null) {
                // Fixed top padding when no info outlet marker is shown.
                360
            } else {
                // With an info outlet marker the top padding is the card's bottom edge plus the
                // status bar height.
                binding.floatingOrderLocation.bottom + binding.floatingOrderLocation.getLegacyStatusBarHeight()
            }
            map.moveCamera(context, points, 60, topPadding, 60, 260, zoom) { midPoint ->
                recalibrateRouteCameraMidPoint(midPoint)
            }
        }
    }

    //endregion

    //region observer callback
    private fun onEwalletNoDestination() {
        showEwalletNoDestinationModal()
    }

    private fun onCorporateInsufficientBalance() {
        showCorporateInsufficientModal()
    }

    /**
     * Offers two ways out of a lost connection: retry reloads the fleet list and shows the
     * connection snackbar, while the other button triggers the activity's back handling.
     */
    private fun showConnectionNotAvailableModal() {
        showConnectionNotAvailableModal(
            {
                // call api again
                viewModel.getFleetServiceList()
                // show error snackbar
                showErrorSnackbar(getString(R.string.connection_not_available_toast_message))
            },
            { activity?.onBackPressedDispatcher?.onBackPressed() }
        )
    }

    /**
     * Promo loading also blocks the order button while isFormComplete is false.
     */
    private fun onPromoLoadingChanged(isLoading: Boolean?) {
        binding.bottomInformationWidget.setPromoLoading(isLoading.orFalse())
        binding.btnOrder.setEnable(viewModel.isFormComplete())
    }

    /**
     * Sends the order confirmation event only once per page init, as the flag allows.
     */
    private fun trackOrderConfirmationIfNeeded() {
        if (isUpdateCleverTapEvent) {
            trackingOrderConfirmation(PreOrder.get())
        }
    }

    private fun onPickupReady() {
        renderPageWhenPickupReady()
    }

    private fun refreshInfoOutlet() {
        PreOrder.get().pickupPlaceModel?.let { pickup ->
            callInfoOutlet(pickup, PreOrder.get().serviceTypeBundle?.serviceType?.id.orZero())
        }
    }

    /**
     * Reports the outstanding-payment block, then shows the supplied bottom sheet whose action
     * leads to the outstanding payment page.
     */
    private fun onRestrictedByOutstanding(bottomSheet: MOROrderRestrictedByOutstandingBottomSheet) {
        trackingEventHelper.rideConfirmationOsBlockOrder(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.takeUserId(),
                deviceTime = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss").orEmpty()
            )
        )
        showRestrictedByOutstandingModal(bottomSheet) { onOutstandingPaymentClicked(this) }
    }

    //endregion

    //region listener
    private fun onFleetGroupSelected(tab: PriceTypeTab) {
        viewModel.fleetListWidgetParam.value?.fleetList
            ?.find { item -> tab.matches(item) }?.let {
                actionToTermsAndCondition(it)
            }
        trackViewFleetList()
    }

    /**
     * Opens the terms of the first airport transfer fleet; without one nothing happens.
     */
    fun onAirportTransferTermsClicked() {
        viewModel.fleetListWidgetParam.value?.fleetList
            ?.find { PriceTypeTab.GB_AIRPORT.matches(it) }
            ?.let { actionToTermsAndCondition(it) }
    }

    /**
     * Reads the promo host result. The promotion key becomes a string, empty when absent, and the
     * subscription key a Long, so "123" gives 123 while a missing or non-numeric key gives 0.
     * Toast and fleets are stored on the view model before the benefit is applied.
     */
    private fun onRidePromoResult(requestKey: String, result: Bundle) {
        val promoParams = result
            .getParcelableArrayList<MPRRidePromotionParameter>("arg_ride_promo_params")
            .orEmpty()
        val selectedFleets = result
            .getParcelableArrayList<MPRRideSelectedFleet>("arg_ride_selected_fleets")
            .orEmpty()
        val toast = result.getParcelable<MPRRideValidationToast>("arg_ride_toast")

        val promoParamsParsed =
            promoParams.find { it.type == "promotion" }?.key.orEmpty()
        val subsParamsParsed =
            promoParams.find { it.type == "subscription" }?.key?.toLongOrNull()
                ?: 0L

        viewModel.pendingComposeToast = toast
        viewModel.pendingComposeFleets = selectedFleets
        viewModel.applyComposeBenefit(promoParamsParsed, subsParamsParsed)
    }

    /**
     * Once location permission is granted, the camera refits to the route.
     */
    override fun onPagePermissionsGranted() {
        super.onPagePermissionsGranted()
        onCurrentLocationClicked()
    }

    /**
     * Denial shows a rationale for both coarse and fine location.
     */
    override fun onPagePermissionsDenied() {
        super.onPagePermissionsDenied()
        showPermissionRationaleModal(
            listOf(
                PermissionEnum.ACCESS_COARSE_LOCATION,
                PermissionEnum.ACCESS_FINE_LOCATION
            )
        )
    }

    /**
     * Shows the no-destination info modal with the minimum fare in rupiah in bold, 0 when the
     * response has none. Its white button does nothing beyond what the modal does on its own.
     */
    fun handleGetMinimumFare(minimumFareResponse: MinimumFareResponse) = useContext { context ->
        val title = getString(R.string.modal_confirmation_no_destination_title)
        val message = StringFormatUtils.setStringBoldWithData(
            context,
            R.string.modal_confirmation_no_destination_message,
            minimumFareResponse.minFare.orZero().toRupiah()
        )
        val buttonTitle = getString(R.string.modal_confirmation_no_destination_button)
        val param = ModalConfirmationInfoParam(
            title,
            message,
            buttonTitle
        ).apply {
            onButtonWhiteClicked = {}
        }
        val modal = ModalConfirmationInfoFragment.newInstance(param)
        showBottomSheetWidget(modal, false, true)
    }

    /**
     * Shows the Golden Bird upsell sheet. Upgrading applies the offered properties first; ignoring
     * or dismissing marks the upsell as offered. Both then rerun the confirmation button logic,
     * which may open this sheet or the timezone modal again.
     */
    fun openUpsellFleetBottomSheet(result: MRDUpsellFleetBottomSheet) {
        val param = ModalGBUpsellParam(result).apply {
            onUpgrade = {
                viewModel.upsellFleet(result.properties)
                viewModel.onConfirmationButtonClick(
                    openUpsellFleetBottomSheet = { openUpsellFleetBottomSheet(it) },
                    handleModalTimezoneInfo = { handleModalTimezoneInfo() }
                )
            }

            onIgnoreOrDismiss = {
                viewModel.isUpsellOffered = true
                viewModel.onConfirmationButtonClick(
                    openUpsellFleetBottomSheet = { openUpsellFleetBottomSheet(it) },
                    handleModalTimezoneInfo = { handleModalTimezoneInfo() }
                )
            }
        }
        val modal = ModalGBUpsellFragment.newInstance(param)
        showBottomSheetWidget(modal, false, false, true)
    }

    /**
     * Maps the server offer's texts and icons onto the schedule offer sheet. Both buttons join the
     * offered date and time with a space and parse them as "yyyy-MM-dd HH:mm"; a parse failure
     * gives null.
     */
    fun showScheduleOfferBottomSheet(offer: MRDValidateBeforeOrder.ScheduleOffer) {
        val param = ScheduleOfferParam(
            offer.display.icon,
            offer.display.title,
            offer.display.desc,
            offer.display.box.header,
            offer.display.box.icon,
            offer.display.box.title,
            offer.display.box.badge.icon,
            offer.display.box.badge.title,
            offer.display.box.terms,
            offer.display.secondaryButton.icon,
            offer.display.secondaryButton.title,
            offer.display.primaryButton.title
        ).apply {
            // Accepting with a valid time updates the schedule; with an unparsable time the
            // schedule stays but the button is still redrawn.
            onPrimaryClicked = {
                val newSchedule = "${offer.properties.newSchedule.date} ${offer.properties.newSchedule.time}"
                val date = runCatching {
                    DateUtils.stringToDate(newSchedule, "yyyy-MM-dd HH:mm")
                }.getOrNull()

                date?.let { viewModel.updateSchedule(it) }
                renderSchedulePicker()
            }

            // Choosing another time opens the picker preselected on the offered time, or with no
            // preselection when parsing failed.
            onSecondaryClicked = {
                val newSchedule = "${offer.properties.newSchedule.date} ${offer.properties.newSchedule.time}"
                val date = runCatching {
                    DateUtils.stringToDate(newSchedule, "yyyy-MM-dd HH:mm")
                }.getOrNull()

                showSchedulePicker(date)
            }
        }

        val modal = ScheduleOfferFragment.newInstance(param)
        showBottomSheetWidget(modal, false, true)
    }

    /**
     * Opens the sustainability fund modal with the current fee; its dismissal triggers the fund
     * and fleet refresh.
     */
    fun actionToModalDonate() {
        val param = ModalSustainabilityFundParam(
            viewModel.feeSustainabilityFund
        ).apply {
            // Leads to the how-it-works modal; dismissing the fund modal calls
            // actionToModalDonateRefresh.
            onHowToWorckClicked = {
                actionToModalDonateNavigate(this@RideConfirmationFragment)
            }
        }
        val modal = ModalSustainabilityFundFragment.newInstance(param)
        showBottomSheetWidget(
            modal,
            onDismissDialog = { actionToModalDonateRefresh(this) }
        )
    }

    /**
     * Keeps banners that have an English or Indonesian image; with none the request is repeated
     * once and this answer is dropped. The view is reported for the first unit received, valid or
     * not, and the cached list is replaced; banners show at once only when the sheet is expanded.
     */
    fun handleBannerCrossSellNativeDisplay(items: List<NativeDisplayUnit>) {
        val validBannerCrossSells = items
            .filter { item ->
                val enImage = item.bannerImageEn
                val idImage = item.bannerImageId
                enImage.isNullOrBlank().not() || idImage.isNullOrBlank().not()
            }
        // Request the banners once more when none of them has an image
        if (validBannerCrossSells.isEmpty() && isRequestBannerCrossSellAgain.not()) {
            // The flag is set after the request, so the second answer, empty or not, goes on to
            // replace the cache.
            getBannerCrossSellNativeDisplay()
            isRequestBannerCrossSellAgain = true
            return
        }
        items.firstOrNull()?.campaignId?.let { campaignId ->
            viewModel.trackNativeDisplayViewedEvent(campaignId)
        }
        viewModel.crossSellBannerItems.clear()
        viewModel.crossSellBannerItems.addAll(validBannerCrossSells)
        // A collapsed sheet leaves the banners in the cache until expansion shows them.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            showCrossSell(viewModel.crossSellBannerItems)
        }
    }

    /**
     * Saves the current and original fleet lists for the promo list, then opens order confirmation
     * with the chosen service, payment, supported payment types and the fleet hash.
     */
    fun actionToOrderConfirmationFragment() {
        viewModel.setPromoListFleet(
            viewModel.fleetListWidgetParam.value?.fleetList,
            viewModel.fleetListWidgetParam.value?.fleetListOriginal
        )
        val action =
            RideFlowFragmentDirections.actionToOrderConfirmationFragment(
                OrderConfirmationParam(
                    category = CategoryEnum.RIDE,
                    serviceTypeIdSelected = PreOrder.get().serviceTypeBundle?.serviceType?.id.orZero(),
                    paymentTypeSelected = viewModel.paymentMethod.value,
                    paymentTypeSupported = viewModel.paymentMethods.value?.mapNotNull { it.type }?.joinToString(",").orEmpty(),
                    paymentTypeList = viewModel.paymentMethods.value?.filterTo(ArrayList()) { method ->
                        PaymentMethodUtils.run {
                            // The payment list passed on leaves out cash, electronic vouchers and
                            // trip vouchers.
                            isCash(method.type).not() && isECV(method.type).not() && isTripVoucher(method.type).not()
                        }
                    },
                    categoryEnum = CategoryEnum.RIDE,
                    fleetListHashing = viewModel.fleetListWidgetParam.value?.hashing.orEmpty(),
                    carType = PreOrder.get().serviceTypeBundle?.carType.orEmpty(),
                    isUpsell = viewModel.isUpsell
                )
            )
        findParentNavController()?.navigateSlideHorizontal(action)
    }

    /**
     * Example: three selected fleets give the multi-fleet string with 3 plus an asterisk; one
     * fleet uses its own button text when not blank, else the default format with the product
     * name; none gives the plain default text.
     */
    fun computeOrderButtonText(): String {
        val fleetListWidgetParam = viewModel.fleetListWidgetParam.value
        val selectedIds = fleetListWidgetParam?.selectedFleetIds
        val selectedCount = selectedIds?.size ?: 0

        if (selectedCount >= 2) {
            val base = getString(R.string.fleet_order_button_multi, selectedCount)
            return "$base*"
        }

        val selected = fleetListWidgetParam?.selectedFleets?.firstOrNull()
            ?: return getString(R.string.ride_confirmation_order_button_default)
        val text = selected.orderButtonText?.takeIf { it.isNotBlank() }
            ?: getString(
            R.string.ride_confirmation_order_button,
            viewModel.getProductName()
        )

        return text
    }

    /**
     * Price state 1 shows the price-up modal; any other value, including a missing fare, shows the
     * price-down modal.
     */
    fun actionToChangesPriceModal(serviceTypeBundle: ServiceTypeBundle) {
        if(serviceTypeBundle.fare?.priceState == 1) {
            showDynamicPriceModal(
                image = R.drawable.ic_illustration_up_price_modal,
                onSecondaryClicked = {
                    dismissBottomSheetWidget()
                },
                title = R.string.modal_dynamic_price_up_title,
                description = R.string.modal_dynamic_price_up_description
            )
        } else {
            showDynamicPriceModal(
                image = R.drawable.ic_illustration_down_price_modal,
                onSecondaryClicked = {
                    dismissBottomSheetWidget()
                },
                title = R.string.modal_dynamic_price_down_title,
                description = R.string.modal_dynamic_price_down_description
            )
        }
    }

    /**
     * Sends the fleet list view to Smartech with the view model's initial tracking parameters and
     * the app language, defaulting to "en".
     */
    fun trackViewFleetList() {
        useContext { context ->
            trackingEventHelper.viewFleetListEvent(TrackerTypeEnum.SMARTECH.value, viewModel.buildInitialTrackingParams(
                    language = LocaleHelper.retrieveAppLanguage(context, "en")
                ))
        }
    }

    /**
     * Continues only when no unavailable-service message comes back; the view model then runs its
     * own checks before calling back into the promo check.
     */
    private fun validateButtonOrder() {
        val notAvailableMessage = getValidateAvailableService()
        if (notAvailableMessage.isNullOrEmpty()) {
            viewModel.validateBeforeCreateOrder(::actionToValidatePromoBeforeOrder)
        }
    }

    /**
     * A non-empty message means the selected service cannot be ordered.
     */
    private fun getValidateAvailableService(): String? {
        return viewModel.validateAvailableService()
    }

    /**
     * With no promo title, or one equal to the generic promo label, the order proceeds; it also
     * proceeds whenever a benefit is applied; only the last branch asks the user about the promo
     * first.
     */
    fun actionToValidatePromoBeforeOrder() {
        val promoApplied = viewModel.appliedBenefitLiveData.value
        val promoTitle = promoApplied?.title
        val promoIsAvailableToUse =
            promoApplied?.let {
                true
            } ?: kotlin.run {
                false
            }
        when {
            promoTitle.isNullOrBlank() || promoTitle == getString(R.string.promo) -> {
                validateBlockDateAndServiceBeforeOrder()
            }

            promoIsAvailableToUse -> {
                validateBlockDateAndServiceBeforeOrder()
            }

            else -> {
                actionToConfirmationPromoFragment()
            }
        }
    }

    /**
     * The sheet lets the user change the promo, or drop it and continue with the order.
     */
    private fun actionToConfirmationPromoFragment() {
        showBottomSheetWidget(
            ConfirmationPromoFragment.newInstance(
                onChangePromoClicked = {
                    actionToAddPromoFragment()
                },
                onContinueOrder = {
                    viewModel.resetPromo()
                    validateBlockDateAndServiceBeforeOrder()
                },
            ),
            isFullHeight = false,
        )
    }

    /**
     * Opens the outlet page in a dialog web view and reports whether it loaded, with any error
     * message.
     */
    fun actionToInfoOutlet() {
        infoOutletLink?.let { url ->

            showDialogWidget(
                WebViewInfoOutletFragment.newInstance(
                    WebViewInfoOutletParam(
                        title = getString(R.string.info_outlet_webview_title),
                        dismissButtonRes = R.drawable.ic_close_button_gray,
                        url = url
                    ).apply {
                        onLoadWebResponse = { isSuccess, errorMessage ->
                            viewModel.trackInfoOutletWebPageStatusEventEvent(
                                isSuccess,
                                errorMessage
                            )
                        }
                    }
                )
            )
        }
    }

    /**
     * Stores the note, shows it on the card, and confirms with a snackbar only for a non-empty
     * note while the fragment is in a usable state.
     */
    internal fun setNotesToDriver(notesToDriver: String) {
        viewModel.updateNotesToDriver(notesToDriver)
        binding.floatingOrderLocation.setNotesToDriver(notesToDriver, CategoryEnum.RIDE)
        if (notesToDriver.isNotEmpty() && isSafe()) {
            showSuccessSnackbar(getString(R.string.order_notes_to_driver_added))
        }
    }

    /**
     * Refreshes the toast box, order button and schedule button. The flight toolbar has three
     * cases: an airport transfer in an airport area shows a mandatory flight number, an airport
     * transfer elsewhere an optional one, and any other service hides it and clears the shown
     * value.
     */
    override fun refreshPage(result: Boolean) {

        // Refreshes the order form, the schedule picker and the flight number toolbar
        binding.apply {
            toastBoxWidget.setMessage(viewModel.toastBoxMessage())
            btnOrder.setEnable(viewModel.isFormComplete())
            setButtonOrderText()
            renderSchedulePicker()
            // Until a fleet is selected, each refresh opens the estimated fare modal.
            if (isFirstInitBanner) {
                handleTooltipEstimatedFare(null)
            }

            if (PreOrder.get().serviceTypeBundle?.serviceType?.isGoldenBirdAirportTransfer().orFalse() && (PreOrder.get().serviceArea?.isAirport.orFalse())
            ) {
                toolbarWidget.setAddFlightNumberButtonVisibility(
                    viewModel.getFlightNumber(),
                    true,
                    true
                )
                toolbarWidget.setFlightNumberValue(viewModel.getFlightNumber())
            } else if (PreOrder.get().serviceTypeBundle?.serviceType?.isGoldenBirdAirportTransfer().orFalse()) {
                toolbarWidget.setAddFlightNumberButtonVisibility(
                    viewModel.getFlightNumber(),
                    false,
                    true
                )
                toolbarWidget.setFlightNumberValue(viewModel.getFlightNumber())
            } else {
                toolbarWidget.setAddFlightNumberButtonVisibility(
                    viewModel.getFlightNumber(),
                    false,
                    false
                )
                toolbarWidget.setFlightNumberValue("")
            }
        }

    }

    /**
     * The answer comes back through minimumFareOrderLiveData.
     */
    fun onNoDestinationInfo() {
        viewModel.checkMinimumFareOrder()
    }

    /**
     * Zero active orders does nothing. Otherwise the primary button continues the order validation
     * despite the active order, and the secondary opens the main page on its order tab.
     */
    fun handleCheckHaveActiveOrder(totalData: Int) {
        if (totalData != 0) {
            showModalDoubleOrderActive(
                onPrimaryClicked = {
                    dismissBottomSheetWidget()
                    validateButtonOrder()

                },
                onSecondaryClicked = {
                    findParentNavController()?.navigateSlideHorizontal(
                        RideFlowFragmentDirections.actionToMainFragment(
                            MainParam(navigation = NavigationEnum.ORDER)
                        )
                    )
                }
            )
        }
    }

    /**
     * Continuing after the timezone notice starts the active order check, whose count reaches
     * handleCheckHaveActiveOrder.
     */
    internal fun handleModalTimezoneInfo() {
        showModalTimeZoneInfo(
            onPrimaryClicked = {
                viewModel.getActiveOrder()
            },
            onSecondaryClicked = {
                dismissBottomSheetWidget()
            }
        )
    }

    /**
     * Null or false means the view model did not allow ordering yet.
     */
    fun handleActionButtonOrder(isExecute: Boolean?) {
        if (isExecute.orFalse()) {
            validateButtonOrder()
        }
    }

    /**
     * The when has no else, so a new tab type needs a title branch here.
     */
    fun fleetGroupTitle(tab: PriceTypeTab) = when (tab) {
        PriceTypeTab.METERED -> getString(R.string.fleet_tab_metered_title)
        PriceTypeTab.FIXED -> getString(R.string.fleet_tab_fixed_title)
        PriceTypeTab.GB_AIRPORT -> getString(R.string.fleet_tab_airport_title)
    }

    /**
     * Applies a fleet selection: stops the automatic estimated fare modal, fetches directions,
     * sets the flight number toolbar, geocodes again for some entry points, clears deep-link
     * values, tracks, stores the fleet, requests the info outlet and refreshes the page.
     */
    internal fun onFleetListSelected(serviceTypeBundle: ServiceTypeBundle) {
        isFirstInitBanner = false
        viewModel.getDirections(serviceTypeBundle)

        // For an airport transfer in an airport area with no flight number, the mandatory flight
        // modal opens right away.
        if (serviceTypeBundle.serviceType?.isGoldenBirdAirportTransfer().orFalse() && PreOrder.get().serviceArea?.isAirport.orFalse()
        ) {
            if (viewModel.getFlightNumber().isEmpty()) {
                actionToFlightNumberModal(isFlightNumberMandatory = true)
            }
            binding.toolbarWidget.setAddFlightNumberButtonVisibility(
                viewModel.getFlightNumber(),
                true,
                true
            )
            binding.toolbarWidget.setFlightNumberValue(viewModel.getFlightNumber())
        } else if (serviceTypeBundle.serviceType?.isGoldenBirdAirportTransfer().orFalse()) {
            binding.toolbarWidget.setAddFlightNumberButtonVisibility(
                viewModel.getFlightNumber(),
                false,
                true
            )
            binding.toolbarWidget.setFlightNumberValue(viewModel.getFlightNumber())
        } else {
            binding.toolbarWidget.setAddFlightNumberButtonVisibility(
                viewModel.getFlightNumber(),
                false,
                false
            )
            binding.toolbarWidget.setFlightNumberValue("")
        }

        // fixed price, golden bird airport transfer or golden bird on demand
        if (serviceTypeBundle.serviceType?.isBluebirdOrSilverbirdFixedPrice().orFalse() ||
            serviceTypeBundle.serviceType?.isGoldenBirdAirportTransfer().orFalse() || serviceTypeBundle.serviceType?.isGoldenBirdOnDemand().orFalse()
        ) {
            // Entries from favourites, an edited location or a saved location geocode the drop-off
            // again for fixed price and Golden Bird services.
            if (
                args.param.isFromFavourite || args.param.from == "EDITED_LOCATION" ||
                args.param.from == "SAVE_LOCATION"
            ) {
                PreOrder.get().dropOffPlaceModel?.takeCoordinate()?.let { coordinate ->
                    viewModel.handleDestinationGeoCode(coordinate)
                }
            }
        }
        // fixed price opened from a saved location
        if (serviceTypeBundle.serviceType?.isBluebirdOrSilverbirdFixedPrice().orFalse() && args.param.from == "SAVE_LOCATION") {
            // The pickup is fed back as a non-initial location, built from its coordinate.
            PreOrder.get().pickupPlaceModel?.takeCoordinate()?.toLatLng()?.let { latlng ->
                val location = Location("")
                location.latitude = latlng.latitude
                location.longitude = latlng.longitude
                viewModel.handleInitialLocation(location, isInitial = false)
            }
        }
        // Deep-link service type and car type are reset after any fleet selection.
        DeepLinkUtils.updateServiceTypeId(0)
        DeepLinkUtils.updateCarType("")
        trackingLastServiceSearch(serviceTypeBundle)
        trackingServiceSelected(serviceTypeBundle)
        trackingChooseFleetListEvent(serviceTypeBundle)
        // The view model stores the chosen fleet before the page refresh reads it.
        viewModel.updateSelectedFleet(serviceTypeBundle)

        PreOrder.get().pickupPlaceModel?.let { pickup ->
            rideFlowFragment?.viewModel?.clearLastFetched()

            // A new service type can change the outlet, so the info outlet is requested again for
            // the pickup.
            callInfoOutlet(pickup, serviceTypeBundle.serviceType?.id.orZero())

        }
        refreshPage()
        viewModel.showTooltip(serviceTypeBundle)
        // Golden Bird paid with an electronic voucher triggers a fleet reload with the
        // cash-or-voucher flag.
        if (serviceTypeBundle.isGoldenBird() && PreOrder.paymentMethod?.isECV().orFalse()) {
            viewModel.getFleetServiceList(
                isCashOrECV = true
            )
        }
    }

    /**
     * Creates the sheet behaviour, registers the single state callback, and unless the sheet is
     * already expanded collapses it to half the screen, sizing both map containers and the toolbar
     * margin to match.
     */
    private fun configBottomSheet(bottomSheet: ConstraintLayout) {
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Removing before adding keeps exactly one copy of the callback when this runs again.
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetStateCallback)
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetStateCallback)

        if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
            /*
             * Force set the bottom sheet to 50% of screen height by default
             */
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            // Example: a 2000px screen gives a 1000px peek, so the map containers get 1000px
            // height.
            bottomSheetBehavior.peekHeight = halfScreenSize
            val mapHeight = screenHeight - bottomSheetBehavior.peekHeight
            rideFlowFragment?.binding?.mapContainer?.let {
                it.layoutParams?.height = mapHeight
            }
            binding.mapContainer.layoutParams.height = mapHeight
            binding.toolbarWidget.setMargins(bottom = bottomSheetBehavior.peekHeight)
            // A sheet already collapsed reports no state change, so the list takes the collapsed mode here.
            viewModel.setFleetListMode(true)
        }
    }

    /**
     * Adapter for the sheet callback; the sheet view is not needed, and nothing happens without a
     * context.
     */
    private fun handleBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        useContext { context ->
            handleBottomSheetStateChanged(newState)
        }
    }

    /**
     * Keeps only what justNumberAndCharacter leaves, updates the toolbar, and confirms a non-blank
     * number; a blank number shows an error only when required, otherwise nothing.
     */
    internal fun setFlightNumber(flightNumber: String) {
        useContext { context ->
            viewModel.setFlightNumber(flightNumber.justNumberAndCharacter())
            binding.toolbarWidget.setFlightNumberValue(viewModel.getFlightNumber())
                .setAddFlightNumberButtonVisibility(
                    viewModel.getFlightNumber(), viewModel.isFlightNumberRequired(), true
                )

            if (viewModel.getFlightNumber().isNotBlank()) {
                showSuccessSnackbar(getString(R.string.order_flight_number_added))
            } else if (viewModel.isFlightNumberRequired()) {
                showErrorSnackbar(getString(R.string.order_flight_number_mandatory_message))
            }
        }
    }

    /**
     * Without a context the marker is not redrawn.
     */
    fun drawPickupMarker(pickup: MPLData) {
        useContext { context ->
            redrawPickupMarker(pickup, context)
        }
    }

    /**
     * The companion lambda removes any old drop-off marker, draws the new one and refits the
     * camera.
     */
    fun drawDropOffMarker(dropOff: MPLData) {
        useContext { context ->
            Companion.drawDropOffMarker(this, dropOff, context)
        }
    }

    fun recalibrateRouteCamera() {
        useContext { context ->
            moveCameraToRoute(context)
        }
    }

    /**
     * The previous polyline is removed first; the new one is stored only when drawing succeeded,
     * then the camera refits including the route points.
     */
    fun drawRoute(route: MultipleRoute) {
        useContext { usableContext ->
            viewModel.polyline?.remove()
            googleMap?.drawMultipleRoute(usableContext, route, "ROUTE_TAG")?.let {
                viewModel.polyline = it
            }
            recalibrateRouteCamera()
        }
    }

    /**
     * Not scheduled: the button shrinks to a 56dp icon with no text. Scheduled today: the today
     * string with the time, its ", " turned into a line break; another day: "dd MMM" and "HH:mm"
     * on two lines, with the width wrapping the text.
     */
    private fun renderSchedulePicker() {
        useView {
            if (!PreOrder.get().isScheduled) {
                val schedulePickerWidth = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    56f, resources.displayMetrics
                )

                binding.orderScheduleWidget.layoutParams = binding.orderScheduleWidget.layoutParams.apply {
                    width = schedulePickerWidth.toInt()
                }
                binding.orderScheduleWidget.text = ""
            } else {
                val isGoldenBirdServiceType = PreOrder.get().serviceTypeBundle?.isGoldenBirdOnDemand().orFalse()
                val timeInfo = PreOrder.get().scheduledTime?.date

                binding.orderScheduleWidget.text =
                    if (PreOrder.get().isScheduled || !isGoldenBirdServiceType) {
                    if (timeInfo.isToday) {
                        getString(R.string.ride_confirmation_schedule_button_today, timeInfo.toFormat("HH:mm"))
                            .replace(", ", ",\n")
                    } else {

                        timeInfo.toFormat("dd MMM,\nHH:mm")
                    }


                } else {
                    getString(R.string.order_button_schedule_order)
                }

                binding.orderScheduleWidget.layoutParams = binding.orderScheduleWidget.layoutParams.apply {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
        }
    }

    /**
     * Opens the schedule picker once the view model has checked the timezone. The earliest allowed
     * time starts at now; rental adds the ETA and rounds up to a quarter hour, and a scheduled
     * Golden Bird order adds the ETA again.
     */
    fun showSchedulePicker(preselectDate: Date? = null) {
        var minimumScheduledTime: Date = Date()
        val order = PreOrder.get()
        // The picker opens on the existing scheduled time, or on now for an unscheduled order.
        val date = when {
            order.isScheduled -> order.scheduledTime?.date
            else -> minimumScheduledTime
        }

        // Rental orders start no earlier than the ETA, rounded up to the next quarter hour
        if (order.serviceTypeBundle?.serviceType?.isGoldenBirdRental().orFalse()) {
            // Example: at 10:02 with an ETA of 600, the ETA is added as seconds to give 10:12,
            // then rounded up to 10:15.
            minimumScheduledTime = DateUtils.getCurrentDateRoundup15Minutes(
                minimumScheduledTime.add(
                    Calendar.SECOND,
                    order.serviceTypeBundle?.eta?.estimationMin ?: 0
                )
            )
        }

        if (order.isScheduled && order.serviceTypeBundle?.isGoldenBird().orFalse()) {
            order.serviceTypeBundle?.eta?.let {
                minimumScheduledTime = minimumScheduledTime.add(Calendar.SECOND, it.estimationMin)
            }
        }

        // The callback's value goes into the picker as its timezone flag; a preselected date wins
        // over the default date.
        viewModel.validateTimezone {
            RideSchedulePickerParam(
                title = getString(R.string.schedule_picker_title),
                category = CategoryEnum.RIDE,
                product = PreOrder.get().takeProduct(),
                serviceType = PreOrder.get().serviceTypeBundle?.serviceType?.id,
                initialDate = minimumScheduledTime,
                setDateTo = preselectDate ?: date,
                isSchedule = PreOrder.get().isScheduled,
                validateTimezone = it,
                preselectDate = preselectDate
            ).apply {
                // A chosen time updates the schedule, redraws the button and is tracked twice,
                // once with the schedule as text.
                onAction = { selectedSchedule, selectedTimezone ->
                    viewModel.updateSchedule(selectedSchedule, selectedTimezone)
                    renderSchedulePicker()
                    viewModel.trackSetScheduleEvent()
                    viewModel.trackSetScheduleGeneralEvent(selectedSchedule.toString())
                }

                // Deleting returns to an immediate order, redraws the button and confirms with a
                // snackbar.
                onDeleteAction = {
                    viewModel.deleteSchedule()
                    renderSchedulePicker()
                    showNeutralSnackbar(getString(R.string.schedule_picker_deleted_message))
                }
            }.also {
                showBottomSheetWidget(RideSchedulePickerFragment.newInstance(it), false)
            }
        }
    }

    /**
     * Builds the ride promo request from the applied benefit, selected fleets, pickup, drop-off,
     * payment, user, language and city, and navigates to the promo host. A new request id is made
     * per call, and it navigates only while this page is the current destination.
     */
    fun actionToRidePromoHost() {
        val (benefitId, benefitValue) = viewModel.appliedBenefitRef()
        val benefitRef = MPRRideBenefitRef(benefitId, benefitValue)
        // Missing service ids become 0 and missing car types an empty string.
        val selectedFleets = (PreOrder.get().fleetOptions ?: emptyList()).map { bundle ->
            MPRRideSelectedFleet(bundle.serviceType?.id ?: 0, bundle.carType ?: "", bundle.carId)
        }
        val order = PreOrder.get()
        val paymentMethod = order.paymentMethodWithWalletModel?.paymentMethod
        val user = UserUtil.getUser()
        // Without a context the language is sent empty.
        val language = context?.let {
            LocaleHelper.toIso3166Language(LocaleHelper.retrieveAppLanguage(it, "en"))
        } ?: ""
        val city = LocationUtil.getCurrentUserCitySync()
        val requestId = UUID.randomUUID().toString()
        // A missing pickup coordinate is sent as 0.0.
        val pickupLatitude = order.pickupPlaceModel?.takeCoordinate()?.latitude ?: 0.0
        val pickupLongitude = order.pickupPlaceModel?.takeCoordinate()?.longitude ?: 0.0
        // Pickup time in epoch seconds, only for scheduled orders
        val pickupTime = order.scheduledTime
                ?.takeIf { order.isScheduled }
                ?.date
                ?.let { it.time / 1000L } ?: 0L
        val pickup = MPRRidePickup(pickupLatitude, pickupLongitude, pickupTime)
        // Without a drop-off coordinate a default drop-off is sent.
        val dropoff = order.dropOffPlaceModel?.takeCoordinate()?.let {
            MPRRideDropoff(it.latitude, it.longitude)
        } ?: MPRRideDropoff()
        val bookingInfo = MPRRideBookingInfo(pickup, dropoff)
        val paymentInfo = MPRRidePaymentInfo(paymentMethod?.type ?: "", paymentMethod?.identifier ?: "")
        val userInfo = MPRRideUserInfo(user?.userId ?: "", user?.email ?: "", user?.phone ?: "")
        val request = MPRRideBenefitListPageRequest(
                requestId, "", bookingInfo, paymentInfo, userInfo, selectedFleets, benefitRef,
                emptyList(), language, city
        )
        // findNavController throws outside a navigation host, which turns into a silent return
        // here.
        val navController = runCatching { findNavController() }.getOrNull() ?: return
        // Only navigate while this page is the current destination
        if (navController.currentDestination?.id != R.id.rideConfirmationFragment) {
            Log.w("RidePromo", "actionToRidePromoHost skipped \u2014 not on rideConfirmation destination")
            return
        }
        // A navigation failure is logged and leaves the user on this page.
        runCatching {
            navController.navigate(R.id.actionToMPRRideHostFragment, bundleOf("request" to request))
        }.onFailure {
            Log.e("RidePromo", "Failed to navigate to Ride promo host", it)
        }
    }

    /**
     * The only way out of the no-fleet modal is back navigation; its second action does nothing.
     */
    fun showFleetServiceNotFoundModal() {
        showServiceNotAvailableModal(::onBackPressed, {}, false)
    }

    /**
     * Retry reloads the fleet list and closes the sheet; the other button goes back.
     */
    fun showErrorServerBusyModal(message: String) {
        showHandleZeroValue(message, getString(R.string.handle_zero_value_desc),
                { viewModel.getFleetServiceList(); dismissBottomSheetWidget() }, {
            onBackPressed()
        })
    }

    /**
     * A mandatory flight number needs at least one character and shows the info banner; the result
     * goes through setFlightNumber.
     */
    fun actionToFlightNumberModal(isFlightNumberMandatory: Boolean) {
        showBottomSheetWidget(
                ModalInputTextFragment.newInstance(
                        ModalInputTextParam(
                                title = getString(R.string.order_flight_number_input),
                                value = viewModel.getFlightNumber(),
                                isRequired = isFlightNumberMandatory,
                                minChar = if (isFlightNumberMandatory) 1 else 0,
                                maxCounterChar = 0,
                                hint = getString(R.string.order_flight_number_hint),
                                isBannerInfoVisible = isFlightNumberMandatory,
                                bannerInfoMessage = R.string.order_flight_number_info_banner_desc
                        ).apply { onResult = ::setFlightNumber }
                ),
                false
        )
    }

    /**
     * Prefills the current trip purpose; on submit the keyboard hides, the purpose is stored, and
     * a non-empty one is confirmed.
     */
    fun actionToTripPurposeModal(result: Boolean = false) {
        viewModel.trackPurposeClickedEvent()
        showBottomSheetWidget(
                ModalInputTripPurposeFragment.newInstance(
                        ModalInputTripPurposeParam(
                                title = getString(R.string.modal_trip_purpose_title),
                                value = viewModel.tripPurpose.value ?: "",
                                isRequired = viewModel.isTripPurposeRequired(),
                                buttonText = getString(R.string.modal_input_text_fragment_button_title),
                                hint = getString(R.string.modal_trip_purpose_hint)
                        ).apply {
                            onResult = {
                                hideKeyboard()
                                viewModel.updateTripPurpose(it)
                                if (it.isNotEmpty())
                                    showSuccessSnackbar(getString(R.string.order_trip_purpose_added))
                            }
                        }
                ),
                false
        )
    }

    /**
     * Cash payments get the non-cash-only modal instead; its secondary button still reaches the
     * promo page.
     */
    fun actionToAddPromoFragment(promoTabActive: Int = 0) {
        viewModel.trackAddPromoClickedEvent()
        if (PreOrder.paymentMethod?.isCash().orFalse()) {
            viewModel.onInvalidPromoForCash.postAction()
            return
        }
        actionToPromo(promoTabActive)
    }

    /**
     * Opens the subscription purchase page with default parameters.
     */
    private fun actionToSubscriptionPage() {
        RideFlowFragmentDirections.actionToSubscriptionOrderBuyFragment(
                SubscriptionOrderBuyParam()
        ).apply {
            findParentNavController()?.navigateSlideHorizontal(this)
        }
    }

    /**
     * The modal can close, or continue to the promo page anyway.
     */
    fun handleInvalidPromoForCash() {
        showModalPromoOnlyForNonCash(
                onPrimaryClicked = {
                    dismissBottomSheetWidget()
                },
                onSecondaryClicked = {
                    actionToPromo()
                }
        )
    }

    /**
     * E-wallets need a destination: adding one opens search focused on the drop-off, or the user
     * can change payment; the sheet cannot be cancelled or dragged.
     */
    fun showEwalletNoDestinationModal() {
        ModalEwalletNoDestinationParam().apply {
            onAddDestination = {
                actionToSearchLocation(false)
            }
            onChangePayment = {
                actionToPaymentListFragment(viewModel.getSelectedPaymentMethod())
            }
        }.let {
            showBottomSheetWidget(
                    ModalEwalletNoDestinationFragment.newInstance(it),
                    isDraggable = false, isDismissible = true, isCancelable = false
            )
        }
    }

    /**
     * Shown only when a payment method is selected; top-up launches the app that matches it.
     */
    fun showInsufficientBalanceModal() {
        viewModel.getSelectedPaymentMethod()?.let { paymentMethod ->
            showBottomSheetWidget(
                    ModalInsufficientBalanceFragment.newInstance(
                            ModalInsufficientBalanceParam(
                                    insufficientAmount = viewModel.getEWalletInsufficientAmount()
                            ).apply {
                                onTopUp = {
                                    launchApp(paymentMethod.toPaymentMethodEnum().toAppPackageEnum())
                                }
                                onChangePayment = {
                                    actionToPaymentListFragment(viewModel.getSelectedPaymentMethod())
                                }
                            }
                    )
            )
        }
    }

    /**
     * The corporate modal shows the missing amount and whether balance or trip allowance is short.
     */
    fun showCorporateInsufficientModal() {
        showBottomSheetWidget(
                ModalCorporateInsufficientFragment.newInstance(
                        ModalCorporateInsufficientParam(
                                insufficientAmount = viewModel.getCorporateInsufficientAmount(),
                                isInsufficientBalance = viewModel.isCorporateInsufficientBalance(),
                                isInsufficientTrip = viewModel.isCorporateInsufficientTrip()
                        ).apply {
                            onChangePayment = {
                                actionToPaymentListFragment(viewModel.getSelectedPaymentMethod())
                            }
                        }
                ),
                isDismissible = true
        )
    }

    /**
     * Collapses the sheet and opens the payment list, which cannot be dismissed by the user.
     * Picking an item validates and stores it, collapses again and tracks; other callbacks add a
     * payment, set up a credit card, or open terms, contact centre or outstanding payment.
     */
    fun actionToPaymentListFragment(paymentMethod: PaymentMethod?) {
        viewModel.trackPaymentMethodClickedEvent()
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        CorporatePaymentListParam(
            initialPaymentMethods = viewModel.paymentMethods.value,
            selectedPaymentMethod = paymentMethod,
            isCashVisible = true,
            productType = PreOrder.get().serviceTypeBundle?.product?.id,
            serviceTypeId = PreOrder.get().serviceTypeBundle?.serviceType?.id,
            packageCode = PreOrder.get().serviceTypeBundle?.packageOption?.code,
            fromPage = "ARG_FROM_RIDE_CONFIRMATION",
            minimumBalance = PreOrder.getCurrentEstimateFare(),
            pickUpTime = PreOrder.get().scheduledTime?.date,
            serviceType = PreOrder.get().serviceTypeBundle?.serviceType,
        ).apply {
            // The selection is validated before it is stored and marked as coming from the user.
            onItemSelected = { paymentMethodWithWallet ->
                viewModel.validateBeforeUpdatePaymentMethod(paymentMethodWithWallet, true, isFromUser = true)
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                trackingPaymentSelected(paymentMethodWithWallet)
            }
            // The three callback values go straight into AddPaymentFragment, and its choice goes
            // to goToAddPayment.
            onAddPayment = { paymentMenu, bankCode, promoCode ->
                this@RideConfirmationFragment.buildBottomSheetWidget(
                    fragment = AddPaymentFragment.newInstance(
                        list = paymentMenu,
                        productType = bankCode,
                        serviceTypeId = promoCode,
                        onItemSelected = this@RideConfirmationFragment::goToAddPayment
                    ),
                    isUseTop = false,
                    tag = "OPEN_ADD_PAYMENT_MODAL"
                )
            }
            // Only credit cards have an update page; other types are ignored.
            onUpdatePayment = { paymentMethod ->
                when (paymentMethod.toPaymentMethodEnum()) {
                    PaymentMethodEnum.CC -> {
                        findParentNavController()?.apply {
                            navigateSlideHorizontal(
                                navDirections = RideFlowFragmentDirections.actionToAddCCPaymentFragment()
                            )
                        }
                    }
                    else -> {}
                }
            }
            // An English app gets the English terms file; any other language the Indonesian one.
            onOpenTnC = {
                val fileRes = when (LocaleHelper.retrieveAppLanguage(requireContext(), "in")) {
                    "en" -> FileResourceIdentifierEnum.MAIN_SCREEN_TNC_EN
                    else -> FileResourceIdentifierEnum.MAIN_SCREEN_TNC_ID
                }

                RideFlowFragmentDirections.actionToWebViewFragment(
                    title = getString(R.string.terms_and_condition_title),
                    dismissButtonRes = R.drawable.ic_24dp_close,
                    fileResourceIdentifier = fileRes,
                    isTnC = true
                ).apply {
                    findParentNavController()?.navigate(this)
                }
            }
            onOpenContactCenter = {
                RideFlowFragmentDirections.actionToContactCenterFragment(
                    param = ContactCenterParam()
                ).apply {
                    findParentNavController()?.navigate(this)
                }
            }

            navigateToOutstandingPayment = {
                actionToOutstandingPayment()
            }
        }.apply {
            val fragment = CorporatePaymentListFragment.newInstance(this)
            showBottomSheetWidget(
                fragment,
                isUseTop = false,
                isExpanded = false,
                isDismissible = false
            )

        }
    }

    /**
     * Opens outstanding payment without a preselected order and not as a dialog.
     */
    private fun actionToOutstandingPayment() {
        RechargeOutstandingPaymentParam(
            selectedOrderId = null,
            isDialogMode = false
        ).apply {
            RideFlowFragmentDirections.actionToRechargeOutstandingPaymentFragment(this).apply {
                findParentNavController()?.navigateSlideHorizontal(
                        navDirections = this
                    )
            }
        }
    }

    /**
     * Opens the map editor with the current note and flight number; the hint depends on pickup or
     * drop-off. The result updates the view model, then a pickup or any other place type is
     * tracked.
     */
    fun actionToSetOnMapFragment(placeType: MPLPlaceType, placeModel: MPLData? = null, isNotesToDriverFocused: Boolean = false) {
        SetOnMapParam(
            placeType = placeType,
            placeModel = placeModel,
            noteToDriver = viewModel.getNoteToDriver(),
            flightNumber = viewModel.getFlightNumber(),
            actionBackOnEditMap = false,
            inputHint = if (placeType == MPLPlaceType.PICKUP) R.string.pickup_edit_text_widget_hint_current_loc else R.string.destination_edit_text_widget_hint_ride,
            isNotesToDriverFocused = isNotesToDriverFocused
        ).apply {
            onResult = { setOnMapParam ->
                viewModel.updateSetOnMapData(setOnMapParam)
                when (setOnMapParam.placeType) {
                    MPLPlaceType.PICKUP -> {
                        setOnMapParam.placeModel?.let {
                            trackingPickUpDefined(
                                placeModel = it
                            )
                        }
                    }
                    else -> {
                        setOnMapParam.placeModel?.let {
                            trackingDropOffDefined(
                                placeModel = it
                            )
                        }
                    }
                }

            }
        }.apply {
            showDialogWidget(SetOnMapFragment.newInstance(param = this))
        }
    }

    /**
     * Continues only when no block message comes back.
     */
    fun validateBlockDateAndServiceBeforeOrder() {
        val validateDateAndService = viewModel.validateAvailableService()

        if (!validateDateAndService.isNotNullAndBlank()) {
            actionToCreateOrder()
        }
    }

    /**
     * Tracks a subscription order when one is attached and the last service used, clears promo
     * state, marks the tooltip state, and resets pre-auth failures, including the static id. Fares
     * prefer discounted estimates; then the distance check decides whether to warn before
     * continuing.
     */
    private fun actionToCreateOrder() {
        // subscription track
        if(viewModel.subscriptionOrderId > 0){
            val tanggal = trackingEventHelper.getDate("yyyy:MM:dd HH:mm:ss")
            val paketLangganan = viewModel.fleetListWidgetParam.value?.selectedFleets?.firstOrNull()?.name ?: ""
            val metode_pembayaran = viewModel.paymentMethod.value?.type ?: ""
            val id_langganan = viewModel.subscriptionOrderId.toString()
            // Sent empty as the subscription price.
            val sisa_limit_detail = ""
            trackingSubscriptionOrder(
                timestamp = tanggal, serviceType = paketLangganan,
                paymentMethod = metode_pembayaran, subsOrderId = id_langganan,
                subsPrice = sisa_limit_detail)
            }
        val preOrder = PreOrder.get()
        trackingLastServiceUsed(preOrder.serviceTypeBundle?.serviceType?.nameEn ?: "")
        PromoUtils.clearPromo()
        DeepLinkUtils.updatePromoCode(null)
        StateUtil.apply {
            if (!getTooltipInfoState()) {
                setTooltipInfoState()
            }
        }
        viewModel.isPreAuthFailed.value = false
        viewModel.isPreAuthGBNowFailed.value = false
        idPaymentFailedPreAuth = null

        // Example: no discounted minimum and an estimationMin of 50000 gives 50000; a missing fare
        // gives 0.
        val estmin: Double = preOrder.serviceTypeBundle?.fare?.estimationMinDiscount ?: preOrder.serviceTypeBundle?.fare?.estimationMin.orZero()
        val estmax: Double = preOrder.serviceTypeBundle?.fare?.estimationMaxDiscount ?: preOrder.serviceTypeBundle?.fare?.estimationMax.orZero()
        handleValidationDistanceBeforeOrder(estmin, estmax, preOrder, isDistanceWarning = viewModel.isDisplayWarningDistance, isDistanceProhibition = viewModel.isDisplayProhibitionDistance)

    }

    /**
     * When either distance flag is set, a sheet lets the user edit pickup, edit drop-off or order
     * anyway; otherwise the order continues at once.
     */
    fun handleValidationDistanceBeforeOrder (estMin: Double, estMax: Double, preOrder: PreOrder, isDistanceWarning: Boolean, isDistanceProhibition: Boolean) {
        if( isDistanceWarning.orFalse() || isDistanceProhibition.orFalse()) {
            DistanceInformationParam(
                distanceWarning = isDistanceWarning,
                distanceProhibition = isDistanceProhibition
            ).apply {
                onPickupClicked = {
                   actionToSearchLocation(true)
                }

                onDropOffClicked = {
                    actionToSearchLocation(false)
                }

                onContinueOrderClicked = {
                    continueToCreateOrder(estMin, estMax, preOrder)
                }
            }.apply {
                showBottomSheetWidget(DistanceInformationFragment.newInstance(this))
            }
        } else {
            continueToCreateOrder(estMin, estMax, preOrder)
        }
    }

    /**
     * The result reruns the view model's page init with the new locations.
     */
    fun actionToSearchLocation(isPickup: Boolean) {
        SearchLocationParam(
            category = CategoryEnum.RIDE,
            isFocusedOnPickup = isPickup,
            from = R.id.rideConfirmationFragment,
            isFromRideDistance = true
        ).apply {
            onResult = viewModel::initPage
        }.apply {
            RideFlowFragmentDirections.actionToSearchLocationFragment(this).apply {
                findParentNavController()?.navigateSlideHorizontal(
                        navDirections = this
                    )
            }
        }
    }

    /**
     * A missing payment method is sent as cash, and each call gets a new request id.
     */
    fun continueToCreateOrder(estMin: Double, estMax: Double, preOrder: PreOrder) {
        RideFlowFragmentDirections.actionToCreateOrderFragment(
            CreateOrderParam(
                category = CategoryEnum.RIDE,
                estMin = estMin.orZero(),
                estMax = estMax.orZero(),
                paymentMethod = preOrder.paymentMethodWithWalletModel?.paymentMethod?.toPaymentMethodEnum()
                    ?: PaymentMethodEnum.CASH,
                requestId = UUID.randomUUID().toString(),
                isUpsell = viewModel.isUpsell,
                createOrderImage = viewModel.createOrderImageLiveData.value
            )
        ).apply {
            findParentNavController()?.navigateSlideHorizontal(
                    navDirections = this
                )
        }
    }

    /**
     * Starts a driver-assignment trace only for immediate ride orders, by brand: Bluebird, then
     * Golden Bird, then Silverbird; the first match wins and other brands get none.
     */
    fun performanceTraceCreateOrder(preOrder: PreOrder) {
        if (CategoryEnum.RIDE == preOrder.category) {
            if (OrderTypeEnum.IMMEDIATE.value == preOrder.takeBookingType()) {
                preOrder.serviceTypeBundle?.let {
                    if (it.isBlueBird()) {
                        PerformanceTraceManager.startTrace(
                            FirebasePerformanceTraceableCase
                                .CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_BB
                        )
                    } else if (it.isGoldenBird()) {
                        PerformanceTraceManager.startTrace(
                            FirebasePerformanceTraceableCase
                                .CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_GB
                        )
                    } else if (it.isSilverBird()) {
                        PerformanceTraceManager.startTrace(
                            FirebasePerformanceTraceableCase
                                .CREATE_ORDER_UNTIL_DRIVER_ASSIGNED_IMMEDIATE_SB
                        )
                    }
                }
            }
        }
    }

    fun actionToTermsAndCondition(data: ServiceTypeBundle) {
        useContext {
            var langRes = when (LocaleHelper.retrieveAppLanguage(it, "in")) {
                "en" -> FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_EN
                else -> FileResourceIdentifierEnum.CONFIRMATION_SCREEN_TNC_ID
            }
            // Insert the service type id between the fixed prefix and suffix of the resource identifier
            langRes.value = langRes.value.substring(0, 13) + data.serviceType?.id +
                langRes.value.substring(langRes.value.length - 14, langRes.value.length)

            // The web view opens the fleet group's terms URL with no file resource identifier.
            val directions = RideFlowFragmentDirections.actionToWebViewFragment(
                getString(R.string.terms_and_condition_title),
                R.drawable.ic_24dp_close,
                FileResourceIdentifierEnum.NONE,
                url = data.groupTncUrl
            )
            findParentNavController()?.navigateSlideHorizontal(directions)
        }
    }

    /**
     * Fixed fares show the fixed price modal with every "Prime " removed from the name and
     * trailing spaces trimmed, so "Prime Alpha" becomes "Alpha"; both closing actions are tracked.
     * Other fleets show the estimated fare modal.
     */
    fun actionToBannerInfo(serviceTypeBundle: ServiceTypeBundle) {
        if (serviceTypeBundle.isFixedFare) {
            viewModel.trackRideShowRouteInformationBottomSheetEvent()
            showModalFixedPrice(
                (serviceTypeBundle.name ?: "").replace("Prime ", "").trimEnd(),
                onSecondaryClicked = {
                    viewModel.trackRideShowRouteClickedOkayButtonEvent()
                    dismissBottomSheetWidget()
                },
                onCloseButtonClicked = {
                    viewModel.trackRideShowRouteClickedOkayAnywhereEvent()
                    dismissBottomSheetWidget()
                }
            )
        } else showModalEstimatedFare {
            dismissBottomSheetWidget()
        }
    }

    /**
     * Back on an expanded sheet only collapses it. Otherwise the service is cleared, a reorder
     * pops the parent stack, and any other entry clears the failed pre-auth id before normal back
     * handling. Exceptions, such as a sheet not yet created, are caught.
     */
    override fun onBackPressed() {
        try {
            if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                viewModel.updateService(null)

                if (args.param.isReorder) {
                    findParentNavController()?.popBackStack()
                } else {
                    idPaymentFailedPreAuth = null

                    super.onBackPressed()

                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Without a map the icon keeps its current state.
     */
    fun updateCurrentLocationButton() {
        googleMap?.let {
            val target: LatLng = it.cameraPosition.target
            binding.toolbarWidget.setRightButtonIcon(
                viewModel.getRightButtonIcon(
                    target,
                    viewModel.midPointOfBounds,
                ),
            )
        }
    }

    /**
     * Handles order errors in a fixed order, so only the first matching flag acts. Both pre-auth
     * failures store the failed method id and offer the payment list; max order or double card
     * disables ordering; price changes refresh; then corporate car type, schedule and payment
     * promo cases; anything else goes to the base handler.
     */
    override fun handleGenericError(response: GenericErrorResponse) {
        useContext {
            val message = when (LocaleHelper.retrieveAppLanguage(it, "in")) {
                "en" -> response.localizedMessage?.en
                else -> response.localizedMessage?.id
            }

            if (response.isPreAuthGBNowFailed) {
                viewModel.isPreAuthGBNowFailed.value = true
                idPaymentFailedPreAuth = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.identifier
                showPreAuthCCFailed {
                    actionToPaymentListFragment(viewModel.paymentMethod.value)
                }
            } else if (response.isPreAuthCCFailed) {
                viewModel.isPreAuthFailed.value = true
                idPaymentFailedPreAuth = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.identifier
                showPreAuthCCFailed {
                    actionToPaymentListFragment(viewModel.paymentMethod.value)
                }
            } else if (response.isMaxOrderPerPaymentOrDoubleCC) {
                // Show Dialog Max Order / Double CC
                showModalDoubleOrderUseCC(
                    getString(R.string.modal_double_order_cc_description)
                ) {
                    actionToPaymentListFragment(selectedPaymentMethod)

                }
                binding.btnOrder.setEnable(false)
                viewModel.maxOrderPaymentMethod.value =
                    PreOrder.get().paymentMethodWithWalletModel?.paymentMethod
            } else if (response.isFixPriceChanges) {
                viewModel.trackPriceChangeEvent()
                showRideFixPriceChangesModal {
                    viewModel.refreshPage()
                }
            } else if (response.isInvalidCarTypeECV || response.isInvalidCarTypeCCCorporate) {
                onServiceNotAvailableForCorporateModal()
            } else if (response.isPromoNotEligibleWithSchedule) {
                handlePromoWithScheduleIsNotEligible()
            } else if (response.isInvalidPaymentForPromo) {
                handleInvalidPaymentTypeForPromo()
            } else {
                super.handleGenericError(response)
            }
        }
    }

    /**
     * Removing every observer of this LiveData for the view owner makes only the first location
     * count.
     */
    fun handleMyLocation(location: Location) {
        location.toLatLng()
        viewModel.myLocationLiveData.removeObservers(
            viewLifecycleOwner
        )
        handleInitialLocation(location)
    }

    /**
     * Delegates to the view model with its default initial flag.
     */
    fun handleInitialLocation(location: Location) {
        viewModel.handleInitialLocation(location)
    }

    /**
     * Only refits the camera to the route.
     */
    fun onCurrentLocationClicked() {
        recalibrateRouteCamera()
    }

    fun onGenericError(genericError: GenericErrorResponse) {
        viewModel.handleCreateOrderError(genericError)
    }

    /**
     * An inapplicable service shows the corporate modal. Any other flag, including null, shows the
     * not-today modal; only the today-and-tomorrow flag adds the schedule subtitle and secondary
     * button.
     */
    fun showUnavailableService(flagOrderScheduled: String?) {
        when (flagOrderScheduled) {
            "ARG_ORDER_UNAPLICABLE_SERVICE" -> {
                onServiceNotAvailableForCorporateModal()
            }
            else -> {
                showServiceNotAvailableTodayForCorporateModal(
                    getString(R.string.corporate_service_unavailable_today_title),
                    if (flagOrderScheduled == "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW") {
                        getString(R.string.corporate_schedule_order_or_change_payment_subtitle)
                    } else {
                        getString(R.string.corporate_change_payment_subtitle)
                    },
                    { actionToPaymentListFragment(PreOrder.paymentMethod) },
                    { /**NOOP**/ },
                    showSecondaryButton = flagOrderScheduled == "ARG_ORDER_UNAPLICABLE_TODAY_TOMORROW",
                    secondaryButtonText = getString(R.string.service_not_available_for_corporate_modal_secondary_button),
                    primaryButtonText = getString(R.string.ewallet_no_destination_btn_change_payment)
                )
            }
        }
    }

    /**
     * The modal's action opens the payment list to choose another method.
     */
    private fun showUnableScheduleOrder() {
        showUnableScheduleOrderForCorporateModal {
            actionToPaymentListFragment(PreOrder.paymentMethod)
        }
    }

    /**
     * Scheduling is blocked only when the first blacklisted date is today and the second is
     * tomorrow; fewer than two dates, or any other pair, opens the picker.
     */
    private fun checkAvailableScheduleOrder() {
        val blacklistedDate = PreOrder.get().paymentMethodWithWalletModel?.paymentMethod?.blacklistedDates ?: emptyList()
        if (blacklistedDate.size > 1) {
            val blackListedDateToday = blacklistedDate.firstOrNull()
            if (blackListedDateToday?.takeDate().isToday &&
                blacklistedDate[1].takeDate().isTomorrow
            ) {
                showUnableScheduleOrder()
            } else {
                showSchedulePicker(null)
            }
        } else {
            showSchedulePicker(null)
        }
    }

    /**
     * False or null leaves the text as it is.
     */
    fun animationOrderButton(result: Boolean?) {
        if (result.orFalse()) {
            binding.btnOrder.setTextWithAnimation(
                orderText = computeOrderButtonText()
            )
        }
    }

    /**
     * Opens the estimated fare modal, which its own button closes.
     */
    fun handleTooltipEstimatedFare(id: Int?) {
        useContext {
            showModalEstimatedFare {
                dismissBottomSheetWidget()
            }
        }
    }

    /**
     * Shows the pending view model message in the style of the given type. A resource id is
     * formatted with the raw message as argument; an empty result shows nothing. The message is
     * cleared afterwards so it is not shown twice.
     */
    fun handleShowingSnackbar(type: SnackBarEnum?) {
        type?.run {
            viewModel.messageSnackbar?.also {
                val message = if (it.messageRes != null) getString(it.messageRes, it.message)
                else it.message ?: ""
                if (message.isNotEmpty()) {
                    when (this) {
                        SnackBarEnum.ERROR -> showErrorSnackbar(message)
                        SnackBarEnum.SUCCESS -> showSuccessSnackbar(message)
                        SnackBarEnum.WARNING -> showWarningSnackbar(message)
                        SnackBarEnum.INFO -> showNeutralSnackbar(message)
                        else -> Unit
                    }
                }
                viewModel.messageSnackbar = null
            }
        }
    }

    /**
     * The generic error listener is registered for this fragment's parent manager, while the
     * Golden Bird and confirmation results use the activity manager tied to the view lifecycle.
     * The ride promo result listener is added last.
     */
    private fun handleFragmentResultListener() {
        setFragmentResultListener("GENERIC_ERROR_RESPONSE") { _, bundle ->
            val error = bundle.getParcelable<GenericErrorResponse>("GENERIC_ERROR")
            error?.let { err ->
                when {
                    err.isPreAuthGBNowFailed ->
                        showPreAuthCCFailed {
                            actionToPaymentListFragment(viewModel.paymentMethod.value)
                        }

                    err.isPreAuthCCFailed ->
                        showPreAuthCCFailed {
                            actionToPaymentListFragment(viewModel.paymentMethod.value)
                        }

                    err.isInvalidCarTypeECV || err.isInvalidCarTypeCCCorporate ->
                        onServiceNotAvailableForCorporateModal()

                    err.isFixPriceChanges -> {
                        viewModel.trackPriceChangeEvent()
                        showRideFixPriceChangesModal {
                            viewModel.refreshPage()
                        }
                    }
                    else -> {
                        // Other errors go into genericErrorLiveData, whose observer calls
                        // handleGenericError.
                        viewModel.genericErrorLiveData.value = err
                    }
                }
            }
        }


        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_IS_FROM_GB_CONFIRMATION_PAGE",
            viewLifecycleOwner
        ) { requestKey, data ->
            handleGbConfirmationResult(this, requestKey, data)
        }

        requireActivity().supportFragmentManager.setFragmentResultListener(
            "RESULT_IS_FROM_CONFIRMATION_PAGE",
            viewLifecycleOwner
        ) { requestKey, data ->
            handlePromoResult(this, requestKey, data)
        }?.also {
            listenRidePromoResult()
        }
    }

    /**
     * Sends the last used service name to CleverTap, empty when missing.
     */
    private fun trackingLastServiceUsed(serviceTypeName: String?) {
        trackingEventHelper.lastServiceUsedEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(serviceTypeName = serviceTypeName.orEmpty()))
    }

    /**
     * Clears the one-shot flag, then sends the order confirmation to CleverTap with names in the
     * app language, pickup and drop-off, city, fare type and order type. Fixed fares report the
     * fixed price, metered ones the minimum estimate, 0 when missing.
     */
    private fun trackingOrderConfirmation(preorder: PreOrder) {
        useContext { usableContext ->
            isUpdateCleverTapEvent = false
            val nameEn = when(LocaleHelper.retrieveAppLanguage(usableContext, defaultLanguage = "in") == "en") {
                true -> preorder.serviceTypeBundle?.serviceType?.nameEn.orEmpty()
                else -> preorder.serviceTypeBundle?.serviceType?.nameId.orEmpty()
            }
            val pickupLocationName = preorder.pickupPlaceModel?.takeName().orEmpty()
            val pickupLocationCoordinate = preorder.pickupPlaceModel?.takeCoordinate()?.toLatLng()
            val dropoffLocationName = preorder.dropOffPlaceModel?.takeName().orEmpty()
            val dropoffLocationCoordinate = preorder.dropOffPlaceModel?.takeCoordinate()?.toLatLng()
            val cityName = preorder.serviceArea?.city.orEmpty()
            // The fare type and the reported fare both follow isFixedFare.
            val fareType = when(preorder.serviceTypeBundle?.isFixedFare == true) {
                true -> FareTypeEnum.FIXED_PRICE.value
                else -> FareTypeEnum.METERED.value
            }
            val istrxFixedPrice = fareType == FareTypeEnum.FIXED_PRICE.value
            val trxprice = when(istrxFixedPrice) {
                true -> preorder.serviceTypeBundle?.fare?.fixed ?: 0.0
                else -> preorder.serviceTypeBundle?.fare?.estimationMin ?: 0.0
            }
            val orderType = when(preorder.isScheduled) {
                true -> OrderTypeEnum.ADVANCE.value
                else -> OrderTypeEnum.IMMEDIATE.value
            }
            val paymentMethod = preorder.paymentMethodWithWalletModel?.paymentMethod
            val paymentTitle = paymentMethod?.type.orEmpty()
            val paymentSubTitle = paymentMethod?.category.orEmpty()
            val ccType = when(PaymentMethodEnum.byType(paymentMethod?.type.orEmpty()).type == PaymentMethodEnum.CC.type) {
                true -> paymentMethod?.cc_type.orEmpty()
                else -> paymentMethod?.type.orEmpty()
            }
            trackingEventHelper.orderConfirmationEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                    serviceTypeName = nameEn,
                    pickUpLocationName = pickupLocationName,
                    pickUpLocationLatlong = pickupLocationCoordinate?.toStringParam().orEmpty(),
                    dropOffLocationName = dropoffLocationName,
                    dropOffLocationLatlong = dropoffLocationCoordinate?.toStringParam().orEmpty(),
                    estimatedFare = trxprice,
                    paymentType = paymentTitle,
                    city = cityName,
                    fareTypeName = fareType,
                    bookingTypeName = orderType,
                    carTypeName = preorder.serviceTypeBundle?.carType.orEmpty(),
                    serviceTypeId = preorder.serviceTypeBundle?.serviceType?.id?.orZero().toString()
                ))
        }
    }

    /**
     * Always sends the English service name.
     */
    fun trackingLastServiceSearch(serviceTypeBundle: ServiceTypeBundle) {
        val nameEn = serviceTypeBundle.serviceType?.nameEn.orEmpty()
        trackingEventHelper.lastServiceSearchedEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(serviceTypeName = nameEn))
    }

    /**
     * The name follows the app language, defaulting to "in"; fare type follows isFixedFare.
     */
    fun trackingServiceSelected(serviceTypeBundle: ServiceTypeBundle) {
        useContext { usableContext ->
            trackingEventHelper.serviceSelectEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                    serviceTypeId = serviceTypeBundle.serviceType?.id.orZero().toString(),
                    serviceTypeName = when(LocaleHelper.retrieveAppLanguage(usableContext, defaultLanguage = "in") == "en") {
                        true -> serviceTypeBundle.serviceType?.nameEn.orEmpty()
                        else -> serviceTypeBundle.serviceType?.nameId.orEmpty()
                    },
                    carTypeName = serviceTypeBundle.carType.orEmpty(),
                    fareTypeName = when(serviceTypeBundle.isFixedFare) {
                        true -> FareTypeEnum.FIXED_PRICE.value
                        else -> FareTypeEnum.METERED.value
                    }
                ))
        }
    }

    // ---------------------------------------------------------------------------------------------

    // region MY - TRACKING
    /** Tracks viewing the fleet list for the given [ServiceTypeBundle]. */
    fun trackingChooseFleetListEvent(serviceTypeBundle: ServiceTypeBundle) {
        // The GA event carries only the car type and the action of an event built with the same
        // value three times.
        useContext { _ ->
            trackingEventHelper.viewFleetListEvent(TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingParams(
                    carTypeName = (serviceTypeBundle.carType).orEmpty(),
                    event = GoogleAnalyticsEvent(
                        category = TrackerEventType.GA_VIEW_FLEET_LIST.value,
                        action = TrackerEventType.GA_VIEW_FLEET_LIST.value,
                        label = TrackerEventType.GA_VIEW_FLEET_LIST.value
                    ).action
                ))
        }
    }

    /** If a payment method is selected. */
    private fun trackingPaymentSelected(paymentMethod: PaymentMethod) {
        // For cards only the first six characters of the display text are sent, so "ABCDEF1234"
        // becomes "ABCDEF"; other methods send an empty code.
        val cardNumber: String = if (PaymentMethodUtils.isCC(paymentMethod.type)) {
            (paymentMethod.display).orEmpty().take(6)
        } else {
            ""
        }
        trackingEventHelper.paymentSelectEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                paymentMethod = (paymentMethod.type).orEmpty(),
                binCode = cardNumber
            ))
    }

    /** If a pickup location is defined. */
    fun trackingPickUpDefined(placeModel: MPLData) {
        trackingEventHelper.pickUpSelectEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                pickUpLocationLatlong = placeModel.takeName()
            ))
    }

    /** If a drop-off location is defined. */
    fun trackingDropOffDefined(placeModel: MPLData) {
        // Sends the place name and its coordinate as a string.
        trackingEventHelper.dropOffSelectEvent(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                dropOffLocationName = placeModel.takeName(),
                dropOffLocationLatlong = placeModel.takeCoordinate().toLatLng().toStringParam()
            ))
    }

    /** Subscription Banner in Ride Confirmation. */
    private fun trackingSubscriptionBanner(
        timestamp: String?, serviceType: String?
    ) {
        // The same banner event goes to CleverTap and Google Analytics.
        trackingEventHelper.subscriptionBannerRide(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                serviceTypeName = serviceType.orEmpty()
            ))
        trackingEventHelper.subscriptionBannerRide(TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
                serviceTypeName = serviceType.orEmpty(), event = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_SUBSCRIPTION_BANNER_RIDE.value,
                    action = TrackerEventType.GA_SUBSCRIPTION_BANNER_RIDE.value,
                    label = TrackerEventType.GA_SUBSCRIPTION_BANNER_RIDE.value
                ).action
            ))
    }

    /** Subscription Ride Order Tracking. */
    fun trackingSubscriptionOrder(
        timestamp: String?,
        serviceType: String?,
        paymentMethod: String?,
        subsOrderId: String?,
        subsPrice: String?
    ) {
        // Sent to both trackers; only CleverTap gets the service name.
        trackingEventHelper.subscriptionRideOrder(TrackerTypeEnum.CLEVERTAP.value, TrackingEventHelper.Params(
                serviceTypeName = serviceType.orEmpty(),
                paymentMethod = paymentMethod.orEmpty()
            ))
        trackingEventHelper.subscriptionRideOrder(TrackerTypeEnum.GOOGLEANALYTICS.value, TrackingEventHelper.Params(
                paymentMethod = paymentMethod.orEmpty(),
                event = GoogleAnalyticsEvent(
                    category = TrackerEventType.GA_RIDE_ORDER_WITH_SUBS.value,
                    action = TrackerEventType.GA_RIDE_ORDER_WITH_SUBS.value,
                    label = TrackerEventType.GA_RIDE_ORDER_WITH_SUBS.value
                ).action
            ))
    }

    // endregion MY - TRACKING

    // region MY - APPLIED BENEFIT
    /**
     * Shows promo title when promo code is valid.
     * By default shows `Promo`.
     */
    fun handleAppliedBenefit(benefit: RideAppliedBenefit?) {
        // A non-null benefit with a non-blank title shows that title with the coloured icon;
        // anything else shows the generic label with the plus icon.
        when {
            // when promo code valid
            benefit != null && !benefit.title.isBlank() -> binding.bottomInformationWidget
                .setPromo(benefit.title)
                .setIconPromoValidation(R.drawable.ic_promo_colored_small)
            // when promo code not valid
            else -> binding.bottomInformationWidget
                .setPromo(getString(R.string.promo))
                .setIconPromoValidation(R.drawable.ic_plus_black)
        }
    }

    // endregion MY - APPLIED BENEFIT

    // region MY - NEW PROMO MECHANISM
    fun actionToPromo(promoTabActive: Int = 0) {
        // Stores the current and original fleet lists before the promo host builds its request.
        val fleetListOriginal = viewModel.fleetListWidgetParam.value?.fleetListOriginal
        val fleetList = viewModel.fleetListWidgetParam.value?.fleetList
        viewModel.setPromoListFleet(fleetList, fleetListOriginal)
        actionToRidePromoHost()
    }

    /**
     * Registered on the parent manager for the view lifecycle, so results after onDestroyView are
     * not delivered here.
     */
    fun listenRidePromoResult() {
        parentFragmentManager.setFragmentResultListener(
            "result_ride_promo", viewLifecycleOwner, ::onRidePromoResult
        )
    }

    /**
     * The discard snackbar shows before the fleet list and promo reset.
     */
    private fun resetPromoCode() {
        showSuccessSnackbar(
            messageStr = getString(R.string.promo_discard_success_message)
        )
        viewModel.resetFleetList()
        viewModel.resetPromo()
    }

    /**
     * Applies a promo area choice by mandatory type. Types 1 and 2 set only the given pickup or
     * drop-off. Type 3 sets one point when a place type is given; otherwise a pickup opens the
     * destination list, and the second call sets both points together.
     */
    private fun handlePromoLocationSelected(
        pickUpPlaceModel: MPLData?,
        destinationPlaceModel: MPLData?,
        placeType: MPLPlaceType?,
        pickUpSelectedLocation: MPLData?
    ) {
        when (PromoUtils.promoLocationMandatoryType) {
            // pickup location is mandatory
            1 -> {
                if (pickUpPlaceModel != null) {
                    setPickupAndDropOff(pickUpPlaceModel = pickUpPlaceModel)
                }
            }
            // drop-off location is mandatory
            2 -> {
                if (destinationPlaceModel != null) {
                    setPickupAndDropOff(destinationPlaceModel = destinationPlaceModel)
                }
            }
            // both pickup and drop-off locations are mandatory
            3 -> {
                // With a place type the matching point is set, and if it existed nothing more is
                // asked.
                if (placeType != null) {
                    val location = when (placeType) {
                        MPLPlaceType.PICKUP -> pickUpPlaceModel?.also {
                            setPickupAndDropOff(pickUpPlaceModel = it)
                        }
                        else -> destinationPlaceModel?.also {
                            setPickupAndDropOff(destinationPlaceModel = it)
                        }
                    }
                    if (location != null) {
                        return
                    }
                }

                when {
                    // Example: a pickup with no place type opens the destination list in multiple
                    // mode, and the chosen destination comes back with that pickup carried along.
                    pickUpPlaceModel != null -> {
                        val title = getString(R.string.promo_location_destination)
                        val param = PromoLocationListParam(
                            destinationLocation = PromoUtils.promoLocation?.destinationAreaList,
                            title = title
                        )
                        showPromoLocationListDialog(
                            param = param,
                            mode = DialogModeEnum.MULTIPLE,
                            onSelectedLocation = { _, destination -> // choose destination
                                handlePromoLocationSelected(
                                    pickUpPlaceModel = null,
                                    destinationPlaceModel = destination,
                                    placeType = null,
                                    pickUpSelectedLocation = pickUpPlaceModel
                                )
                            },
                            onClose = { _, _ ->
                                val pickUpLocations = PromoUtils.promoLocation?.pickupAreaList
                                val dropOffLocations = PromoUtils.promoLocation?.destinationAreaList
                                val titleDialog = param.title
                                handleCloseDialogPromoLocationList(
                                    pickUpLocations = pickUpLocations,
                                    dropOffLocations = dropOffLocations,
                                    titleDialog = titleDialog
                                )
                            })
                    }

                    // The second call for type 3 sets both points in one update.
                    pickUpSelectedLocation != null && destinationPlaceModel != null -> {
                        setPickupAndDropOff(pickUpSelectedLocation, destinationPlaceModel)
                    }
                }
            }
        }
    }

    /**
     * A null argument keeps the current PreOrder point, so one point can change while the other
     * stays.
     */
    private fun setPickupAndDropOff(pickUpPlaceModel: MPLData? = null,
                                    destinationPlaceModel: MPLData? = null) {
        viewModel.updatePickupAndDropOffBySwitch(
            pickup = pickUpPlaceModel ?: PreOrder.get().pickupPlaceModel,
            dropOff = destinationPlaceModel ?: PreOrder.get().dropOffPlaceModel
        )
    }

    /**
     * Called if skip action occurred.
     *
     * @param pickUpLocations Location or area list of pick up.
     * @param dropOffLocations Location or area list of destination.
     * @param titleDialog Title name of the currently open dialog.
     */
    private fun handleCloseDialogPromoLocationList(pickUpLocations: List<PromoLocationDetailResponse>?,
                                                   dropOffLocations: List<PromoLocationDetailResponse>?,
                                                   titleDialog: String) {
        // Reopens the pickup list only for type 3, with destination areas, when the closed dialog
        // was not the pickup list itself, so closing the pickup list ends the chain.
        if (PromoUtils.promoLocationMandatoryType == 3
            && !dropOffLocations.isNullOrEmpty()
            && titleDialog != getString(R.string.promo_location_pickup)
        ) {
            val title = getString(R.string.promo_location_pickup)
            val param = PromoLocationListParam(
                pickUpLocation = pickUpLocations,
                destinationLocation = dropOffLocations,
                title = title
            )
            showPromoLocationListDialog(
                param = param, mode = DialogModeEnum.REPLACE,
                onSelectedLocation = { pickUpPlaceModel, _ ->
                    handlePromoLocationSelected(
                        pickUpPlaceModel = pickUpPlaceModel,
                        destinationPlaceModel = null,
                        placeType = if (isUpdateLocationFromSwitch) null else MPLPlaceType.PICKUP,
                        pickUpSelectedLocation = null
                    )
                })
        }
    }

    // endregion MY - NEW PROMO MECHANISM

    // region MY - BLUEBIRD SUBSCRIPTION
    /** Handle subs native display data.*/
    fun handleSubscriptionAvailableNativeDisplay(nativeDisplay: List<NativeDisplayUnit>) {
        // Only the first unit's campaign is used; a blank id means nothing is reported.
        subscriptionBannerCampaignId = nativeDisplay.firstOrNull()?.campaignId.orEmpty()
        if (subscriptionBannerCampaignId.isNotBlank()) {
            viewModel.trackNativeDisplayViewedEvent(subscriptionBannerCampaignId)
        }
    }

    // endregion MY - BLUEBIRD SUBSCRIPTION

    // region MY - CORPORATE PAYMENT FEATURE
    private fun onServiceNotAvailableForCorporateModal() {
        // The primary button opens the payment list; the secondary does nothing.
        showServiceNotAvailableForCorporateModal(
            onPrimaryClicked = {
                actionToPaymentListFragment(PreOrder.paymentMethod)
            },
            onSecondaryClicked = {
                // do nothing
            })
    }

    // endregion MY - CORPORATE PAYMENT FEATURE

	fun trackBluebirdEstimationArgo() {
		val preOrder = PreOrder.get()

		// Sends the Bluebird estimation event with an empty screen name and the user id, empty
		// when no user.
		trackingEventHelper.trackBluebirdEstimationArgo(TrackerTypeEnum.GOOGLEANALYTICS.value, Params(
				screenName = "",
				event = GoogleAnalyticsEvent(TrackerEventType.GA_BLUEBIRD_ESTIMATION.value,
						TrackerEventType.GA_BLUEBIRD_ESTIMATION.value,
						TrackerEventType.GA_BLUEBIRD_ESTIMATION.value).action,
				userId = UserUtil.getUser()?.userId.orEmpty()))
	}

	fun trackBluebirdVanEstimationArgo() {
		val preOrder = PreOrder.get()

		// Same shape as the Bluebird event, for the van estimation.
		trackingEventHelper.trackBluebirdVanEstimationArgo(TrackerTypeEnum.GOOGLEANALYTICS.value, Params(
				screenName = "",
				event = GoogleAnalyticsEvent(TrackerEventType.GA_BLUEBIRD_VAN_ESTIMATION.value,
						TrackerEventType.GA_BLUEBIRD_VAN_ESTIMATION.value,
						TrackerEventType.GA_BLUEBIRD_VAN_ESTIMATION.value).action,
                userId = UserUtil.getUser()?.userId.orEmpty()))
	}

	fun trackSilverbirdVanEstimationArgo() {
		val preOrder = PreOrder.get()

        // Same shape again, for the Silverbird estimation.
        trackingEventHelper.trackSilverbirdVanEstimationArgo(TrackerTypeEnum.GOOGLEANALYTICS.value, Params(
				screenName = "",
				event = GoogleAnalyticsEvent(TrackerEventType.GA_SILVERBIRD_ESTIMATION.value,
						TrackerEventType.GA_SILVERBIRD_ESTIMATION.value,
						TrackerEventType.GA_SILVERBIRD_ESTIMATION.value).action,
				userId = UserUtil.getUser()?.userId.orEmpty()))
	}

	private fun handlePromoWithScheduleIsNotEligible() {
		// The view model gets the not-eligible flag and the schedule message.
		viewModel.handlingPromoNotEligible(true, R.string.ride_confirmation_schedule_not_eligible)
	}

	private fun handleInvalidPaymentTypeForPromo() {
		// Same call with the payment message.
		viewModel.handlingPromoNotEligible(true, R.string.ride_confirmation_payment_not_eligible)
	}

	fun handleCoachMarkSustainabilityFund() {
		// Anchored to the donate button; the two callbacks mark the user for the fund, one passing
		// true and one the default value.
		showCoachMark(
				view = binding.bottomInformationWidget.binding.buttonDonate,
				fragmentContent = CoachMarkSustainabilityFund.newInstance({
					viewModel.markNavigationUserForSustainabilityFund(true)
				}, {
					viewModel.markNavigationUserForSustainabilityFund()
				}), tag = "sustainability_fund_donation_coachmark")
	}

	internal fun goToAddPayment(item: SupportedPaymentMethod) {
		// Opens the add page that matches the payment type; OVO also gets its large logo URL, and
		// unknown types do nothing.
		when {
			item.type == PaymentMethodEnum.CC.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddCCPaymentFragment())
			}
			item.type == PaymentMethodEnum.ECV.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddEVoucherFragment())
			}
			item.type == PaymentMethodEnum.TRIP_VOUCHER.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddTripVoucherPaymentFragment())
			}
			item.type == PaymentMethodEnum.ISAKU.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentIsakuFragment())
			}
			item.type == PaymentMethodEnum.LINK_AJA.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentLinkajaFragment())
			}
			item.type == PaymentMethodEnum.DANA.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentDanaFragment())
			}
			item.type == PaymentMethodEnum.GOPAY.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentGopayFragment())
			}
			item.type == PaymentMethodEnum.SHOPEE_PAY.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections.actionToAddPaymentShopeepayFragment())
			}
			item.type == PaymentMethodEnum.OVO.type -> {
				findParentNavController()?.navigateSlideHorizontal(
						RideFlowFragmentDirections
								.actionToAddPaymentOvoFragment(item.logoUrl?.large))
			}
		}
	}

	fun getBannerCrossSellNativeDisplay() {
		// The request is tracked before it is sent.
		viewModel.trackCrossSellEvent()
		viewModel.getBannerCrossSellNativeDisplay()
	}

	fun showCrossSell(result: List<NativeDisplayUnit>) {
		// The banner area is visible only for a non-empty list; a tap reports the campaign and
		// language, then passes the page to the ride flow host.
		binding.fleetListWidget.banner2Show(items = result,
				isVisible = result.isNotEmpty()) { directPage, campaignId ->
			viewModel.trackNativeDisplayClickedEvent(unitId = campaignId)
			viewModel.trackCrossSellClickedEvent(localize = LocaleHelper.retrieveAppLanguage(
					context = requireContext(), "in"))

			rideFlowFragment?.handlingDirectCrossSell(directPage = directPage)
		}
	}

	// Requests the info outlet for the pickup point once the ride confirmation page is the active child page
	fun callInfoOutlet(pickup: MPLData, serviceTypeId: Int) {
		// The request is made only while this page is the host's child page; the callback reports
		// the result and redraws the pickup marker with or without the link.
		rideFlowFragment?.runOnChildPage {
			if (it is RideConfirmationFragment) {
				rideFlowFragment?.viewModel?.getInfoOutlet(
						latitude = pickup.takeCoordinate().latitude,
						longitude = pickup.takeCoordinate().longitude,
						serviceTypeId = serviceTypeId,
						language = fragmentLanguage,
						source = InfoOutletEnum.RIDE_CONFIRMATION.type) {
						infoOutletLink,
						error ->

					viewModel.trackInfoOutletDisplayEvent(
							pickup.takeCoordinate().latitude.toString(),
							pickup.takeCoordinate().longitude.toString(),
							infoOutletLink != null,
							error)

					handleInfoOutlet(infoOutletLink)
				}
			}
		}
	}

	/**
	 * Needs a context; without one the marker is left as it is.
	 */
	fun handleInfoOutlet(link: String?) {
		useContext {
			renderInfoOutletMarker(link, it)
		}
	}
}

// The toolbar and floating location card hide while the camera moves and show again once it is
// idle.
internal fun setupGoogleMapCameraIdle(fragment: RideConfirmationFragment) {
    // On idle the right button icon is recomputed from the new camera target.
    fragment.updateCurrentLocationButton()
    fragment.binding.apply {
        toolbarWidget.isVisible = true
        floatingOrderLocation.isVisible = true
    }
}

/**
 * Called on every camera move, hiding the toolbar and location card until the camera is idle.
 */
internal fun setupGoogleMapCameraMove(fragment: RideConfirmationFragment) {
    fragment.binding.apply {
        toolbarWidget.isVisible = false
        floatingOrderLocation.isVisible = false
    }
}
