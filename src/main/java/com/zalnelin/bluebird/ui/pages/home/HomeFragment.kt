/*
 * Drives the home screen: a RecyclerView of widgets filled from HomeViewModel LiveData, with taps
 * routed to navigation, bottom sheets, coach marks and tracking. initPage builds the list and the
 * three flat marketing buttons, then starts the view model's load. initObserver links each stream
 * to a handler that stores data on homeAdapter and redraws only the matching widget row.
 * handleAdapterClickable installs the adapter's tap callbacks; most of them delegate to companion
 * helpers that take the fragment as a parameter. Shared state includes the current
 * NativeDisplayUnit for each flat button, the viewed-event flag and the companion titles, and
 * linearLayoutManager must exist before any coach-mark handler runs.
 */
package com.zalnelin.bluebird.ui.pages.home

import com.zalnelin.bluebird.utils.extension.openShareTrip
import com.zalnelin.bluebird.utils.extension.openChatPage
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.appsflyer.AppsFlyerLib
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.HomeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.MainActivityViewModel
import com.zalnelin.bluebird.utils.observeNonNull
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showConnectionNotAvailableModal
import com.zalnelin.bluebird.utils.extension.showErrorSnackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.belnolin.my.sdk.foundation.feature.order.widget.homeActiveOrders.MFDHomeActiveOrdersWidget
import com.clevertap.android.sdk.isNotNullAndBlank
import com.zalnelin.bluebird.data.order.models.HomeRateOrder
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.promo.models.HomeNativeDisplayWidget
import com.zalnelin.bluebird.data.streethailing.models.JoinedFeatureEligibleResponse
import com.zalnelin.bluebird.utils.FTUEUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.HomeTypeEnum
import com.zalnelin.bluebird.utils.constant.type.HomeWidgetEnum
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.isNotNullOrZero
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.loadImageNoCache
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.setAllEnabled
import com.belnolin.my.foundation.utils.location.LocationUtils
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationDataResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.navigation.MRTHomePageRequestHolder
import com.zalnelin.bluebird.ui.pages.choosecorporatepayment.ChooseCorporatePaymentFragment
import com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.onboardingeasyride.OnboardingEasyRideParam
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.NativeDisplayTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.getLastPosition
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isDeeplink
import com.zalnelin.bluebird.utils.extension.launch
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableForCorporateModal
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.zalnelin.bluebird.data.order.models.HomeLastOrder
import com.zalnelin.bluebird.ui.holders.HomeNewsHolder
import com.zalnelin.bluebird.ui.holders.HomeServiceHolder
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanParam
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoParam
import com.zalnelin.bluebird.utils.BounceEdgeEffectFactory
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.constant.type.HomeMarketingWidgetTypeEnum
import com.zalnelin.bluebird.utils.extension.openBottomNavigation
import com.zalnelin.bluebird.utils.extension.useContext
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.zalnelin.bluebird.data.cloudstorage.models.HomeWidget
import com.zalnelin.bluebird.ui.holders.HomeBannerHolder
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.ui.widgets.CoachMarkWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.EzPointEntryEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.showCoachMark
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.zalnelin.bluebird.data.cloudstorage.models.CovidProtocolResponse
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing.ModalCoachMarkStreetHailingFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkstreethailing.ModalCoachMarkStreetHailingParam
import com.zalnelin.bluebird.utils.extension.showModalWelcomeToCorporate
import com.belnolin.my.sdk.place.common.domain.extension.toLocation
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.showWelcomeModal
import com.zalnelin.bluebird.utils.extension.toAddressData
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.utils.extension.orZero
import androidx.navigation.fragment.findNavController
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailParam
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.EzPointEntry
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.ModalProfileNotCompleteFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersParam
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dismissModal
import com.zalnelin.bluebird.utils.extension.launchRentReorder
import com.zalnelin.bluebird.utils.extension.showModalSchoolBusAvailable
import timber.log.Timber
import android.location.Location
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import android.animation.ObjectAnimator
import android.util.Base64
import com.clevertap.android.pushtemplates.isNotNullAndEmpty
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationFragment
import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.extension.openModalCall
import com.zalnelin.bluebird.utils.extension.showContactDriverTimeExpiredModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget

/**
 * Overrides the BaseFragment hooks (initObserver, initPage, onBackPressed, onReopen,
 * onEventBusSubscribe, onInAppMessageClicked) and uses trackingEventHelper for every track method
 * below; the fragment stays the owner of homeAdapter for its whole lifetime.
 */
class HomeFragment : BaseFragment() {

    /**
     * Values in the companion are static, so they outlive any single HomeFragment instance and
     * keep their last value across screens. The titles can be read from outside but only written
     * from this class. The private helpers take the fragment explicitly, which lets the adapter
     * callbacks in handleAdapterClickable stay one-line delegations.
     */
    companion object {
        /**
         * Empty until a COVID protocol response is observed; handleCovidTitle then stores the
         * English title when the app language is exactly "en" and the id entry's title otherwise,
         * each falling back to empty.
         */
        var covidTitle = ""
            private set
        /**
         * Title of the first cross-sell NativeDisplayUnit. An empty list leaves both this and
         * crossSellTitleCampaignId at their previous values, because
         * handleBannerCrossSellNativeDisplay writes nothing then.
         */
        var crossSellTitle = ""
            private set
        /**
         * Campaign id written together with crossSellTitle, so the two always describe the same
         * unit.
         */
        var crossSellTitleCampaignId = ""
            private set

        // Binds the first native display unit to a flat button widget; the container is hidden
        // when there is no unit or binding fails.
        private fun ConstraintLayout.bindWidgetUnit(
            nativeUnits: List<NativeDisplayUnit>?,
            fragment: HomeFragment,
            container: LottieAnimationView,
            bindData: (NativeDisplayUnit) -> Unit,
            widgetContainer: LinearLayout,
            imgWidget: ImageView,
            context: Context,
        ) {
            // Any throwable raised while binding, including one from bindData or from image or
            // animation loading, hides the whole layout instead of propagating to the caller.
            try {
                // Only the first unit is used. A null or empty list reaches the run block below
                // and hides the layout; a blank campaign id skips the viewed event but still
                // binds.
                nativeUnits?.firstOrNull()?.let { item ->
                    item.campaignId.takeIf { it.isNotNullAndBlank() }
                        ?.let { campaignId ->
                            fragment.viewModel.trackNativeDisplayViewedEvent(
                                campaignId
                            )
                        }
                    // Made visible before bindData runs; if bindData or a later step throws, the
                    // catch block sets it back to GONE.
                    visibility = View.VISIBLE
                    bindData(item)
                    // A null flag counts as false through orFalse. Both branches apply the same
                    // 12dp padding on every side, so only the background handling differs between
                    // them.
                    if (item.flatButtonHomeBackgroundFlag.orFalse()) {
                        // The flag swaps in a white circle drawable as the background.
                        widgetContainer.background = ContextCompat.getDrawable(context,R.drawable.bg_circle_white)
                        widgetContainer.setPadding(context.dp2px(12f),context.dp2px(12f),context.dp2px(12f),context.dp2px(12f))
                    } else {
                        // Without the flag the existing background drawable stays and is tinted
                        // transparent instead of being replaced.
                        widgetContainer.backgroundTintList = ContextCompat.getColorStateList(
                            context,
                            R.color.transparent
                        )
                        widgetContainer.setPadding(
                            context.dp2px(12f),
                            context.dp2px(12f),
                            context.dp2px(12f),
                            context.dp2px(12f)
                        )
                    }
                    // Media precedence is a static image URL, then a Lottie URL, then inline
                    // Lottie JSON. When none of the three is set, the visibility of container and
                    // imgWidget is left as it was from any earlier bind.
                    if (!item.flatButtonHomeImageUrl.isNullOrEmpty()) {
                        container.visibility = View.GONE
                        imgWidget.visibility = View.VISIBLE
                        // The Lottie view is hidden in this branch, so any animation still running
                        // from an earlier bind is stopped.
                        container.cancelAnimation()
                        imgWidget.loadImageNoCache(item.flatButtonHomeImageUrl.orEmpty())
                    } else if (!item.flatButtonHomeLottieUrl.isNullOrEmpty()) {
                        container.visibility = View.VISIBLE
                        imgWidget.visibility = View.GONE
                        container.setAnimationFromUrl(
                            item.flatButtonHomeLottieUrl.orEmpty(),
                            null
                        )
                        // The animation loops until cancelAnimation is called on this view, as the
                        // image branch above does.
                        container.repeatCount = LottieDrawable.INFINITE
                        container.playAnimation()
                    } else if (!item.flatButtonHomeLottieFiles.isNullOrEmpty()) {
                        container.visibility = View.VISIBLE
                        imgWidget.visibility = View.GONE
                        // This string is the Lottie JSON content itself rather than a URL; the
                        // null second argument is Lottie's cache key, so the parsed composition is
                        // not cached under a key.
                        container.setAnimationFromJson(
                            item.flatButtonHomeLottieFiles.orEmpty(),
                            null
                        )
                        container.repeatCount = LottieDrawable.INFINITE
                        container.playAnimation()
                    }
                } ?: run {
                    // No unit to show: the layout is hidden, but the inner views keep their state
                    // and an animation that was started earlier is not cancelled here.
                    visibility = View.GONE
                }
            } catch (e: Throwable) {
                visibility = View.GONE
            }
        }

        // The home list's scroll listener and item decoration: nothing in the page gives them
        // behaviour, so they add none.
        private fun scrollListener(fragment: HomeFragment) = object : RecyclerView.OnScrollListener() {}

        private fun itemDecoration(context: Context) = object : RecyclerView.ItemDecoration() {}

        /**
         * Runs when the view model reports that a rating order was hidden, so the order widgets
         * are reloaded.
         */
        private fun refreshOrdersOnObserve(fragment: HomeFragment) {
            fragment.viewModel.refreshOrders()
        }

        /**
         * Forwards the outstanding-banner visibility from the activity view model to the
         * flat-button margin: true gives a 64dp bottom margin, false 15dp. The value is asserted
         * non-null with !! because the target takes a plain Boolean.
         */
        private fun updateMarginOnObserve(
            fragment: HomeFragment,
            data: Boolean?
        ) {
            fragment.updateButtonFlatContainerMargin(data!!)
        }
        /**
         * Opens the add-payment bottom sheet from the corporate chooser. A method picked there is
         * handled by HomeFragmentOnPaymentMethodSelected, and the sheet is tagged
         * OPEN_ADD_PAYMENT_MODAL.
         */
        private fun addPaymentModalFromList(
            fragment: HomeFragment,
            paymentList: List<PaymentMethod>
        ) {
            fragment.showBottomSheetWidget(
                fragment = AddPaymentFragment.newInstance(null, onItemSelected = HomeFragmentOnPaymentMethodSelected(fragment)),
                false,
                tag = "OPEN_ADD_PAYMENT_MODAL"
            )
        }

        /**
         * Applies a method picked in the personal payment chooser, passing the fragment's language
         * and last known position along with it.
         */
        private fun updatePaymentMethodFromList(fragment: HomeFragment, it: PaymentMethod) {
            fragment.viewModel.updatePaymentMethod(
                paymentMethod = it,
                language = fragment.fragmentLanguage,
                coordinate = fragment.getLastPosition()
            )
        }

        /**
         * Same sheet and tag as addPaymentModalFromList, but used from the personal chooser; a
         * selection is handled by HomeFragmentOnPaymentMethodSelectedAlt1.
         */
        private fun addPaymentModalFromListAlt(
            fragment: HomeFragment,
            paymentList: List<PaymentMethod>
        ) {
            fragment.showBottomSheetWidget(
                fragment = AddPaymentFragment.newInstance(null, onItemSelected = HomeFragmentOnPaymentMethodSelectedAlt1(fragment)),
                false,
                tag = "OPEN_ADD_PAYMENT_MODAL"
            )
        }

        /**
         * Only a credit card method leads anywhere, to the add-card page; every other method type
         * falls into the empty else branch.
         */
        private fun handlePaymentMethodCcAction(fragment: HomeFragment, it: PaymentMethod) {
            when (it.toPaymentMethodEnum()) {
                PaymentMethodEnum.CC -> {
                    fragment.findParentNavController()?.navigateSlideHorizontal(
                        navDirections = MainFragmentDirections.actionToAddCCPaymentFragment()
                    )
                }
                else -> {
                }
            }
        }

        private fun openPaymentDetailFromList(fragment: HomeFragment, it: PaymentMethod) {
            fragment.openDetailPayment(item = it)
        }

        /**
         * Used by the adapter's onTapPaymentAction, which hands over a method directly instead of
         * going through a chooser sheet.
         */
        private fun updatePaymentMethodFromCallback(
            fragment: HomeFragment,
            paymentMethod: PaymentMethod
        ) {
            fragment.viewModel.updatePaymentMethod(
                paymentMethod = paymentMethod,
                language = fragment.fragmentLanguage,
                coordinate = fragment.getLastPosition()
            )
        }

        /**
         * Reorders from a last-order card. Product, order id and the device's last location go to
         * the view model, and HomeFragmentReorderAction receives the outcome together with the
         * tapped order. The recent-order tracking event is sent right after the reorder call
         * returns.
         */
        private fun reorderRecentOrder(
            fragment: HomeFragment,
            adapter: HomeWidgetAdapter,
            homeLastOrder: HomeLastOrder
        ) {
            fragment.viewModel.reorder(
                homeLastOrder.takeProduct(),
                homeLastOrder.takeOrderId(),
                LocationUtils.getLastLocation(adapter.context),
                action = HomeFragmentReorderAction(fragment, homeLastOrder)
            )
            fragment.trackHomeReorderRecentOrderEvent()
        }

        /**
         * Switches the bottom navigation to the orders tab and tracks see-all. The second argument
         * is 0 here and -1 in openOrdersFromExtendTip; both are passed through unchanged.
         */
        private fun openOrdersFromSeeAll(fragment: HomeFragment) {
            fragment.openBottomNavigation(R.id.orderFragment, 0)
            fragment.trackHomeReorderSeeAllEvent()
        }

        private fun openOrdersFromExtendTip(fragment: HomeFragment) {
            fragment.openBottomNavigation(R.id.orderFragment, -1)
            fragment.trackHomeExtendTipDetailEvent()
        }

        /**
         * The card itself chooses which of the two lambdas runs: the order-detail lookup or the
         * city shuttle order detail page.
         */
        private fun onActiveOrderCardNavigation(fragment: HomeFragment, it: MFDActiveOrderCardWidget) {
            it.navigation(
                {
                    onActiveOrderCardDetail(fragment, it)
                },
                {
                    onActiveOrderCardShuttle(fragment, it)
                }
            )
        }

        /**
         * Fetches the order detail first; HomeFragmentOnTapActiveOrder receives the result.
         */
        private fun onActiveOrderCardDetail(fragment: HomeFragment, it: MFDActiveOrderCardData) {
            fragment.viewModel.getOrderDetail(
                orderId = it.orderId,
                productType = it.productType,
                onSuccess = HomeFragmentOnTapActiveOrder(fragment)
            )
        }

        private fun onActiveOrderCardShuttle(fragment: HomeFragment, it: MFDActiveOrderCardData) {
            fragment.findParentNavController()?.navigateSlideHorizontal(
                navDirections = MainFragmentDirections.actionToShuttleOrderDetailFragment(
                    param = CityShuttleOrderDetailParam(orderId = it.orderId)
                )
            )
        }

        /**
         * Phone-tap path: the order detail is fetched and handed to HomeFragmentOpenCallModal.
         */
        private fun onActiveOrderDetailRequested(
            fragment: HomeFragment,
            it: MFDActiveOrderCardData
        ) {
            fragment.viewModel.getOrderDetail(
                orderId = it.orderId,
                productType = it.productType,
                onSuccess = HomeFragmentOpenCallModal(fragment)
            )
        }

        /**
         * Chat-tap path: the fetched detail goes to HomeViewModelGetChatRoom on the view model,
         * and openChatPage runs when chatRoomOrder emits in initObserver.
         */
        private fun onActiveOrderDetailRequestedFromViewModel(
            fragment: HomeFragment,
            it: MFDActiveOrderCardData
        ) {
            fragment.viewModel.getOrderDetail(
                orderId = it.orderId,
                productType = it.productType,
                onSuccess = HomeViewModelGetChatRoom(fragment.viewModel)
            )
        }

        /**
         * Only asks for the URL. The observers of shareTripUrlLiveData and
         * shareTripErrorMessageLiveData in initObserver open the share sheet or show a snackbar.
         */
        private fun shareActiveOrderTrip(fragment: HomeFragment, order: MFDActiveOrderCardData) {
            fragment.viewModel.getShareTripUrl(order = order)
        }

        /**
         * Only the order is forwarded; onTapActiveOrder picks the destination page from the
         * order's state.
         */
        private fun onActiveOrderTapped(fragment: HomeFragment, order: Order, x: Float, y: Float) {
            fragment.onTapActiveOrder(order)
        }

        /**
         * true reloads points and tier; false opens the loyalty flow through onTapPoint with its
         * tracking event.
         */
        private fun onPointsToggled(fragment: HomeFragment, it: Boolean) {
            if (it) {
                fragment.viewModel.getPointAndTier()
            } else {
                fragment.onTapPoint()
            }
        }

        /**
         * true means scanning is available and opens the claim-point scan page; false opens the
         * street hailing info page. Each path sends its own click event first.
         */
        private fun onScanToggled(fragment: HomeFragment, it: Boolean) {
            if (it) {
                fragment.trackingStreetHailingScanAvailableClicked()
                fragment.navigateSlideHorizontal(
                    isParentIsMainController = true,
                    navDirections = MainFragmentDirections.actionToClaimPointScanFragment(ClaimPointScanParam())
                )
            } else {
                fragment.trackingStreetHailingScannedClicked()
                fragment.navigateSlideHorizontal(
                    isParentIsMainController = true,
                    navDirections = MainFragmentDirections.actionToStreetHailingInfoFragment(StreetHailingInfoParam())
                )
            }
        }

        private fun refreshPointAndTier(fragment: HomeFragment) {
            fragment.viewModel.getPointAndTier()
        }

        /**
         * An empty campaign id skips the clicked event. An item with no directTo but a non-blank
         * url is a web promo: three tracking calls run, then handleNavigationNews opens it. With
         * directTo set, a deeplink goes through AppsFlyer and any other value through
         * handleNativeDisplayDirectTo. An item with neither sends only the clicked event.
         */
        private fun onNewsItemClick(fragment: HomeFragment, item: HomeNewsHolder.Item) {
            val campaignId = item.campaignId.takeUnless { it.length <= 0 }
            campaignId?.let {
                fragment.viewModel.trackNativeDisplayClickedEvent(unitId = it)
            }
            if (item.directTo.isNullOrEmpty() && item.url.isNotBlank()) {
                // Marketing promo tracking
                fragment.viewModel.trackingDetailPromoEvent(
                    unitId = item.campaignId,
                    category = NativeDisplayTypeEnum.RECOMMENDATION.value
                )

                fragment.viewModel.trackingRecommendationClickedEvent(campaignId = item.campaignId)

                fragment.viewModel.trackingRecommendationClicked2Event(url = item.url)
                fragment.handleNavigationNews(item = item)
            } else if (!item.directTo.isNullOrEmpty()) {
                if (item.directTo?.isDeeplink() == true) {
                    // directTo is known to be non-null here, so toString yields the string itself.
                    fragment.handleDeeplink(uri = item.directTo.toString())
                } else {
                    fragment.handleNativeDisplayDirectTo(directTo = item.directTo.toString())
                }
            }
        }

        /**
         * Opens the fixed news category page in the marketing web view, titled with the localized
         * widget title, then tracks the recommendation detail.
         */
        private fun onNewsSeeAll(fragment: HomeFragment) {
            fragment.goToNewsWebView(
                title = fragment.getString(R.string.home_news_widget_title),
                url = "https://www.company.example/category/news/"
            )
            fragment.trackHomeRecommendationDetailEvent()
        }

        /**
         * Target of onScrollNews; scrolling the news row triggers nothing.
         */
        private fun onNoOp() {
        }

        private fun onRideConfirmationRequested(fragment: HomeFragment) {
            fragment.viewModel.clearPreOrder()
            fragment.findParentNavController()?.navigateSlideHorizontal(
                navDirections = MainFragmentDirections.actionToRideConfirmationFragment(
                    param = RideConfirmationParam()
                )
            )
        }

        /**
         * A rate-order card without an order id cannot be deleted, so the close tap is dropped.
         */
        private fun onOrderClose(fragment: HomeFragment, order: Order) {
            order.orderId?.let {
                fragment.onTapCLose(orderId = it)
            }
        }

        /**
         * Starts a trip from the last known position to the tapped saved place. The view model
         * reports progress through onLoading and may call openRideConfirmation, which opens the
         * ride flow with the place preset as destination.
         */
        private fun onSavedLocationTapped(fragment: HomeFragment, it: MACFavoritePlace) {
            fragment.viewModel.onTapSavedLocation(
                pickup = fragment.getLastPosition(),
                dropOff = it,
                onLoading = { isLoading ->
                    onSavedLocationLoading(fragment, isLoading)
                },
                openRideConfirmation = {
                    onSavedLocationFallback(fragment, it = it)
                }
            )
        }

        /**
         * While loading, a cancellable loading widget is shown; cancelling it calls the view
         * model's favourite-location cancel through HomeViewModelCancelNavigateFavoriteLocation.
         */
        private fun onSavedLocationLoading(fragment: HomeFragment, it: Boolean) {
            if (it) {
                fragment.showLoadingWidget(
                    isCancellable = true,
                    onCancelled = HomeViewModelCancelNavigateFavoriteLocation(fragment.viewModel)
                )
            } else {
                fragment.hideLoadingWidget()
            }
        }

        /**
         * Opens the ride flow with the saved place's place model as destination.
         */
        private fun onSavedLocationFallback(fragment: HomeFragment, it: MACFavoritePlace) {
            fragment.findParentNavController()?.navigateSlideHorizontal(
                navDirections = MainFragmentDirections.actionToRideFlowFragment(
                    param = RideFlowParam(destinationPlaceModel = it.takePlace())
                )
            )
        }

        private fun openSavedLocationList(fragment: HomeFragment) {
            fragment.actionToSavedLocationList()
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: HomeFragmentBinding

    /**
     * Fragment-scoped view model from Koin. It is public and is also reached by the companion
     * helpers and the Home* callback objects.
     */
    val viewModel by viewModel<HomeViewModel>()
    /**
     * Shared with the hosting activity; only its outstanding-banner visibility is observed here.
     */
    private val activityViewModel by activityViewModels<MainActivityViewModel>()
    /**
     * Set in initPage and null when the host is not a MainActivity. The passport dialog, the
     * custom marketing page and the end_year_campaign target then do nothing.
     */
    private var mainActivity: MainActivity? = null

    /**
     * These three hold the unit currently shown on each flat marketing button. handleWidget's
     * setData writes them, handleEmptyWidget clears them, and click tracking and the goTo methods
     * read them, so a click after clearing works with null.
     */
    private var customMarketingWebviewItem: NativeDisplayUnit? = null
    private var passportEndYearItem: NativeDisplayUnit? = null
    private var gamificationItem: NativeDisplayUnit? = null
    /**
     * True when the first rate-order record has a non-null, non-zero order id. It is recomputed on
     * every rate-order emission, including null ones, which give false.
     */
    private var hasRateOrder = false
    /**
     * Limits native display viewed events: trackLaunchHomePageEvent resets it, and
     * trackViewedNativeDisplayEvent sets it. Banner and news updates therefore report one viewed
     * event between launches or refreshes, not one each.
     */
    private var isNativeDisplayViewedEventSent = false
    /**
     * Lets the welcome-to-corporate dismiss callback tell a dismiss that follows a button tap from
     * a plain one, so the close-app counter is raised once per close.
     */
    private var isModalWelcomeToCorporateButtonClicked = false
    /**
     * Created lazily on first use with an empty item list and the view model's current
     * service-empty flag, selected payment and payment list. initObserver touches it first, so
     * those values are taken at that moment; widget rows arrive later through updateListWidget.
     */
    val homeAdapter by lazy {
        HomeWidgetAdapter(
            mutableListOf(),
            viewModel.isEmptyListService(),
            viewModel.getSelectedPayment(),
            viewModel.getListPayments()
        )
    }

    // Routes the deeplink through AppsFlyer, restricted to this app's package.
    fun handleDeeplink(deeplink: String?, context: Context) {
        val destination = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        destination.setPackage(context.packageName)
        AppsFlyerLib.getInstance().performOnDeepLinking(destination, context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to container; the fragment framework attaches the returned
        // root.
        binding = DataBindingUtil.inflate(inflater, R.layout.home_fragment, container, false)
        // Lets LiveData bound in the layout update while this fragment's view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Links every view-model stream to its handler. Streams observed with the fragment as owner
     * stay registered until the fragment is destroyed, while those bound to viewLifecycleOwner end
     * with the view. observeAction is used for one-shot triggers such as coach marks and modals.
     * The tracking helper is handed to the view model and adapter before any observer is added.
     */
    override fun initObserver() {
        super.initObserver()
        binding.apply {
            viewModel.setTrackingEventHelper(trackingEventHelper)
            homeAdapter.eventHelper = trackingEventHelper

            observeNonNull(viewModel.genericErrorLiveData, viewLifecycleOwner) { message ->
                handleGenericError(message)
            }
            // Stops the pull-to-refresh spinner first. The modal's second action retries through
            // refreshAfterInit().
            observeNonNull(viewModel.networkErrorLiveData, viewLifecycleOwner) {
                binding.swipeRefresh.isRefreshing = false
                val message = getString(R.string.corporate_no_network_message)
                showErrorSnackbar(message)
                // The first action is an empty lambda, so closing the modal that way does not
                // retry.
                showConnectionNotAvailableModal({}, { refreshAfterInit() })
            }
            // Loading shows the shimmer overlay and disables the views beneath it; see
            // handleLoadingShimmer.
            observeNonNull(viewModel.loadingWidgetLiveData, viewLifecycleOwner) { handleLoadingShimmer(it) }
            viewModel.bannerItemsLiveData.observe(this@HomeFragment) { updateBannerWidget(it) }
            viewModel.serviceItemsLiveData.observe(this@HomeFragment) { updateServiceWidget(it) }
            // A null method is skipped here. Clearing the payment is signalled through
            // selectedPaymentMethodNone instead.
            viewModel.paymentMethod.observe(this@HomeFragment) { paymentMethod ->
                paymentMethod?.let {
                    updatePaymentWidget(it)
                }
            }
            viewModel.selectedPaymentMethodNone.observe(this@HomeFragment) {
                updatePaymentWidgetNone()
            }
            // Both replacing and hiding active orders end with the view model's EZPay navigation
            // check.
            viewModel.activeOrderLiveData.observe(this@HomeFragment) { updateHomeActiveOrderWidget(it) }
            viewModel.hideActiveOrderLiveData.observeAction(this@HomeFragment) {
                hideHomeActiveOrderWidget()
            }
            viewModel.rateOrderLiveData.observe(this@HomeFragment) { updateHomeRateOrderWidget(it) }
            observeNonNull(viewModel.lastOrdersLiveData, this@HomeFragment) { updateHomeLastOrderWidget(it) }
            viewModel.savedLocationLiveData.observe(this@HomeFragment) { updateSavedLocation(it) }
            observeNonNull(viewModel.newsItemsLiveData, this@HomeFragment) { updateHomeNewsWidget(it) }
            viewModel.callCentersLiveData.observe(this@HomeFragment) { updateCallCenters(it) }
            viewModel.homeWidgetItemsLiveData.observe(this@HomeFragment) { updateListWidget(it) }
            observeNonNull(viewModel.covidTitleLiveData, this@HomeFragment) { handleCovidTitle(it) }
            viewModel.showWelcomeModal.observeAction(this@HomeFragment) { handleWelcomeModal() }

            observeNonNull(viewModel.chatRoomOrder, this@HomeFragment) {
                openChatPage(it)
            }
            observeNonNull(viewModel.shareTripUrlLiveData, this@HomeFragment) {
                openShareTrip(it)
            }
            observeNonNull(viewModel.shareTripErrorMessageLiveData, this@HomeFragment) {
                showErrorSnackbar(it)
            }
            // The coach marks form a chain. Each coach mark's buttons mark it as seen and call the
            // next check on the view model: EZPay leads to the corporate payment modal check,
            // EZPoint to street hailing or subscription, street hailing to subscription, and the
            // corporate pair to EZPoint.
            viewModel.showEZPayCoachMarkLiveData.observeAction(this@HomeFragment) { handleCoachMarkEZPay() }
            viewModel.showEZPointCoachMarkLiveData.observeAction(this@HomeFragment) { handleCoachMarkEZPoint() }
            viewModel.showCorporateCoachMarkLiveData.observeAction(this@HomeFragment) { handleCoachMarkPersonal() }
            viewModel.showWelcomeCorporateModalLiveData.observeAction(this@HomeFragment) {
                handleShowWelcomeCorporate()
            }
            viewModel.showCorporateHasActiveCoachMarkLiveData.observeAction(this@HomeFragment) {
                handleCoachMarkCorporateHasActivate()
            }
            viewModel.pointAndTierLiveData.observe(this@HomeFragment) { updatePointAndTier(it) }
            viewModel.pointAndTierLoadingLiveData.observe(this@HomeFragment) { updatePointAndTierLoading(it) }
            viewModel.streetHailingLiveData.observe(this@HomeFragment) { handleStreetHailing(it) }
            // A fetched file resource opens the loyalty web view with its URL; onTapPoint is what
            // requests it.
            observeNonNull(viewModel.getFileResourceLiveData, viewLifecycleOwner) { handleMicrositeUrl(it) }
            viewModel.onSuccessHideRatingOrdersLiveData.observeAction(this@HomeFragment) {
                refreshOrdersOnObserve(this@HomeFragment)
            }
            viewModel.showSchoolBusCoachMarkLiveData.observeAction(viewLifecycleOwner) {
                handleCoachMarkSchoolBus()
            }
            viewModel.showSchoolBusOnAvailable.observeAction(viewLifecycleOwner) {
                handleSchoolBusAvailableModal()
            }
            viewModel.showSubscriptionCoachMarkLiveData.observeAction(viewLifecycleOwner) {
                handleSubscription()
            }
            // Callbacks are installed only when this emits true. A false emission leaves any
            // earlier callbacks in place.
            viewModel.adapterClickable.observe(this@HomeFragment) { handleAdapterClickable(it) }
            viewModel.showStreetHailingCoachMarkLiveData.observeAction(viewLifecycleOwner) {
                handleCoachMarkStreetHailing()
            }
            observeNonNull(viewModel.crossSellBannerLiveData, viewLifecycleOwner) {
                handleBannerCrossSellNativeDisplay(it)
            }
            activityViewModel.bannerOutstandingVisibilityLiveData.observe(viewLifecycleOwner) {
                updateMarginOnObserve(this@HomeFragment, it)
            }
            // All three flat marketing buttons go through handleNativeDisplayWidget, which
            // dispatches on the widget subtype.
            viewModel.gamificationWidgetLiveData.observe(viewLifecycleOwner) { handleNativeDisplayWidget(it) }
            viewModel.passportEndYearWidgetLiveData.observe(viewLifecycleOwner) { handleNativeDisplayWidget(it) }
            observeNonNull(viewModel.customMarketingWebviewWidgetLiveData, viewLifecycleOwner) {
                handleNativeDisplayWidget(it)
            }
            // Clears the custom marketing button when the view model signals it.
            viewModel.hideWidgetCustomMarketingWebviewLiveData.observeAction(viewLifecycleOwner) {
                handleEmptyWidgetFromDeeplink()
            }
            observeNonNull(viewModel.marketingMetaLiveData, viewLifecycleOwner) {
                handleMarketingMeta(it)
            }

            // Binds the view model to the layout after every observer has been registered.
            binding.setViewModelBinding(viewModel)
        }
    }

    /**
     * Created in initPage. The coach-mark handlers read its last completely visible position, so
     * they depend on initPage having run first.
     */
    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Users whose takeCapillaryId is blank skip the loyalty and street hailing coach marks and go
     * straight to the subscription check. Everyone else gets a target row and then
     * showCoachmarkEZPoint, provided isSafe(). Exceptions are printed and swallowed, and the Any?
     * result only reflects which branch ran.
     */
    fun handleCoachMarkEZPoint(): Any? =
        try {
            if (UserUtil.getUser()?.takeCapillaryId().isNullOrBlank()) {
                // The flag lives in FTUEUtils rather than in this fragment, so it persists beyond
                // this view.
                FTUEUtils.isLoyaltyAndStreetHailingSkipped = true
                viewModel.getNavigationUserForSubscription()
            } else {
                // Defaults to row 1. When an EZPoint container is visible it becomes the index of
                // the last EZPOINT item; for example, items [banner, service, payment, ezpoint]
                // give 3.
                var position = 1
                if(binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerEzPointOnly")?.visibility == View.VISIBLE ||
                    binding.rvHomeWidgets.findViewWithTag<ConstraintLayout>("clContainerEzPoint")?.visibility == View.VISIBLE ) {
                    homeAdapter.items.forEachIndexed { index, item ->
                        if (item.type == HomeWidgetEnum.EZPOINT.type) {
                            position = index
                        }
                    }
                }

                // With a last fully visible row of 2 and target 3, the list scrolls first.
                // Scrolling does not lay out at once, which is why showCoachmarkEZPoint waits
                // before looking up views.
                if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < position) {
                    binding.rvHomeWidgets.scrollToPosition(position)
                    if (isSafe())
                        showCoachmarkEZPoint(position)
                    else
                        Unit
                    } else {
                    if (isSafe())
                        showCoachmarkEZPoint(position)
                    else
                        Unit
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
            Unit
        }

    /**
     * Same positioning as handleCoachMarkEZPoint, but keyed on the street-hailing-with-EZPoint
     * scroller and with no capillary-id check. Exceptions are swallowed without logging.
     */
    fun handleCoachMarkStreetHailing(): Any? =
        try {
            var position = 1
            if(binding.rvHomeWidgets.findViewWithTag<HorizontalScrollView>(
                    "clContainerStreetHailingWithEZPoint")?.visibility == View.VISIBLE ) {
                homeAdapter.items.forEachIndexed { index, item ->
                    if (item.type == HomeWidgetEnum.EZPOINT.type) {
                        position = index
                    }
                }
            }

            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() < position) {
                binding.rvHomeWidgets.scrollToPosition(position)
                if (isSafe()) {
                    showCoachmarkStreetHailing(position)
                } else {
                    Unit
                }
            } else {
                if (isSafe())
                showCoachmarkStreetHailing(position)
                else
                Unit
            }
        } catch (e: Exception) {
            // Do nothing
            Unit
        }

    /**
     * The overlay visibility and the shimmer state switch together. setAllEnabled(false) is
     * applied while loading and reversed when loading ends.
     */
    fun handleLoadingShimmer(isLoading: Boolean) {
        binding.loadingContainer.visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isLoading) {
            binding.shimmerContainer.showShimmer(true)
            binding.shimmerContainer.setAllEnabled(false)
        } else {
            binding.shimmerContainer.stopShimmer()
            binding.shimmerContainer.hideShimmer()
            binding.shimmerContainer.setAllEnabled(true)
        }
    }

    /**
     * Resets one flat marketing button. Its stored unit is cleared, so later clicks and tracking
     * see null; its views are hidden and its Lottie animation is cancelled. It runs when a widget
     * arrives empty and from the dismiss callbacks of the gamification, passport and custom
     * marketing pages.
     */
    fun handleEmptyWidget(widget: HomeNativeDisplayWidget) {
        when (widget) {
            is HomeNativeDisplayWidget.Gamification -> {
                gamificationItem = null
                binding.lottieGamification.visibility = View.GONE
                binding.imgGamification.visibility = View.GONE
                binding.llGamification.visibility = View.GONE
                binding.lottieGamification.cancelAnimation()
            }
            is HomeNativeDisplayWidget.PassportEndYear -> {
                passportEndYearItem = null
                binding.lottiePassportEndYear.visibility = View.GONE
                binding.imgPassportEndYear.visibility = View.GONE
                binding.llPassportEndYear.visibility = View.GONE
                binding.lottiePassportEndYear.cancelAnimation()
            }
            is HomeNativeDisplayWidget.CustomMarketingWebview -> {
                customMarketingWebviewItem = null
                binding.lottieMarketingCustomWebview.visibility = View.GONE
                binding.imgMarketingCustomWebview.visibility = View.GONE
                binding.llMarketingCustomWebview.visibility = View.GONE
                binding.lottieMarketingCustomWebview.cancelAnimation()
            }
        }
    }

    /**
     * The saved-location section is marked loading first. A null list leaves it loading and
     * redraws nothing. A non-null list, even an empty one, is stored, ends the loading and redraws
     * the FAVORITE_LOCATION row if the list has one.
     */
    fun updateSavedLocation(items: List<MACFavoritePlace>?) {
        homeAdapter.savedLocationLoading = true
        items?.let {
            homeAdapter.savedLocations = it
            homeAdapter.savedLocationLoading = false

            val data = homeAdapter.items.firstOrNull() { item ->
                item.type == HomeTypeEnum.FAVORITE_LOCATION.type
            }
            if (data != null) {
                homeAdapter.notifyItemChanged(data)
            }
        }
    }

    /**
     * Sets the EZPoint widget's three-state isScanCode and redraws the EZPoint row in every case.
     * It is null with no response or a blank takeCapillaryId. With a response and the feature
     * enabled it is isScanEligible, and a null isScanEligible counts as true. A disabled feature
     * gives null. When homeAdapter.ezPoint is null nothing is set or tracked, but the row is still
     * redrawn.
     */
    fun handleStreetHailing(data: JoinedFeatureEligibleResponse?) {
        (data?.let { response ->
            homeAdapter.ezPoint?.apply {
                this.isScanCode = if (UserUtil.getUser()?.takeCapillaryId().isNullOrBlank()) {
                    null
                } else {
                    if (response.isScanEligible.not()) {
                        trackingStreetHailingScannedView()
                    } else {
                        trackingStreetHailingScanAvailableView()
                    }
                    // Example: feature enabled and isScanEligible false gives false, after the
                    // scanned-view event was sent above; feature disabled gives null.
                    response.isFeatureEnable.takeIf { it }?.run { response.isScanEligible.orTrue() }
                }
            }
        } ?: run {
            homeAdapter.ezPoint?.apply {
                trackingStreetHailingScanAvailableView()
                isScanCode = null
            }
        }).also {
            val widget = homeAdapter.items.firstOrNull() { item ->
                item.type == HomeTypeEnum.EZPOINT.type
            }
            if (widget != null) {
                homeAdapter.notifyItemChanged(widget)
            }
        }
    }

    /**
     * Clears activeOrders and redraws the ACTIVE_ORDER row, then runs the view model's
     * getNavigationUserForEZPay, as updateHomeActiveOrderWidget does.
     */
    fun hideHomeActiveOrderWidget() {
        homeAdapter.activeOrders = null
        val widget = homeAdapter.items.firstOrNull() { item ->
            item.type == HomeTypeEnum.ACTIVE_ORDER.type
        }
        if (widget != null) {
            homeAdapter.notifyItemChanged(widget)
        }
        viewModel.getNavigationUserForEZPay()
    }

    fun updateHomeActiveOrderWidget(homeActiveOrder: MFDHomeActiveOrdersWidget?) {
        homeAdapter.activeOrders = homeActiveOrder
        val widget = homeAdapter.items.firstOrNull() { item ->
            item.type == HomeTypeEnum.ACTIVE_ORDER.type
        }
        if (widget != null) {
            homeAdapter.notifyItemChanged(widget)
        }
        viewModel.getNavigationUserForEZPay()
    }

    /**
     * Data is stored even when the widget list has no LAST_ORDER row yet, so the row shows it once
     * it appears; only the notify is skipped.
     */
    fun updateHomeLastOrderWidget(orders: List<HomeLastOrder>) {
        homeAdapter.lastOrders = orders
        val widget = homeAdapter.items.firstOrNull() { item ->
            item.type == HomeTypeEnum.LAST_ORDER.type
        }
        if (widget != null) {
            homeAdapter.notifyItemChanged(widget)
        }
    }

    fun updateHomeRateOrderWidget(homeRateOrder: HomeRateOrder?) {
        homeAdapter.rateOrder = homeRateOrder
        val widget = homeAdapter.items.firstOrNull() { item ->
            item.type == HomeTypeEnum.RATE_ORDER.type
        }
        if (widget != null) {
            homeAdapter.notifyItemChanged(widget)
        }
        // Examples: records [{orderId=42}] give true, [{orderId=0}] false, and null or empty
        // records false.
        hasRateOrder = homeRateOrder?.records?.firstOrNull()?.orderId.isNotNullOrZero()
    }



    /**
     * While the LiveData has no value, getListPayments() supplies the list, both for the adapter
     * field and for the change payload.
     */
    fun updatePaymentWidget(selectedPaymentMethod: PaymentMethod?) {
        with(homeAdapter) {
            // Falls back to viewModel.getListPayments() while the LiveData has no value yet, so the
            // widget still gets a list.
            paymentMethods = viewModel.paymentMethods.value ?: viewModel.getListPayments()
            paymentMethod = selectedPaymentMethod

            items.find {
                it.type == HomeTypeEnum.PAYMENT.type
            }?.let {
                // The payment list is passed as the notifyItemChanged payload, so the row can
                // rebind without a full redraw. Without a PAYMENT row, nothing is notified.
                items.indexOf(it).also { position ->
                    homeAdapter.notifyItemChanged(position, viewModel.paymentMethods.value ?: viewModel.getListPayments())
                }
            }
        }
    }

    /**
     * Null data clears the EZPoint widget. Otherwise the new data is converted with
     * toHomePointData and replaces the old widget data.
     */
    fun updatePointAndTier(data: GetPointAndTierInformationDataResponse?) {
        if(data != null) {
            homeAdapter.ezPoint?.let {
                // Copies the scan state computed by handleStreetHailing onto the fresh data before
                // conversion, so a points reload keeps it.
                data.isStreetHailingEligible = it.isScanCode
            }

            homeAdapter.ezPoint = data.toHomePointData()
        }
        else {
            homeAdapter.ezPoint = null
        }

        homeAdapter.items.find {
            it.type == HomeTypeEnum.EZPOINT.type
        }?.let {
            homeAdapter.notifyItemChanged(it)
        }
    }

    /**
     * A null loading value is ignored and the previous flag stays.
     */
    fun updatePointAndTierLoading(isLoading: Boolean?) {
        isLoading?.let {
            homeAdapter.ezPointLoading = it

            homeAdapter.items.find {
                it.type == HomeTypeEnum.EZPOINT.type
            }?.let {
                homeAdapter.notifyItemChanged(it)
            }
        }
    }

    /**
     * checkTtl decides whether its block runs. When it does, location is re-initialised and
     * myLocationLiveData observed; handleMyLocation removes that observer on the first emission,
     * so each such resume handles one location.
     */
    override fun onResume() {
        super.onResume()

        viewModel.checkTtl {
            viewModel.initLocation()

            viewModel.myLocationLiveData?.observeNonNull(viewLifecycleOwner) { handleMyLocation(it) }
        }
    }

    /**
     * Auto-scroll stops when the fragment is destroyed rather than its view, matching homeAdapter,
     * which lives as long as the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        homeAdapter.stopAutoScroll()
    }

    /**
     * Installs all adapter tap callbacks at once. They capture this fragment and its view model,
     * and they are replaced only by another true emission.
     */
    fun handleAdapterClickable(isClickable: Boolean?) {
        if(isClickable == true) {

            with(homeAdapter) {
                // An empty campaign id skips click tracking. With directTo set, deeplinks go
                // through AppsFlyer and other values through handleNativeDisplayDirectTo; a banner
                // with neither directTo nor a URL does nothing more.
                onTapBanner = { item, _ ->
                    item.campaignId.takeIf { it.isNotEmpty() }?.let { viewModel.trackNativeDisplayClickedEvent(it) }

                    // Banners without a direct target open their URL
                    if(item.directTo.isNullOrEmpty() && item.url.isNotBlank()) {
                        viewModel.trackingDetailPromoEvent(item.campaignId, NativeDisplayTypeEnum.TOP_BANNER.value)
                        viewModel.trackingTopBannerClickedEvent(url = item.url)
                        handleNavigationBanner(item)
                    } else {
                        item.directTo?.takeIf { it.isNotEmpty() }?.let {
                            when {
                                it.isDeeplink() -> handleDeeplink(it)
                                else -> handleNativeDisplayDirectTo(it)
                            }
                        }
                    }

                }

                // The pre-order is cleared first. When StateUtil says the EasyRide onboarding
                // should show, it opens with onResult continuing to the EasyRide page; otherwise
                // the page opens directly. The EZPay event is tracked right away in both cases.
                onTapEasyRide = {
                    viewModel.clearPreOrder()

                    if (StateUtil.isEasyRideOnBoardingShow()) {
                        navigateSlideHorizontal(
                            true,
                            MainFragmentDirections.actionToOnBoardingEasyRideFragment(
                                OnboardingEasyRideParam().apply {
                                    onResult = {
                                        actionToEasyRideFragment()
                                    }
                                }
                            )
                        )
                    } else {
                        actionToEasyRideFragment()
                    }
                    trackHomeEZPayEvent()
                }

                // A disabled service shows the not-available-for-corporate modal, whose primary
                // button opens the personal payment chooser. Picking a method updates the payment;
                // for a target equal to the rent-home route it first clears the pre-order and
                // launches the service, so the launch comes before the payment update. An enabled
                // service tracks an event by category, clears the pre-order and launches.
                onTapService = { item ->
                    if(!item.enable) {
                        showServiceNotAvailableForCorporateModal(
                            onPrimaryClicked = {
                                showBottomSheetWidget(
                                    ChoosePaymentFragment.newInstance(
                                        viewModel.paymentMethods.value,
                                        method = PaymentUtil.selected,
                                        isCorporateMode = false,
                                        onItemSelected = { method ->
                                            if (item.target == "route:app/renthome") {
                                                viewModel.clearPreOrder()

                                                launch(item)
                                            }

                                            viewModel.updatePaymentMethod(
                                                method,
                                                fragmentLanguage,
                                                getLastPosition()
                                            )
                                        },
                                        onAddPayment = { list ->
                                            findParentNavController()?.navigateSlideHorizontal(
                                                MainFragmentDirections.actionToAddPaymentFragment()
                                            )
                                        },
                                        onAddPaymentCC = { paymentMethod ->
                                            val id = paymentMethod.toPaymentMethodEnum()

                                            when (id) {
                                                PaymentMethodEnum.CC -> {
                                                    findParentNavController()?.navigateSlideHorizontal(
                                                        MainFragmentDirections.actionToAddCCPaymentFragment()
                                                    )
                                                }
                                                else -> Unit
                                            }
                                        },
                                        navigateToOutstandingPayment = HomeFragmentNavigateToOutstandingPaymentAlt2(this@HomeFragment),
                                    ),
                                    tag = "OPEN_PAYMENT_MODAL"
                                )
                            },
                            onSecondaryClicked = { },
                        )
                    } else {
                        // item.id is converted with toInt. Ids that match no branch launch without
                        // a tracking event, and the two shuttle ids share one event.
                        when (item.id.toInt()) {
                            CategoryEnum.RIDE.id -> {
                                trackHomeRideEvent()
                            }
                            CategoryEnum.RENT.id -> {
                                trackHomeRentEvent()
                            }
                            CategoryEnum.DELIVERY.id -> {
                                trackHomeDeliveryEvent()
                            }
                            CategoryEnum.SHUTTLE.id, CategoryEnum.SHUTTLE_APP.id -> {
                                trackHomeShuttleEvent()
                            }
                            CategoryEnum.SCHOOLBUSTRACKER.id -> {
                                trackSchoolBusClicked()
                            }
                            CategoryEnum.RENT_REVAMP.id -> {
                                trackHomeRentRevampEvent()

                                // When a promo code was copied and is non-empty, a request
                                // carrying the last location and a promo parameter is stored in
                                // MRTHomePageRequestHolder before launch(item) runs below.
                                PromoUtils.run {
                                    if (getPromoCopied() && promoCode.isNotEmpty()) {
                                        MRTHomePageRequestHolder.setRequest(MRTHomePageRequest(
                                            MRTCoordinate(
                                                data = LocationUtils.getLastLocation(
                                                    this@HomeFragment.homeAdapter.context
                                                )
                                            ),
                                            promotionParameter = listOf(
                                                MRTOrderConfirmationPromotionParameter(
                                                    type = "promo",
                                                    key = promoCode
                                                )
                                            )
                                        ))
                                    }
                                }
                            }
                        }
                        viewModel.clearPreOrder()

                        launch(item)
                    }
                }

                // In corporate mode the payment-method event is tracked and the corporate methods
                // are counted. More than one opens the corporate chooser, exactly one opens its
                // detail modal, and none does nothing else. For example, [corpA, personal, corpB]
                // gives 2 and opens the chooser, while [corpA] opens corpA's detail. Outside
                // corporate mode the personal chooser opens.
                onTapPayment = { isCorporatePaymentEnable, paymentMethods ->
                    if(isCorporatePaymentEnable) {
                        trackHomePaymentMethodEvent()

                        val corporatePaymentMethods = viewModel.paymentMethods.value?.filter {
                            it.isCorporatePayment()
                        }?.toMutableList() ?: mutableListOf()

                        // The count comes from viewModel.paymentMethods; a null value counts as an
                        // empty list.
                        if (corporatePaymentMethods.size > 1) {
                            showBottomSheetWidget(
                                ChooseCorporatePaymentFragment.newInstance(
                                    viewModel.paymentMethods.value,
                                    selectedPaymentMethod = PaymentUtil.selected,
                                    isCorporateMode = true,
                                    onItemSelected = { method ->
                                        viewModel.updatePaymentMethod(
                                            method,
                                            fragmentLanguage,
                                            getLastPosition()
                                        )
                                    },
                                    onAddPayment = { addPaymentModalFromList(this@HomeFragment, it) },
                                    navigateToOutstandingPaymentPage = HomeFragmentNavigateToOutstandingPayment(this@HomeFragment),
                                ),
                                tag = "OPEN_CORPORATE_PAYMENT_MODAL",
                                mode = DialogModeEnum.REPLACE,
                            )
                        } else {
                            if(corporatePaymentMethods.isNotEmpty()) {
                                openDetailCorporatePayment(corporatePaymentMethods.first())
                            }
                        }
                    } else {
                        trackHomePaymentMethodEvent()

                        showBottomSheetWidget(
                            ChoosePaymentFragment.newInstance(
                                viewModel.paymentMethods.value,
                                method = PaymentUtil.selected,
                                isCorporateMode = false,
                                onItemSelected = { updatePaymentMethodFromList(this@HomeFragment, it) },
                                onAddPayment = { addPaymentModalFromListAlt(this@HomeFragment, it) },
                                onAddPaymentCC = { handlePaymentMethodCcAction(this@HomeFragment, it) },
                                onDetailPayment = { openPaymentDetailFromList(this@HomeFragment, it) },
                                navigateToOutstandingPayment = HomeFragmentNavigateToOutstandingPaymentAlt1(this@HomeFragment),
                            ),
                            tag = "OPEN_PAYMENT_MODAL"
                        )
                    }
                }

                onTapPaymentAction = { updatePaymentMethodFromCallback(this@HomeFragment, it) }

                onTapLastOrder = { lastOrder -> reorderRecentOrder(this@HomeFragment, this, lastOrder) }

                onTapLastOrderMore = { openOrdersFromSeeAll(this@HomeFragment) }
                onTapActiveOrderMore = { openOrdersFromExtendTip(this@HomeFragment) }

                onTapActiveOrder = { onActiveOrderCardNavigation(this@HomeFragment, it) }
                // Phone, chat and live-tracking callbacks receive an untyped value; anything that
                // is not an MFDActiveOrderCardData is ignored.
                onTapActiveOrderPhone = { (it as? MFDActiveOrderCardData)?.let { data -> onActiveOrderDetailRequested(this@HomeFragment, data) } }
                onTapActiveOrderChat = { (it as? MFDActiveOrderCardData)?.let { data -> onActiveOrderDetailRequestedFromViewModel(this@HomeFragment, data) } }
                onTapActiveOrderLiveTracking = { (it as? MFDActiveOrderCardData)?.let { data -> shareActiveOrderTrip(this@HomeFragment, data) } }
                onTapActiveOrderRating = { order, ratingA, ratingB -> onActiveOrderTapped(this@HomeFragment, order, ratingA, ratingB) }

                onTapPoint = { onPointsToggled(this@HomeFragment, it) }
                onTapStreetHailing = { onScanToggled(this@HomeFragment, it) }
                onTapEZPointReload = { refreshPointAndTier(this@HomeFragment) }

                onTapNews = { onNewsItemClick(this@HomeFragment, it) }
                onTapNewsMore = { onNewsSeeAll(this@HomeFragment) }
                onScrollNews = { onNoOp() }

                onTapQuickOrder = { onRideConfirmationRequested(this@HomeFragment) }
                onTapRateOrder = HomeFragmentOnTapActiveOrderAlt1(this@HomeFragment)
                onTapCloseRateOrder = { onOrderClose(this@HomeFragment, it) }

                onTapSavedLocation = { onSavedLocationTapped(this@HomeFragment, it) }
                onTapNewLocation = { openSavedLocationList(this@HomeFragment) }
            }
        }
    }



    /**
     * The lambda's it is the context from useContext and feeds the item decoration. The
     * RecyclerView, adapter and linearLayoutManager are set before viewModel.initPage and
     * refreshPage start emitting, so list handlers and coach marks find them in place.
     */
    override fun initPage() {
        useContext {
            super.initPage()

            // A host that is not a MainActivity leaves mainActivity null instead of crashing on
            // the cast.
            mainActivity = try {
                activity as MainActivity
            } catch (e: Exception) {
                null
            }

            this@HomeFragment.trackMainHomeScreenEvent()
            viewModel.trackingGetBannerCrossSellEvent()
            trackingTriggerNativeDisplay()

            binding.apply {
                swipeRefresh.setOnRefreshListener {
                    refreshAfterInit()
                }
                // Tells RecyclerView that item changes do not change its own size, so
                // notifyItemChanged calls skip relayout of the list view itself.
                rvHomeWidgets.setHasFixedSize(true)
                rvHomeWidgets.edgeEffectFactory = BounceEdgeEffectFactory()
                rvHomeWidgets.addOnScrollListener(scrollListener(this@HomeFragment))
                rvHomeWidgets.adapter = homeAdapter
                linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rvHomeWidgets.layoutManager = linearLayoutManager
                rvHomeWidgets.addItemDecoration(itemDecoration(context = it))

                // Named lottieView and chevronView arguments select the public
                // setupMarketingWidget. Until handleWidget replaces the listeners, a background
                // tap tracks and runs the lambda, and a chevron tap tracks and hides the chevron.
                setupMarketingWidget(
                    type = HomeMarketingWidgetTypeEnum.GAMIFICATION,
                    lottieView = lottieGamification,
                    backgroundView = llGamificationBackground,
                    chevronView = imgSlidingGamification
                ) {
                    openGamification()
                }

                setupMarketingWidget(
                    type = HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR,
                    lottieView = lottiePassportEndYear,
                    backgroundView = llPassportEndYearBackground,
                    chevronView = imgSlidingPassportEndYear
                ) {
                    openPassportEndYear()
                }

                setupMarketingWidget(
                    type = HomeMarketingWidgetTypeEnum.CUSTOM_MARKETING_WEBVIEW,
                    lottieView = lottieMarketingCustomWebview,
                    backgroundView = llMarketingCustomWebviewBackground,
                    chevronView = imgSlidingMarketingCustomWebview
                ) {
                    loadMarketingOrDefault()
                }
            }

            // Launch tracking resets isNativeDisplayViewedEventSent before the view model starts
            // loading, so the first banner or news update can still report a viewed event.
            this@HomeFragment.trackLaunchHomePageEvent()
            this@HomeFragment.trackLaunchCityProperties()
            viewModel.initPage()
            viewModel.refreshPage()

            viewModel.markEZPointBadgeClicked()
            viewModel.markMySubscriptionBadgeClicked()
            viewModel.markReferralBadgeClicked()
            viewModel.markSettingBadgeClicked()
        }
    }

    /**
     * Used by the outstanding-payment link in openDetailCorporatePayment's modal.
     */
    fun navigateToOutstandingPayment() {
        findParentNavController()?.navigateSlideHorizontal(
            navDirections = MainFragmentDirections.actionToRechargeOutstandingPaymentFragment(
                param = RechargeOutstandingPaymentParam(null, false)
            )
        )
    }

    /**
     * Event bus data goes to the base handler first, then to the view model.
     */
    override fun onEventBusSubscribe(event: EventBusData?) {
        super.onEventBusSubscribe(event)
        viewModel.onEventBusSubscribe(event)
    }

    /**
     * The first banner's campaign id is reported as viewed only if no viewed event was sent since
     * the last launch tracking. If banners arrive before news they send it and news does not. An
     * empty list, or a widget list without a BANNER row, sends nothing.
     */
    fun updateBannerWidget(banners: List<HomeBannerHolder.Item>) {
        homeAdapter.banner = banners
        homeAdapter.items
            .filter { it.type == HomeTypeEnum.BANNER.type }.firstOrNull()?.let {
                val isNotEmptyBanner = banners.isNotEmpty()

                if (isNotEmptyBanner && !isNativeDisplayViewedEventSent) {
                    trackViewedNativeDisplayEvent(banners[0].campaignId)
                }
                homeAdapter.notifyItemChanged(it)
            }
    }

    /**
     * Shares the viewed-event flag with updateBannerWidget, so whichever of news and banners
     * updates first after a launch is the one tracked.
     */
    fun updateHomeNewsWidget(news: List<HomeNewsHolder.Item>) {
        homeAdapter.news = news
        homeAdapter.items
            .filter { it.type == HomeTypeEnum.NEWS.type }.firstOrNull()?.let {
                val isNotEmptyBanner = news.isNotEmpty()

                if (isNotEmptyBanner && !isNativeDisplayViewedEventSent) {
                    trackViewedNativeDisplayEvent(news[0].campaignId)
                }
                homeAdapter.notifyItemChanged(it)
            }
    }

    fun updateServiceWidget(services: List<HomeServiceHolder.Item>) {
        homeAdapter.services = services
        homeAdapter.items.filter { it.type == HomeTypeEnum.SERVICE.type }.firstOrNull()?.let {
            homeAdapter.notifyItemChanged(it)
        }
    }

    /**
     * Pull-to-refresh and network-retry path. It resets the viewed flag through
     * trackLaunchHomePageEvent, re-triggers native display tracking and reloads, but does not
     * repeat viewModel.initPage or the badge marks.
     */
    private fun refreshAfterInit() {
        trackLaunchHomePageEvent()
        trackingTriggerNativeDisplay()
        viewModel.refreshPage()
    }

    private fun openGamification() {
        goToGamification()
    }

    private fun openPassportEndYear() {
        goToPassportEndYear()
    }

    // Loads the marketing meta of the current item, or opens the default marketing page.
    private fun loadMarketingOrDefault() {
        val meta = customMarketingWebviewItem?.getInitialData?.takeIf { it.isNotNullAndBlank() } ?: return goToCustomMarketing()

        // handleMarketingMeta observes marketingMetaLiveData and opens goToCustomMarketing with
        // the response content.
        viewModel.getMarketingMeta(meta)
    }

    fun actionToEasyRideFragment() {
        val directions = MainFragmentDirections.actionToEasyRideFragment()
        navigateSlideHorizontal(true, directions)
    }

    /**
     * Tracks an EZPoint click with ACCOUNT as entry point, then opens the loyalty web view with
     * language and first-time-user query parameters appended after a question mark.
     */
    fun goToLoyaltyWebView(url: String) = useContext { context ->
        val entryPoint = EzPointEntryEnum.ACCOUNT

        trackingEventHelper.trackEzPointClicked(TrackerTypeEnum.CLEVERTAP, entryPoint)

        val defaultRawLang = "in"
        val rawLanguagePrefs = LocaleHelper.retrieveAppLanguage(context, defaultRawLang)
        // Example: a stored "in" becomes language=id, "en" stays language=en, and other codes pass
        // through unchanged.
        val language = if (rawLanguagePrefs == defaultRawLang) "id" else rawLanguagePrefs

        val params = WebViewLoyaltyParam(
            true,
            "$url?language=$language&firsttimeuser=${StateUtil.getEZPointHomeState()}",
            null,
            true,
            false,
            "GET",
            false,
            null
        )
        val directions = MainFragmentDirections.actionToWebViewLoyaltyFragment(params)

        navigateSlideHorizontal(isParentIsMainController = true, navDirections = directions)
    }

    /**
     * promoCode and serviceType default to null for plain news pages such as the news see-all
     * link.
     */
    fun goToNewsWebView(
        title: String,
        url: String,
        promoCode: String? = null,
        serviceType: String? = null,
    ) {
        val webParams =
            WebViewMarketingParam(
                title = title,
                url = url,
                fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                dismissButtonRes = R.drawable.ic_action_back,
                promoCode = promoCode,
                serviceType = serviceType,
            )
        val directions = MainFragmentDirections.actionToWebViewMarketingFragment(webParams)

        navigateSlideHorizontal(isParentIsMainController = true, navDirections = directions)
    }

    /**
     * Back on the home screen finishes the whole activity instead of popping a back stack.
     */
    override fun onBackPressed() {
        val activity = requireActivity()

        activity.finish()
    }

    // View Event
    fun updateListWidget(listWidget: List<HomeWidget>?) {
        binding.swipeRefresh.isRefreshing = false
        if (listWidget != null) {
            homeAdapter.updateIfChanged(listWidget.toMutableList())
        }

        if (listWidget?.isNotEmpty().orFalse()) {
            binding.clDashboardHome.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.clDashboardHome.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                },
            )
        }

        viewModel.refreshHomeContent(
            language = getLanguage(),
            coordinate = getLastPosition()
        )
    }

    /**
     * Runs only when a view tagged clContainer exists in the list. The primary and back buttons
     * both mark the EZPay coach mark and then check the corporate payment modal with the current
     * payment list. Without the view it returns null and marks nothing; exceptions give Unit.
     */
    fun handleCoachMarkEZPay(): Unit? = try {
        binding.rvHomeWidgets.findViewWithTag<CardView>("clContainer")?.let {
            val rawSubTitle = getString(R.string.coach_mark_easy_ride_title)
            val rawButtonTitle = getString(R.string.coach_mark_easy_ride_title_button)
            val fragment = ModalCoachMarkCorporateFragment.newInstance(
                param = ModalCoachMarkCorporateParam(
                    description = rawSubTitle,
                    primaryButton = rawButtonTitle
                ).apply {
                    onButtonClicked = {
                        viewModel.markNavigationUserForEZPay()
                        viewModel.checkCorporatePaymentModalVisibility(list = viewModel.getListPayments())
                    }

                    onButtonBackClicked = {
                        viewModel.markNavigationUserForEZPay()
                        viewModel.checkCorporatePaymentModalVisibility(list = viewModel.getListPayments())
                    }
                }
            )

            showCoachMark(
                view = it,
                fragmentContent = fragment,
                tag = "COACH_MARK_EZPay",
            )
            Unit
        }
    } catch (e: Exception) {
        Unit
    }

    /**
     * Waits 900 ms on lifecycleScope so a preceding scrollToPosition can lay out, then checks
     * isSafe again. The combined EZPoint container is preferred over the card-only one. Next
     * records acceptance and opens the loyalty flow. Skip records refusal and moves on to the
     * street hailing check from the combined layout, or to the subscription check from the
     * card-only one. The try surrounds only the launch, not the delayed body.
     */
    fun showCoachmarkEZPoint(position: Int): Any = try {
        lifecycleScope.launch {
            delay(900)
            val cardContainerOnly =
                binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerEzPointOnly")

            val clContainer =
                binding.rvHomeWidgets.findViewWithTag<ConstraintLayout>("clContainerEzPoint")

            if (clContainer?.isVisible.orFalse()) {
                // Checked again after the delay because the fragment's state can change during the
                // wait.
                if (isSafe()) {
                    val fragment = ModalCoachMarkEZPointFragment.newInstance(
                        param = ModalCoachMarkEZPointParam(
                            description = getString(R.string.coach_mark_ezpoint_title),
                            primaryButton = getString(R.string.coach_mark_ezpoint_title_button_next),
                            secondaryButton = getString(R.string.coach_mark_ezpoint_title_button_skip),
                            image = R.drawable.ic_coachmark_ezpoint_slider_one,
                        ).apply {
                            onButtonClicked = {
                                viewModel.markNavigationUserForEZPoint()
                                viewModel.updateStateEZPointCoachMark(true)
                                onTapPoint()
                            }

                            onButtonBackClicked = {
                                viewModel.markNavigationUserForEZPoint()
                                viewModel.updateStateEZPointCoachMark(false)
                                viewModel.getNavigationUserForStreetHailing()
                            }
                        },
                    )
                    showCoachMark(
                        view = clContainer!!,
                        fragmentContent = fragment,
                        tag = "COACH_MARK_EZPoint_HOME",
                        arrowPosition = CoachMarkWidget.ARROW_POSITION_END,
                    )
                }
            } else if (cardContainerOnly?.isVisible.orFalse()) {
                if (isSafe()) {
                    val fragment = ModalCoachMarkEZPointFragment.newInstance(
                        param = ModalCoachMarkEZPointParam(
                            description = getString(R.string.coach_mark_ezpoint_title),
                            primaryButton = getString(R.string.coach_mark_ezpoint_title_button_next),
                            secondaryButton = getString(R.string.coach_mark_ezpoint_title_button_skip),
                            image = R.drawable.ic_coachmark_ezpoint_slider_one,
                        ).apply {
                            onButtonClicked = {
                                viewModel.markNavigationUserForEZPoint()
                                viewModel.updateStateEZPointCoachMark(true)
                                onTapPoint()
                            }

                            onButtonBackClicked = {
                                viewModel.markNavigationUserForEZPoint()
                                viewModel.updateStateEZPointCoachMark(false)
                                viewModel.getNavigationUserForSubscription()
                            }
                        },
                    )

                    showCoachMark(
                        view = cardContainerOnly!!,
                        fragmentContent = fragment,
                        tag = "COACH_MARK_EZPoint_HOME",
                        arrowPosition = CoachMarkWidget.ARROW_POSITION_END,
                    )
                }
            }
        }
    } catch (e: Exception) {
        Unit
    }

    /**
     * First dial number of the first contact center of the first city. It is null until call
     * centers are observed, and an empty string when any level is missing.
     */
    var callCenters: String? = null

    /**
     * Same 900 ms wait as the EZPoint coach mark. The horizontal scroller is scrolled to the
     * street hailing item's own x and y, then the coach mark anchors on that item if it is visible
     * and isSafe(). Both buttons mark it seen and move on to the subscription check.
     */
    fun showCoachmarkStreetHailing(position: Int): Any = try {
        lifecycleScope.launch {
            // give the widget list time to lay out before looking up the views
            delay(900L)
            val view = binding.rvHomeWidgets
                .findViewWithTag<HorizontalScrollView>("clContainerStreetHailingWithEZPoint")
            if (view != null) {
                val view1 = binding.rvHomeWidgets
                    .findViewWithTag<ConstraintLayout>("clContainerStreetHailing")
                if (view1 != null) {
                    view.scrollTo(view1.x.toInt(), view1.y.toInt())
                    if (isSafe() && view1.visibility == View.VISIBLE) {
                        val param = ModalCoachMarkStreetHailingParam(
                            getString(R.string.coach_mark_street_hailing_title),
                            getString(R.string.coach_mark_street_hailing_title_button_next)
                        ).apply {
                            onButtonClicked = {
                                viewModel.markNavigationUserForStreetHailing()
                                viewModel.getNavigationUserForSubscription()
                            }
                            onButtonBackClicked = {
                                viewModel.markNavigationUserForStreetHailing()
                                viewModel.getNavigationUserForSubscription()
                            }
                        }
                        showCoachMark(
                            view1,
                            ModalCoachMarkStreetHailingFragment.newInstance(param),
                            8f,
                            "COACH_MARK_STREET_HAILING",
                            null,
                            CoachMarkWidget.ARROW_POSITION_END,
                            true
                        )
                    }
                }
            }
        }
    } catch (e: Exception) {
        Unit
    }

    /**
     * Looks the item up through nested lists: a descendant tagged rvHomeWidgets, then
     * rvHomeService, then the school bus item. Only the last lookup is null-safe, so a missing
     * intermediate view raises a NullPointerException that the catch turns into Unit. Both button
     * callbacks are empty, so nothing is marked.
     */
    fun handleCoachMarkSchoolBus(): Unit? = try {
        binding.rvHomeWidgets.findViewWithTag<RecyclerView>("rvHomeWidgets")
            .findViewWithTag<RecyclerView>("rvHomeService")
            .findViewWithTag<ConstraintLayout>("itemContainerSchoolBusTracker")?.let { layout ->
                val param = ModalCoachMarkCorporateParam(
                    getString(R.string.coach_mark_school_bus_title),
                    getString(R.string.coach_mark_school_bus_desc),
                    getString(R.string.coach_mark_school_bus_title_button)
                ).apply {
                    onButtonClicked = {}
                    onButtonBackClicked = {}
                }
                showCoachMark(
                    layout,
                    ModalCoachMarkCorporateFragment.newInstance(param),
                    8f,
                    "COACH_MARK_SCHOOL_BUS"
                )
            }
    } catch (e: Exception) {
        Unit
    }

    /**
     * First step of the two-step corporate walkthrough, anchored on the personal payment card with
     * its corner radius. Next continues to handleCoachMarkCorporate; back and skip both jump to
     * the EZPoint check.
     */
    fun handleCoachMarkPersonal(): Unit? = try {
        binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerCardPersonal")?.let { view ->
            val param = ModalCoachMarkCorporateParam(
                "",
                getString(R.string.coach_mark_corporate_welcome_one),
                getString(R.string.coach_mark_corporate_button_next),
                getString(R.string.coach_mark_corporate_button_skip),
                R.drawable.ic_coachmark_corporate_slider_one
            ).apply {
                onButtonClicked = { handleCoachMarkCorporate() }
                onButtonBackClicked = { getNavigationEZPoint() }
                onButtonSecondaryClicked = { getNavigationEZPoint() }
            }
            showCoachMark(
                view,
                ModalCoachMarkCorporateFragment.newInstance(param),
                view.radius,
                "COACH_MARK_PERSONAL_PAYMENT",
                R.color.primary
            )
        }
    } catch (e: Exception) {
        Unit
    }

    /**
     * Second step, anchored on the corporate card. Next hands over to MainFragment's bottom
     * navigation coach mark, reached through parentFragment twice; if that chain does not end in a
     * MainFragment, next does nothing.
     */
    fun handleCoachMarkCorporate(): Unit? = try {
        binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerCardCorporate")?.let { view ->
            val param = ModalCoachMarkCorporateParam(
                "",
                getString(R.string.coach_mark_corporate_welcome_two),
                getString(R.string.coach_mark_corporate_button_next),
                getString(R.string.coach_mark_corporate_button_skip),
                R.drawable.ic_coachmark_corporate_slider_two
            ).apply {
                onButtonClicked = {
                    (parentFragment?.parentFragment as? MainFragment)?.handleCoachMarkBottomNavigationView()
                }
                onButtonBackClicked = { getNavigationEZPoint() }
                onButtonSecondaryClicked = { getNavigationEZPoint() }
            }
            showCoachMark(
                view,
                ModalCoachMarkCorporateFragment.newInstance(param),
                view.radius,
                "COACH_MARK_CORPORATE_PAYMENT",
                R.color.primary
            )
        }
    } catch (e: Exception) {
        Unit
    }

    fun markNavigationUserForCorporate() {
        viewModel.markNavigationUserForCorporate()
    }

    fun getNavigationEZPoint() {
        viewModel.getNavigationUserForEZPoint()
    }

    fun getNavigationUserForCorporateHasActive() {
        viewModel.getNavigationUserForCorporateHasActive()
    }

    /**
     * Shown when the view model reports that corporate is already active. Okay marks it seen and
     * back does nothing, so it can be triggered again later.
     */
    fun handleCoachMarkCorporateHasActivate(): Unit? = try {
        binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerCardCorporate")?.let { view ->
            val param = ModalCoachMarkCorporateParam(
                "",
                getString(R.string.coach_mark_corporate_has_active),
                getString(R.string.coach_mark_corporate_button_okay)
            ).apply {
                onButtonClicked = { viewModel.markNavigationUserForCorporateHasActive() }
                onButtonBackClicked = {}
            }
            showCoachMark(
                view,
                ModalCoachMarkCorporateFragment.newInstance(param),
                view.radius,
                "COACH_MARK_CORPORATE_HAS_ACTIVE",
                R.color.primary
            )
        }
    } catch (e: Exception) {
        Unit
    }

    /**
     * Shows the welcome-to-corporate modal while StateUtil's close-app counter is at most 1 and
     * the activity has not recorded a dismiss; otherwise it goes straight to the EZPoint check.
     * The four callbacks are passed to showModalWelcomeToCorporate by position.
     */
    fun handleShowWelcomeCorporate() {
        val activity: MainActivity? = try {
            getActivity() as MainActivity
        } catch (e: Exception) {
            null
        }
        // With a host that is not a MainActivity the dismiss flag reads as false, so only the
        // counter decides.
        if (StateUtil.getCloseAppCounting() <= 1 && !(activity?.isModalWelcomeToCorporateDismiss).orFalse()) {
            showModalWelcomeToCorporate(
                {
                    // First action: continues to the corporate coach-mark check without touching
                    // the counter.
                    isModalWelcomeToCorporateButtonClicked = true
                    viewModel.getNavigationUserForCorporate()
                },
                {
                    // Second action: records the dismiss, raises the counter by one if it is still
                    // at most 1, then moves to the EZPoint check.
                    isModalWelcomeToCorporateButtonClicked = true
                    activity?.isModalWelcomeToCorporateDismiss = true
                    if (StateUtil.getCloseAppCounting() <= 1) {
                        StateUtil.setCloseAppCounting(StateUtil.getCloseAppCounting() + 1)
                    }
                    getNavigationEZPoint()
                },
                {
                    // Third action: same recording and counting as the second, without a follow-up
                    // check.
                    isModalWelcomeToCorporateButtonClicked = true
                    activity?.isModalWelcomeToCorporateDismiss = true
                    if (StateUtil.getCloseAppCounting() <= 1) {
                        StateUtil.setCloseAppCounting(StateUtil.getCloseAppCounting() + 1)
                    }
                },
                {
                    // Dismiss callback. Example: counter 1 and a plain dismiss raises it to 2,
                    // which marks the corporate navigation. After the second action the counter is
                    // already 2, so only the button flag is reset, and corporate navigation is
                    // still marked.
                    activity?.isModalWelcomeToCorporateDismiss = true
                    // a dismiss that follows a button click was already counted by that button
                    if (isModalWelcomeToCorporateButtonClicked) {
                        isModalWelcomeToCorporateButtonClicked = false
                    } else if (StateUtil.getCloseAppCounting() <= 1) {
                        StateUtil.setCloseAppCounting(StateUtil.getCloseAppCounting() + 1)
                    }
                    if (StateUtil.getCloseAppCounting() >= 2) {
                        markNavigationUserForCorporate()
                    }
                }
            )
        } else {
            getNavigationEZPoint()
        }
    }

    /**
     * Clears only the adapter field; no row is redrawn here.
     */
    fun updatePaymentWidgetNone() {
        homeAdapter.paymentMethod = null
    }

    private fun actionToSavedLocationList() {
        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToSavedLocationListFragment()
        )
    }

    /**
     * Example: [{contactCenters:[{dial:[d1, d2]}]}] stores d1; an empty city list stores an empty
     * string, not null.
     */
    fun updateCallCenters(callCenterslist: List<CallCenterCity>) {
        callCenters = callCenterslist.firstOrNull()
            ?.contactCenters?.firstOrNull()
            ?.dial?.firstOrNull() ?: ""
    }

    fun handleCovidTitle(content: CovidProtocolResponse.LanguageTypeCovidProtocol) {
        // Only the exact code "en" picks English; every other stored language, including the "in"
        // default, uses the id entry.
        useContext { usableContext ->
            covidTitle = if (LocaleHelper.retrieveAppLanguage(usableContext, "in") == "en") {
                // If the language entry is null, an empty title is stored.
                content.en?.title?.toString().orEmpty()
            } else {
                content.id?.title?.toString().orEmpty()
            }
        }
    }

    /**
     * Reopening this tab reloads only the orders, not the whole page.
     */
    override fun onReopen() {
        super.onReopen()
        viewModel.refreshOrders()
    }

    /**
     * A null URL is turned into an empty string before the loyalty web view opens.
     */
    fun handleMicrositeUrl(fileResourceResponse: FileResourceResponse) {
        goToLoyaltyWebView(fileResourceResponse.url.orEmpty())
    }

    /**
     * Tracks the landing and shows the welcome modal. Add marks the modal handled and, once that
     * is done, tracks and opens the add-payment sheet. Later tracks, marks it handled, then
     * rechecks the EZPay navigation. Each event carries the last known position.
     */
    fun handleWelcomeModal(){
        viewModel.trackHomeAddPaymentLandingEvent(LocationUtil.getLastPosition().toLocation())
        showWelcomeModal({
            viewModel.markNavigationUserForWelcomeModal(onMarkDone = {
                viewModel.trackHomeAddPaymentClickAddEvent(LocationUtil.getLastPosition().toLocation())
                showBottomSheetWidget(fragment = AddPaymentFragment.newInstance(null, onItemSelected = HomeFragmentOnPaymentMethodSelectedWelcome(this)), false, tag = "OPEN_ADD_PAYMENT_MODAL")
            })
        }, {
            viewModel.trackHomeAddPaymentClickLaterEvent(LocationUtil.getLastPosition().toLocation())
            viewModel.markNavigationUserForWelcomeModal(onMarkDone = {
                viewModel.checkEZPayNavigationVisibility()
            })
        })
    }

    /**
     * Asks the view model to re-trigger each native display source; it runs on page init and on
     * every refresh.
     */
    fun trackingTriggerNativeDisplay() {
        viewModel.trackingBannerRecommendationEvent(getLanguage())
        viewModel.trackingTriggerGamificationEvent()
        viewModel.trackingTriggerEndYearPassportEvent()
        viewModel.trackingTriggerCustomMarketingWebviewEvent()
    }

    /**
     * Resolves the last position to an address and sends the city to CleverTap when non-empty; any
     * exception during lookup is swallowed.
     */
    fun trackLaunchCityProperties(){
        useContext { context ->
            try {
                val position = getLastPosition()
                position.toAddressData(context) { data ->
                    if (data.city.isNotEmpty()) {
                        trackingEventHelper.cityProperties(
                            trackingType = TrackerTypeEnum.CLEVERTAP.value,
                            param = TrackingEventHelper.Params(
                                city = data.city
                            )
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Zero or null ids become empty strings: orderId 0 gives "", while 1234 gives "1234". Missing
     * pickup or drop-off names become empty.
     */
    fun cardReOrderHomePageEvent(lastOrder: HomeLastOrder, order: PreOrder) {
        trackingEventHelper.cardReorderClickedEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    label = TrackerEventType.GA_REORDER_CLICK.value,
                    category = TrackerEventType.GA_REORDER_CLICK.value,
                    action = TrackerEventType.GA_REORDER_CLICK.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                lastOrderId = if (lastOrder.orderId.isNullOrZero()) {
                    ""
                } else {
                    lastOrder.orderId.toString()
                },
                serviceTypeId = if (order.serviceTypeBundle?.serviceType?.id.isNullOrZero()) {
                    ""
                } else {
                    order.serviceTypeBundle?.serviceType?.id.toString()
                },
                pickUpLocationName = order.pickupPlaceModel?.takeName().orEmpty(),
                dropOffLocationName = order.dropOffPlaceModel?.takeName().orEmpty()
            )
        )
    }

    /**
     * Besides normalising the language, this resets isNativeDisplayViewedEventSent, so the next
     * banner or news update reports a viewed event.
     */
    fun trackLaunchHomePageEvent() {
        useContext { context ->
            val lang = LocaleHelper.retrieveAppLanguage(context, "in")
            // Indonesian is stored as "in" but tracked as "id"
            val normalizeLang = if (lang == "in") "id" else lang
            viewModel.trackHomeScreenEvent(normalizeLang)
            trackingEventHelper.launchHomeScreen2(
                trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    googleAnalyticsEvent = GoogleAnalyticsEvent(
                        label = TrackerEventType.GA_LAUNCH_HOME_SCREEN2.value,
                        category = TrackerEventType.GA_LAUNCH_HOME_SCREEN2.value,
                        action = TrackerEventType.GA_LAUNCH_HOME_SCREEN2.value
                    )
                )
            )

            isNativeDisplayViewedEventSent = false
        }
    }

    fun trackViewedNativeDisplayEvent(campaignId: String) {
        viewModel.trackNativeDisplayViewedEvent(campaignId)
        isNativeDisplayViewedEventSent = true
    }

    /**
     * These Google Analytics events use the same TrackerEventType value for label, category and
     * action, an empty custom dimension param and the current user id, which is empty when there
     * is no user.
     */
    fun trackMainHomeScreenEvent() {
        trackingEventHelper.mainHomeScreenEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    label = TrackerEventType.GA_MAIN_HOME_SCREEN.value,
                    category = TrackerEventType.GA_MAIN_HOME_SCREEN.value,
                    action = TrackerEventType.GA_MAIN_HOME_SCREEN.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty()
            )
        )
    }

    /**
     * Sent twice: once to Google Analytics with full params, and once with the second tracker type
     * and empty params.
     */
    fun trackHomeRideEvent() {
        trackingEventHelper.homeRideEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    label = TrackerEventType.GA_HOME_RIDE.value,
                    category = TrackerEventType.GA_HOME_RIDE.value,
                    action = TrackerEventType.GA_HOME_RIDE.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty()
            )
        )

        trackingEventHelper.homeRideEvent(trackingType = TrackerTypeEnum.SMARTECH.value, param = TrackingEventHelper.Params())
    }

    /**
     * Also sends a formatted timestamp and the last location as "latitude,longitude".
     * requireContext throws if the fragment is detached.
     */
    fun trackHomeRentRevampEvent() {
        val lastLocation = LocationUtils.getLastLocation(requireContext())

        trackingEventHelper.homeRentRevampEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    label = TrackerEventType.GA_HOME_RENT_REVAMP.value,
                    category = TrackerEventType.GA_HOME_RENT_REVAMP.value,
                    action = TrackerEventType.GA_HOME_RENT_REVAMP.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                timestamp = trackingEventHelper.getDate("yyyy-MM-dd't'HH:mm:ss.SSS"),
                currentLocation = "${lastLocation.latitude},${lastLocation.longitude}"
            )
        )
    }

    fun trackHomeRentEvent() {
        trackingEventHelper.homeRentEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    label = TrackerEventType.GA_HOME_RENT.value,
                    category = TrackerEventType.GA_HOME_RENT.value,
                    action = TrackerEventType.GA_HOME_RENT.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty()
            )
        )
    }

    fun trackHomeDeliveryEvent() {
        trackingEventHelper.homeDeliveryEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    label = TrackerEventType.GA_HOME_DELIVERY.value,
                    category = TrackerEventType.GA_HOME_DELIVERY.value,
                    action = TrackerEventType.GA_HOME_DELIVERY.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty()
            )
        )
    }


    /**
     * Used for both shuttle category ids; the screen name is sent empty.
     */
    fun trackHomeShuttleEvent() {
        trackingEventHelper.homeShuttleEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    action = TrackerEventType.GA_HOME_SHUTTLE.value,
                    category = TrackerEventType.GA_HOME_SHUTTLE.value,
                    label = TrackerEventType.GA_HOME_SHUTTLE.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    /**
     * The second call uses the other tracker type and carries only the user id and an empty screen
     * name.
     */
    fun trackHomeEZPayEvent() {
        trackingEventHelper.homeEZPayEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    action = TrackerEventType.GA_HOME_EZPAY.value,
                    category = TrackerEventType.GA_HOME_EZPAY.value,
                    label = TrackerEventType.GA_HOME_EZPAY.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
        trackingEventHelper.homeEZPayEvent(
            trackingType = TrackerTypeEnum.SMARTECH.value,
            TrackingEventHelper.Params(userId = UserUtil.getUser()?.userId.orEmpty(), screenName = "")
        )
    }

    /**
     * Sent by onTapPoint unless it is called with isTracking false, as the loyalty direct target
     * does.
     */
    fun trackHomeLoyaltyEvent() {
        trackingEventHelper.homeLoyaltyEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    action = TrackerEventType.GA_HOME_LOYALTY.value,
                    category = TrackerEventType.GA_HOME_LOYALTY.value,
                    label = TrackerEventType.GA_HOME_LOYALTY.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomeReorderSeeAllEvent() {
        trackingEventHelper.homeReorderSeeAllEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    action = TrackerEventType.GA_HOME_REORDER_SEE_ALL.value,
                    category = TrackerEventType.GA_HOME_REORDER_SEE_ALL.value,
                    label = TrackerEventType.GA_HOME_REORDER_SEE_ALL.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomeReorderRecentOrderEvent() {
        trackingEventHelper.homeReorderRecentOrderEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    action = TrackerEventType.GA_HOME_REORDER_RECENT_ORDER.value,
                    category = TrackerEventType.GA_HOME_REORDER_RECENT_ORDER.value,
                    label = TrackerEventType.GA_HOME_REORDER_RECENT_ORDER.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
        trackingEventHelper.homeReorderRecentOrderEvent(
            trackingType = TrackerTypeEnum.SMARTECH.value,
            param = TrackingEventHelper.Params(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomeExtendTipDetailEvent() {
        trackingEventHelper.homeReorderExtendTipDetailEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    action = TrackerEventType.GA_HOME_EXTEND_TIP_DETAIL.value,
                    category = TrackerEventType.GA_HOME_EXTEND_TIP_DETAIL.value,
                    label = TrackerEventType.GA_HOME_EXTEND_TIP_DETAIL.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    /**
     * A null order id is sent as 0 through orZero; the second tracker's copy carries no order id
     * at all.
     */
    fun trackHomeExtendTipSelectEvent(orderId: Long?) {
        trackingEventHelper.homeReorderExtendTipSelectEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                orderID = orderId.orZero(),
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    action = TrackerEventType.GA_HOME_EXTEND_TIP_SELECT.value,
                    category = TrackerEventType.GA_HOME_EXTEND_TIP_SELECT.value,
                    label = TrackerEventType.GA_HOME_EXTEND_TIP_SELECT.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
        trackingEventHelper.homeReorderExtendTipSelectEvent(
            trackingType = TrackerTypeEnum.SMARTECH.value,
            param = TrackingEventHelper.Params(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomeRecommendationDetailEvent() {
        trackingEventHelper.homeReorderRecommendationDetailEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    action = TrackerEventType.GA_HOME_RECOMMENDATION_DETAIL.value,
                    category = TrackerEventType.GA_HOME_RECOMMENDATION_DETAIL.value,
                    label = TrackerEventType.GA_HOME_RECOMMENDATION_DETAIL.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    fun trackHomePaymentMethodEvent() {
        trackingEventHelper.homePaymentMethodEvent(
            trackingType = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                googleAnalyticsEvent = GoogleAnalyticsEvent(
                    action = TrackerEventType.GA_HOME_PAYMENT_METHOD.value,
                    category = TrackerEventType.GA_HOME_PAYMENT_METHOD.value,
                    label = TrackerEventType.GA_HOME_PAYMENT_METHOD.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
        trackingEventHelper.homePaymentMethodEvent(
            trackingType = TrackerTypeEnum.SMARTECH.value,
            TrackingEventHelper.Params(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                screenName = ""
            )
        )
    }

    /**
     * Builds the payment detail modal under the tag ModalPaymentFragment. Each of its callbacks
     * dismisses that same tag: terms and conditions and contact center dismiss before navigating,
     * and update dismisses after its add-card navigation.
     */
    private fun openDetailPayment(item: PaymentMethod) {
        ModalPaymentParam(
            paymentMethod = item,
            pickupTime = null,
            fromPage = "ARG_FROM_HOME_PAGE"
        ).apply {
            onTermsConditionClicked = { openTnc() }
            onContactCs = { openDetailPaymentContactCs() }
            onUpdateClicked = { openDetailPaymentCreditCard(item) }
        }.let { ModalPaymentFragment.newInstance(it) }
            .also { showBottomSheetWidget(it, false, true, tag = "ModalPaymentFragment") }
    }

  private fun actionToEditProfile() {
    findParentNavController()?.navigateSlideHorizontal(
        MainFragmentDirections.actionToEditProfileFragment()
    )
  }

  private fun openDetailPaymentContactCs() {
    toContactCs()
  }

  /**
   * Non-card methods navigate nowhere, but the modal is still dismissed.
   */
  private fun openDetailPaymentCreditCard(method: PaymentMethod) {
    when (method.toPaymentMethodEnum()) {
      PaymentMethodEnum.CC -> {
        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToAddCCPaymentFragment()
        )
      }

      else -> Unit
    }

    dismissModal("ModalPaymentFragment")
  }
  /**
   * A complete profile requests the loyalty microsite URL, which handleMicrositeUrl opens when
   * getFileResourceLiveData emits. An incomplete profile gets a bottom sheet offering to edit the
   * profile or to continue to the microsite anyway.
   */
  fun onTapPoint(isTracking: Boolean = true) {
    if (isTracking) {
      trackHomeLoyaltyEvent()
    }

    if (UserUtil.getIsProfileComplete()) {
      viewModel.getUrlMicrosite(FileResourceIdentifierEnum.LOYALTY_MICROSITE)
    } else {
      showBottomSheetWidget(
        ModalProfileNotCompleteFragment.newInstance(
          EzPointEntry().apply {
            onCompleteDataClicked = { onTapPointCompleteData() }
            onLaterClicked = { onTapPointLater() }
          }
        )
      )
    }
  }

  private fun onTapPointCompleteData() {
    actionToEditProfile()
  }

  private fun onTapPointLater() {
    viewModel.getUrlMicrosite(FileResourceIdentifierEnum.LOYALTY_MICROSITE)
  }
  /**
   * routeWhen picks one lambda by order state: active orders open the order-created page,
   * scheduled and goldenBird orders the order detail, and finished unrated orders the history
   * detail for rating and tipping.
   */
  fun onTapActiveOrder(order: Order) {
    order.routeWhen(
        active = { onTapActiveOrderCreated(it) },
        schedule = { onTapActiveOrderDetail(it) },
        goldenBird = { onTapActiveOrderDetail(it) },
        finishedNotRated = { onTapActiveOrderRateTip(it) }
    )
  }

  private fun onTapActiveOrderCreated(o: Order) {
    findParentNavController()?.navigateSlideHorizontal(
        MainFragmentDirections.actionToOrderCreatedFragment(o.toOrderDetailParam())
    )
  }

  /**
   * The rating and feedback memcache is cleared inside also, so it happens while the directions
   * are built, before navigation runs.
   */
  private fun onTapActiveOrderDetail(o: Order) {
    findParentNavController()?.navigateSlideHorizontal(
        MainFragmentDirections.actionToOrderDetailFragment(o.toOrderDetailParam())
            .also {
              OrderDetailViewModel.clearRatingAndFeedbackMemcached()
            }
    )
  }

  /**
   * Tracks rate-tip and extend-tip selection, then opens history detail with callbacks for a rent
   * reorder and an outstanding recharge.
   */
  private fun onTapActiveOrderRateTip(o: Order) {
    trackRateTipDriverEvent()
    trackHomeExtendTipSelectEvent(o.orderId)

    findParentNavController()?.navigateSlideHorizontal(
        MainFragmentDirections.actionToHistoryDetailFragment(
            HistoryDetailParam(
                orderId = o.takeOrderId(),
                product = o.takeProduct()
            ).apply {
              onReorderRentMRT = { onTapActiveOrderRentReorder(it) }
              onRecharge = ::onTapActiveOrderRecharge
            }
        ).also {
          OrderDetailViewModel.clearRatingAndFeedbackMemcached()
        }
    )
  }

  private fun onTapActiveOrderRentReorder(request: MRTHomePageRequest) {
    launchRentReorder(request)
  }

  /**
   * Falls back to this fragment's own nav controller when there is no parent controller.
   */
  private fun onTapActiveOrderRecharge(it: RechargeOutstandingPaymentParam) {
    val nav = findParentNavController() ?: findNavController()

    nav.navigateSlideHorizontal(
        MainFragmentDirections.actionToRechargeOutstandingPaymentFragment(it)
    )
  }

  fun trackRateTipDriverEvent() {
    trackingEventHelper.rateTipDriverEvent(
        TrackerTypeEnum.GOOGLEANALYTICS.value,
        TrackingEventHelper.Params(
            googleAnalyticsEvent = GoogleAnalyticsEvent(
                TrackerEventType.GA_RATE_TIP_DRIVER.value,
                TrackerEventType.GA_RATE_TIP_DRIVER.value,
                TrackerEventType.GA_RATE_TIP_DRIVER.value
            ),
            customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
            deviceTime = NetworkUtil.deviceTime
        )
    )
  }

  fun onTapCLose(orderId: Long) {
    viewModel.deleteHomeRatingOrder(orderId)
  }

  fun actionToSchoolBusOrders() {
    trackSchoolBusClicked()
    this.navigateSlideHorizontal(
      true,
      MainFragmentDirections.actionToSchoolBusOrderFragment(
        SchoolBusOrdersParam()
      )
    )
  }

  fun handleSchoolBusAvailableModal() {
    homeAdapter.doScrollService = true
    showModalSchoolBusAvailable(
      accountName = UserUtil.getUser()?.name ?: "",
      onPrimaryClicked = { handleSchoolBusAvailableModalConfirm() },
      onSecondaryClicked = { handleSchoolBusAvailableModalCancel() }
    )
  }

  /**
   * Dismisses the sheet, marks the school bus navigation and opens onboarding; its onResult
   * continues to the school bus orders page.
   */
  private fun handleSchoolBusAvailableModalConfirm() {
    dismissBottomSheetWidget()
    viewModel.markNavigationUserForSchoolBus()
    this.navigateSlideHorizontal(
        true,
        MainFragmentDirections.actionToOnBoardingSchoolBusFragment(
          OnboardingSchoolBusParam().apply {
            onResult = { handleSchoolBusAvailableModalConfirmOnResult() }
          }
        )
    )
  }

  private fun handleSchoolBusAvailableModalConfirmOnResult() {
    actionToSchoolBusOrders()
  }

  /**
   * Cancel marks the school bus navigation and then runs the next school bus navigation check.
   */
  private fun handleSchoolBusAvailableModalCancel() {
    viewModel.markNavigationUserForSchoolBus()
    viewModel.getNavigationUserForSchoolBus()
  }

  fun trackSchoolBusClicked() {
    trackingEventHelper.trackSBSMenuClicked(
        trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
        param = TrackingEventHelper.Params()
    )
  }

  /**
   * Handled by MainFragment two levels up; nothing happens if that chain does not end in a
   * MainFragment.
   */
  fun handleSubscription() {
    (parentFragment?.parentFragment as? MainFragment)
        ?.handleCoachMarkBottomNavigationViewSubscription()
  }

  fun markNavigationUserForSubscription() {
    viewModel.markNavigationUserForSubscription()
  }

  fun markNavigationUserForSubscriptionAtPromoPage() {
    viewModel.markNavigationUserForSubscriptionAtPromoPage()
  }

  fun trackingStreetHailingScanAvailableView() {
    trackingEventHelper.streetHailingScanAvailableView(
        trackingType = TrackerTypeEnum.CLEVERTAP.value,
        param = TrackingEventHelper.Params()
    )
  }

  fun trackingStreetHailingScanAvailableClicked() {
    trackingEventHelper.streetHailingScanAvailableClicked(
        trackingType = TrackerTypeEnum.CLEVERTAP.value,
        param = TrackingEventHelper.Params()
    )
  }

  fun trackingStreetHailingScannedView() {
    trackingEventHelper.streetHailingScannedView(
        trackingType = TrackerTypeEnum.CLEVERTAP.value,
        param = TrackingEventHelper.Params()
    )
  }

  fun trackingStreetHailingScannedClicked() {
    trackingEventHelper.streetHailingScannedClicked(
        trackingType = TrackerTypeEnum.CLEVERTAP.value,
        param = TrackingEventHelper.Params()
    )
  }

  /**
   * Picks the id title when it is the only one, or when both exist and LanguageEnum.state is true;
   * otherwise English. Examples: ("A","","d") gives "A"; ("","B","d") gives "B"; ("A","B","d")
   * gives "A" when state is true and "B" when false; ("","","d") gives "d".
   */
  fun getTitleWebViewMarketingParam(
      titleID: String,
      titleEN: String,
      defaultTitle: String
  ): String =
      when {
        titleID.isBlank() && titleEN.isBlank() -> defaultTitle
        (titleID.isNotBlank() && titleEN.isBlank()) || (titleID.isNotBlank() && titleEN.isNotBlank() && LanguageEnum.state) -> titleID
        else -> titleEN
      }

  /**
   * Same selection rule as the title, applied to URLs with defaultUrl as the fallback when both
   * are blank.
   */
  fun getUrlWebViewMarketingParam(urlID: String, urlEN: String, defaultUrl: String): String =
      when {
        urlID.isBlank() && urlEN.isBlank() -> defaultUrl
        (urlID.isNotBlank() && urlEN.isBlank()) || (urlID.isNotBlank() && urlEN.isNotBlank() && LanguageEnum.state) -> urlID
        else -> urlEN
      }

  /**
   * Opens the chosen URL with ACTION_VIEW in a browsable activity. If no activity can handle it,
   * startActivity's exception is logged and returned as a failed Result instead of crashing.
   */
  fun sendToBrowser(urlID: String, urlEN: String, defaultUrl: String): Result<Unit> {
    return runCatching {
      //Send to default browser
      val builder: Intent = Intent(
          Intent.ACTION_VIEW,
          Uri.parse(getUrlWebViewMarketingParam(urlID, urlEN, defaultUrl))
      )
      builder.addCategory(Intent.CATEGORY_BROWSABLE)
      startActivity(builder)
    }.onFailure {
      Timber.e(it)
    }
  }

  /**
   * Unknown values do nothing. "subscription" and "promo" both open the PROMO_V2 main page, on
   * tabs 1 and 0.
   */
  fun handleNativeDisplayDirectTo(directTo: String) {
    when(directTo) {
      "promo",
      "subscription" -> {
        // 0 opens the promo view, 1 the subscription view
        val tabIndex = if (directTo != "promo") 1 else 0

        this.navigateSlideHorizontal(
          true,
          MainFragmentDirections.actionToMainFragment(
            MainParam(
              navigation = NavigationEnum.PROMO_V2,
              tabActive = tabIndex
            )
          )
        )
      }
      "loyalty" -> {
        // false skips the loyalty click event, since the native display click was already tracked.
        onTapPoint(false)
      }
      "end_year_campaign" -> {
        mainActivity?.fetchMarketingMeta(FileResourceMarketingIdentifierEnum.END_YEAR_PASSPORT.value)
      }
    }
  }

    /**
     * isUsingBrowser chooses between the in-app marketing web view, with title and URL picked by
     * language, and the external browser.
     */
    fun handleNavigationNews(item: HomeNewsHolder.Item) {
        if (!item.isUsingBrowser) {
            goToNewsWebView(
                title = getTitleWebViewMarketingParam(item.titleID, item.titleEN, item.title),
                url = getUrlWebViewMarketingParam(item.urlID, item.urlEN, item.url),
                promoCode = item.promoCode,
                serviceType = item.serviceType
            )
        } else {
            sendToBrowser(item.urlID, item.urlEN, item.url)
        }
    }

    /**
     * Same choice as handleNavigationNews. The web view params take the title, identifier, back
     * icon and flag by position, with the URL named.
     */
    fun handleNavigationBanner(item: HomeBannerHolder.Item) {
        if (!item.isUsingBrowser) {
            val webviewMarketingParam = WebViewMarketingParam(
                getTitleWebViewMarketingParam(item.titleID, item.titleEN, item.title),
                FileResourceIdentifierEnum.NONE,
                R.drawable.ic_action_back,
                true,
                url = getUrlWebViewMarketingParam(item.urlID, item.urlEN, item.url),
            )

            navigateSlideHorizontal(
                true,
                MainFragmentDirections.actionToWebViewMarketingFragment(
                    webviewMarketingParam
                )
            )
        } else {
            sendToBrowser(item.urlID, item.urlEN, item.url)
        }
    }

    private fun toContactCs() {
        dismissModal("ModalPaymentFragment")
        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToContactCenterFragment(
                ContactCenterParam()
            )
        )
    }

    /**
     * English app language picks the English terms file; any other code, including the "in"
     * default, picks the id file.
     */
    private fun openTnc() = useContext { context ->
        dismissModal("ModalPaymentFragment")
        val fileIdentifier = when (LocaleHelper.retrieveAppLanguage(context, "in")) {
            "en" -> FileResourceIdentifierEnum.MAIN_SCREEN_TNC_EN
            else -> FileResourceIdentifierEnum.MAIN_SCREEN_TNC_ID
        }

        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToWebViewFragment(
                title = getString(R.string.terms_and_condition_title),
                dismissButtonRes = R.drawable.ic_24dp_close,
                fileResourceIdentifier = fileIdentifier,
            )
        )
    }

    /**
     * Maps a supported method type to its add page. OVO also passes the large logo URL, and any
     * other type does nothing.
     */
    fun onPaymentMethodSelected(item: SupportedPaymentMethod) {
        when (item.type) {
            PaymentMethodEnum.CC.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddCCPaymentFragment()
            )

            PaymentMethodEnum.ECV.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddEVoucherFragment()
            )

            PaymentMethodEnum.TRIP_VOUCHER.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddTripVoucherPaymentFragment()
            )

            PaymentMethodEnum.ISAKU.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentIsakuFragment()
            )

            PaymentMethodEnum.LINK_AJA.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentLinkajaFragment()
            )

            PaymentMethodEnum.DANA.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentDanaFragment()
            )

            PaymentMethodEnum.GOPAY.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentGopayFragment()
            )

            PaymentMethodEnum.SHOPEE_PAY.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentShopeepayFragment()
            )

            PaymentMethodEnum.OVO.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentOvoFragment(item.logoUrl?.large)
            )
        }
    }

    /**
     * Set-default, top-up and delete callbacks are empty, so only the outstanding payment link
     * navigates. The modal is shown with DialogModeEnum.SINGLE under its own tag.
     */
    fun openDetailCorporatePayment(item: PaymentMethod) {
        val modalPaymentFragment = ModalPaymentFragment.newInstance(
            param = ModalPaymentParam(
                paymentMethod = item,
                pickupTime = null,
                fromPage = "ARG_FROM_HOME_PAGE",
            ).apply {
                onSetDefaultPayment = {}
                onTopUpPayment = {}
                onDeletePayment = {}
                navigateToOutstandingPayment = {
                    this@HomeFragment.navigateToOutstandingPayment()
                }
            }
        )
        showBottomSheetWidget(
            modalPaymentFragment,
            false,
            tag = "OPEN_CORPORATE_PAYMENT_MODAL_DETAIL",
            mode = DialogModeEnum.SINGLE,
        )
    }

    /**
     * Removes the observer first, so each onResume subscription handles a single emission. A null
     * location is dropped.
     */
    private fun handleMyLocation(location: Location?) {
        viewModel.myLocationLiveData?.removeObservers(viewLifecycleOwner)
        location?.let { viewModel.updateLocation(it) }
    }

    /**
     * Posts to the root view, so the work runs on a later main-thread loop. For each subtype the
     * units are filtered to NativeDisplayUnit. An empty result resets that button through
     * handleEmptyWidget; otherwise handleWidget shows it and stores the unit in the matching
     * field.
     */
    fun handleNativeDisplayWidget(widget: HomeNativeDisplayWidget) = useContext { _ ->
        binding.root.post {
            when (widget) {
                is HomeNativeDisplayWidget.CustomMarketingWebview -> {
                    val items = widget.items.orEmpty().filterIsInstance<NativeDisplayUnit>()
                    if (items.isEmpty()) {
                        handleEmptyWidget(widget)
                        return@post
                    }
                    binding.run {
                        handleWidget(
                            items = items,
                            containerView = llMarketingCustomWebview,
                            backgroundView = llMarketingCustomWebviewBackground,
                            lottieView = lottieMarketingCustomWebview,
                            imageButtonView = imgMarketingCustomWebview,
                            setData = { item ->
                                customMarketingWebviewItem = item
                            }
                        )
                    }
                }

                is HomeNativeDisplayWidget.Gamification -> {
                    val items = widget.items.orEmpty().filterIsInstance<NativeDisplayUnit>()
                    if (items.isEmpty()) {
                        handleEmptyWidget(widget)
                        return@post
                    }
                    binding.run {
                        handleWidget(
                            items = items,
                            containerView = llGamification,
                            backgroundView = llGamificationBackground,
                            lottieView = lottieGamification,
                            imageButtonView = imgGamification,
                            setData = { item ->
                                gamificationItem = item
                            }
                        )
                    }
                }
                is HomeNativeDisplayWidget.PassportEndYear -> {
                    val items = widget.items.orEmpty().filterIsInstance<NativeDisplayUnit>()
                    if (items.isEmpty()) {
                        handleEmptyWidget(widget)
                        return@post
                    }
                    binding.run {
                        handleWidget(
                            items = items,
                            containerView = llPassportEndYear,
                            backgroundView = llPassportEndYearBackground,
                            lottieView = lottiePassportEndYear,
                            imageButtonView = imgPassportEndYear,
                            setData = { item ->
                                passportEndYearItem = item
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Used by initPage with named arguments. It cancels any running animation, then sets the
     * listeners: a background tap tracks a click for the type's current unit and runs
     * onWidgetClick, and a chevron tap tracks and hides the chevron.
     */
    fun setupMarketingWidget(
        type: HomeMarketingWidgetTypeEnum,
        lottieView: LottieAnimationView,
        backgroundView: LinearLayout,
        chevronView: ImageView,
        onWidgetClick: () -> Unit,
    ) {
        lottieView.cancelAnimation()

        backgroundView.setOnClickListener {
            homeWidgetClicked(type)
            onWidgetClick()
        }

        chevronView.setOnClickListener {
            homeWidgetClicked(type)
            chevronView.visibility = View.GONE
        }
    }

    /**
     * A null item is tracked with an empty campaign id.
     */
    private fun homeWidgetClicked(type: HomeMarketingWidgetTypeEnum) {
        val item = when (type) {
            HomeMarketingWidgetTypeEnum.GAMIFICATION -> gamificationItem
            HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR -> passportEndYearItem
            HomeMarketingWidgetTypeEnum.CUSTOM_MARKETING_WEBVIEW -> customMarketingWebviewItem
        }
        viewModel.trackNativeDisplayClickedEvent(item?.campaignId.orEmpty())
    }

    /**
     * Starts as an empty lambda; the no-argument updateListWidget() invokes it.
     */
    private var updateListProductWidget: () -> Unit = { }

    /**
     * handleWidget passes plain Views by position, and a ConstraintLayout cannot match the public
     * overload's LottieAnimationView, so this overload is chosen. It replaces initPage's
     * listeners: the container tap needs the type's unit to have a non-empty web URL, and the
     * background tap toggles the slide-out through handleChevronWidget.
     */
    private fun setupMarketingWidget(
        hmwte: HomeMarketingWidgetTypeEnum,
        contextClickable: View,
        clickableView: View,
        chevron: ImageView,
        onClick: () -> Unit
    ) {
        contextClickable.setOnClickListener {
            val nativeDisplay: NativeDisplayUnit? = when (hmwte) {
                HomeMarketingWidgetTypeEnum.GAMIFICATION -> gamificationItem
                HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR -> passportEndYearItem
                HomeMarketingWidgetTypeEnum.CUSTOM_MARKETING_WEBVIEW -> customMarketingWebviewItem
                else -> null
            }
            if (nativeDisplay != null && nativeDisplay.flatButtonHomeWebUrl.isNotNullAndEmpty()) {
                if (hmwte == HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR) {
                    // For passport the URL is combined with its payload: URL u and payload p give
                    // u?data= followed by the Base64 of p's UTF-8 bytes, without line wraps.
                    val data = if (passportEndYearItem?.flatButtonHomeWebUrl.orEmpty().isEmpty()) {
                        passportEndYearItem?.flatButtonHomeWebUrl ?: ""
                    } else {
                        val enc = passportEndYearItem?.flatButtonHomeWebUrl ?: ""
                        val b64 = passportEndYearItem?.flatButtonParamB64 ?: ""
                        val byte = b64.toByteArray(Charsets.UTF_8)
                        enc + "?data=" + Base64.encodeToString(byte, Base64.NO_WRAP)
                    }
                    // The passport dialog needs both the URL and its encoded payload
                    if (!data.contains("?data=")) return@setOnClickListener
                }
                viewModel.trackNativeDisplayClickedEvent(nativeDisplay.campaignId)
                onClick()
            }
        }

        clickableView.setOnClickListener {
            handleChevronWidget(hmwte, chevron)
        }
    }

    /**
     * Unrelated to updateListWidget(listWidget), which handles list emissions; this overload only
     * runs updateListProductWidget.
     */
    private fun updateListWidget() {
        updateListProductWidget()
    }

    /**
     * Only the first unit counts, and its category selects the style: gamification shows the
     * Lottie view, while passport and custom marketing hide it. Each known category stores the
     * unit, wires the listeners, tracks a viewed event and sets the 15dp margin. An unknown or
     * null category hides the button, clears its listeners and sets 64dp without clearing the
     * stored unit.
     */
    fun handleWidget(
        items: List<NativeDisplayUnit>?,
        containerView: ConstraintLayout,
        backgroundView: LinearLayout,
        lottieView: LottieAnimationView,
        imageButtonView: ImageView,
        setData: (NativeDisplayUnit?) -> Unit
    ) {
        useContext { ctx ->
            val nativeDisplay = items?.firstOrNull()

            when (nativeDisplay?.category) {
                "gamification" -> {
                    containerView.isVisible = true
                    backgroundView.isVisible = true
                    lottieView.isVisible = true
                    setData(nativeDisplay)
                    try {
                        setupMarketingWidget(HomeMarketingWidgetTypeEnum.GAMIFICATION, containerView, backgroundView, imageButtonView) { goToGamification() }
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                    viewModel.trackNativeDisplayViewedEvent(nativeDisplay?.campaignId.orEmpty())
                    updateButtonFlatContainerMargin(false)
                }

                "passport_end_year" -> {
                    containerView.isVisible = true
                    backgroundView.isVisible = true
                    lottieView.isVisible = false
                    setData(nativeDisplay)
                    try {
                        setupMarketingWidget(HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR, containerView, backgroundView, imageButtonView) { goToPassportEndYear() }
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                    viewModel.trackNativeDisplayViewedEvent(nativeDisplay?.campaignId.orEmpty())
                    updateButtonFlatContainerMargin(false)
                }

                "custom_marketing_webview" -> {
                    containerView.isVisible = true
                    backgroundView.isVisible = true
                    lottieView.isVisible = false
                    setData(nativeDisplay)
                    try {
                        setupMarketingWidget(HomeMarketingWidgetTypeEnum.CUSTOM_MARKETING_WEBVIEW, containerView, backgroundView, imageButtonView) { goToCustomMarketing() }
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                    viewModel.trackNativeDisplayViewedEvent(nativeDisplay?.campaignId.orEmpty())
                    updateButtonFlatContainerMargin(false)
                }

                else -> {
                    // The else branch does not call setData, so the field keeps whichever unit was
                    // stored before.
                    containerView.isVisible = false
                    backgroundView.isVisible = false
                    try {
                        containerView.setOnClickListener { }
                        backgroundView.setOnClickListener { }
                    } catch (t: Throwable) {
                        Timber.e(t)
                    }
                    updateButtonFlatContainerMargin(true)
                    updateListWidget()
                }
            }
        }
    }

    /**
     * Example: true gives 64dp and false 15dp, converted to pixels; 64dp at density 2 is 128px.
     * Without an attached view it returns at once.
     */
    fun updateButtonFlatContainerMargin(isBannerVisible: Boolean) {
        if (!isAdded || view == null) return
        val desiredBottomMargin = if (isBannerVisible) {
            64
        } else {
            15
        }
        val bottomMargin = DensityUtils.convertDpToPixel(desiredBottomMargin.toFloat(), requireContext())
        binding.buttonFlatContainer.post {
            // Checked again inside post because the fragment can detach before the posted block
            // runs.
            if (!isAdded || view == null) return@post
            val params = binding.buttonFlatContainer.layoutParams as? ViewGroup.MarginLayoutParams
            params?.bottomMargin = bottomMargin
            binding.buttonFlatContainer.layoutParams = params
        }
    }

    fun handleEmptyWidgetFromDeeplink() {
        handleEmptyWidget(HomeNativeDisplayWidget.CustomMarketingWebview(null))
    }

    override fun onInAppMessageClicked(deeplink: String?, payload: String?) {
    }

    /**
     * Toggles on the chevron's rotation. At 0 degrees it rotates to 180 and slides the type's
     * container 180 pixels right over 500 ms; otherwise it rotates back and slides the container
     * in. The translationX values are in pixels, not dp.
     */
    fun handleChevronWidget(type: HomeMarketingWidgetTypeEnum, imgChevron: ImageView) {
        val llChevronPosition = when (type) {
            HomeMarketingWidgetTypeEnum.GAMIFICATION -> binding.llGamification
            HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR -> binding.llPassportEndYear
            HomeMarketingWidgetTypeEnum.CUSTOM_MARKETING_WEBVIEW -> binding.llMarketingCustomWebview
        }

        if (imgChevron.rotation == 0f) {
            imgChevron.animate().rotation(180f).start()
            ObjectAnimator.ofFloat(llChevronPosition, "translationX", 0f, 180f).apply {
                duration = 500
            }.start()
        } else {
            imgChevron.animate().rotation(0f).start()
            ObjectAnimator.ofFloat(llChevronPosition, "translationX", 180f, 0f).apply {
                duration = 500
            }.start()
        }
    }

    /**
     * The response content is passed on as recapData to the custom marketing page.
     */
    fun handleMarketingMeta(response: FileResourceMarketingResponse) {
        goToCustomMarketing(response.content)
    }

    /**
     * A deeplink in directTo wins. Otherwise a non-blank web URL opens the gamification dialog
     * full screen and non-cancelable; closing it re-triggers the gamification event and clears the
     * button until the next emission. With neither, only the click is tracked.
     */
    fun goToGamification() {
        viewModel.trackingGamificationClickedEvent()
        if (gamificationItem?.directTo.orEmpty().isDeeplink()) {
            handleDeeplink(gamificationItem?.directTo.orEmpty())
        } else if (gamificationItem?.flatButtonHomeWebUrl.isNotNullAndBlank()) {
            val param = WebViewGamificationParam(
                url = gamificationItem?.flatButtonHomeWebUrl.orEmpty(),
                isDialogMode = true
            ).apply { onDismiss = {
                    viewModel.trackingTriggerGamificationEvent()
                    handleEmptyWidget(HomeNativeDisplayWidget.Gamification(null))
                }
            }
            showDialogWidget(
                fragment = WebViewGamificationFragment.newInstance(param),
                isCancelable = false,
                styleRes = R.style.FullScreenDialogBackgroundSemiTransparent,
                isDraggable = false
            )
        }
    }

    /**
     * Builds the URL-plus-payload string the same way as the private setupMarketingWidget, then
     * splits it back into URL and payload for the passport dialog. Dismissing re-triggers the
     * end-year event and clears the button; without a MainActivity nothing opens.
     */
    fun goToPassportEndYear() {
        val data = if (passportEndYearItem?.flatButtonHomeWebUrl.orEmpty().isEmpty()) {
            passportEndYearItem?.flatButtonHomeWebUrl ?: ""
        } else {
            val enc = passportEndYearItem?.flatButtonHomeWebUrl ?: ""
            val b64 = passportEndYearItem?.flatButtonParamB64 ?: ""
            val byte = b64.toByteArray(Charsets.UTF_8)
            enc + "?data=" + Base64.encodeToString(byte, Base64.NO_WRAP)
        }
        mainActivity?.let { activity ->
            activity.callPassportDialog(
                data.split("?data=")[0],
                data.split("?data=")[1],
                onTriggerEventClick = { activity.trackPassportEndYearClicked("widget") },
                onDismissCallback = {
                    viewModel.trackingTriggerEndYearPassportEvent()
                    handleEmptyWidget(HomeNativeDisplayWidget.PassportEndYear(null))
                }
            )
        }
    }

    /**
     * The click is tracked first, even when no unit or MainActivity is available and the method
     * stops. A deeplink is handled directly. Otherwise MainActivity shows the custom web view with
     * both language URLs and titles, the optional recap content and the height percentage; closing
     * it re-triggers the event and clears the button.
     */
    fun goToCustomMarketing(response: String? = null) {
        useContext { ctx ->
            viewModel.trackingCustomMarketingWebviewClickedEvent()
            val item = customMarketingWebviewItem ?: return@useContext
            val currentMainActivity = mainActivity ?: return@useContext

            val appLanguage = LocaleHelper.retrieveAppLanguage(ctx, "in")
            var url = if (appLanguage == "en") item.urlEN else item.urlID
            // When the language-specific URL is empty, the flat-button URL is used, and an empty
            // string when that is null.
            if (url.isEmpty()) url = item.flatButtonHomeWebUrl ?: ""
            if (url.isDeeplink()) {
                handleDeeplink(url)
                return@useContext
            }

            currentMainActivity.callMarketingCustomWebView(
                urlId = item.urlID.orEmpty(),
                urlEn = item.urlEN.orEmpty(),
                pageType = item.pageType,
                recapData = response.orEmpty(),
                titleId = item.titleID.orEmpty(),
                titleEn = item.titleEN.orEmpty(),
                heightPercentage = item.heightPercentage,
                onDismissCallback = {
                    viewModel.trackingTriggerCustomMarketingWebviewEvent()
                    handleEmptyWidget(HomeNativeDisplayWidget.CustomMarketingWebview(null))
                }
            )
        }
    }

    /**
     * Resolves a context through useContext and passes it on to the AppsFlyer overload.
     */
    fun handleDeeplink(uri: String) {
        useContext { ctx ->
            handleDeeplink(uri, ctx)
        }
    }

    /**
     * Tracks the first cross-sell unit as viewed and copies its title and campaign id into the
     * companion fields.
     */
    internal fun handleBannerCrossSellNativeDisplay(items: List<NativeDisplayUnit>) {
        items.firstOrNull()?.let {
            viewModel.trackNativeDisplayViewedEvent(it.campaignId)
            crossSellTitle = it.title
            crossSellTitleCampaignId = it.campaignId
        }
    }

    /**
     * When an end time is set and DateUtils.getRelativeTime(endTime, callDriverTime) is false, the
     * expired-time modal shows with an empty action; otherwise the call modal opens. The call
     * click is tracked in both cases.
     */
    fun openCallModal(orderDetail: OrderDetail) {
        if (!orderDetail.endTime.isNullOrZero() && !DateUtils.getRelativeTime(
                orderDetail.endTime,
                orderDetail.callDriverTime
            )
        ) {
            showContactDriverTimeExpiredModal({ })
        } else {
            openModalCall(orderDetail)
        }
        viewModel.trackHomeClickCallEvent(orderDetail)
    }
}
