package com.zalnelin.bluebird.ui.pages.home

import android.content.Intent
import android.net.Uri
import androidx.navigation.fragment.findNavController
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.historydetail.HistoryDetailParam
import com.zalnelin.bluebird.ui.pages.main.MainFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.main.MainParam
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.EzPointEntry
import com.zalnelin.bluebird.ui.pages.modalprofilenotcomplete.ModalProfileNotCompleteFragment
import com.zalnelin.bluebird.ui.pages.orderdetail.OrderDetailViewModel
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.schoolbus.onboardingschoolbus.OnboardingSchoolBusParam
import com.zalnelin.bluebird.ui.pages.schoolbus.schoolbusorders.SchoolBusOrdersParam
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.LanguageEnum
import com.zalnelin.bluebird.utils.constant.type.NavigationEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dismissModal
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.launchRentReorder
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showModalSchoolBusAvailable
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import timber.log.Timber

class HomeFragment : BaseFragment() {

  /**
   * These fields live on the class, not on an instance, so every HomeFragment shares them. Each
   * starts empty until assigned.
   */
  companion object {
    var covidTitle: String = ""
    var crossSellTitle: String = ""
    var crossSellTitleCampaignId: String = ""
  }

  /**
   * Exposed as a plain field, without a getter or setter, for callers on the Java side.
   */
  @JvmField
  var mainActivity: MainActivity? = null

  private fun actionToEditProfile() {
    findParentNavController()?.navigateSlideHorizontal(
        MainFragmentDirections.actionToEditProfileFragment()
    )
  }

  private fun openDetailPaymentContactCs() {
    toContactCs()
  }

  private fun openDetailPaymentCreditCard(method: PaymentMethod) {
    when (method.toPaymentMethodEnum()) {
      PaymentMethodEnum.CC -> {
        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToAddCCPaymentFragment()
        )
      }

      else -> Unit
    }

    // Runs for every payment method. Only CC navigates, but the payment modal always closes.
    dismissModal("ModalPaymentFragment")
  }
  /**
   * Pass false to open the loyalty microsite without logging the home loyalty event, as the
   * native-display path does.
   */
  fun onTapPoint(isTracking: Boolean = true) {
    if (isTracking) {
      trackHomeLoyaltyEvent()
    }

    // Incomplete profiles get a prompt first. "Later" still loads the microsite, while "complete
    // data" goes to profile editing without loading it.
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
  fun onTapActiveOrder(order: Order) {
    // Ride and drop-off states both open the order detail screen. Only drop-off awaiting a rating
    // opens the history page for rating and tipping.
    order.routeWhen(
        created = { onTapActiveOrderCreated(it) },
        onRide = { onTapActiveOrderDetail(it) },
        onTripDropOff = { onTapActiveOrderDetail(it) },
        onTripDropOffNeedRating = { onTapActiveOrderRateTip(it) }
    )
  }

  private fun onTapActiveOrderCreated(o: Order) {
    findParentNavController()?.navigateSlideHorizontal(
        MainFragmentDirections.actionToOrderCreatedFragment(o.toOrderDetailParam())
    )
  }

  private fun onTapActiveOrderDetail(o: Order) {
    findParentNavController()?.navigateSlideHorizontal(
        MainFragmentDirections.actionToOrderDetailFragment(o.toOrderDetailParam())
            .also {
              // Runs when the directions object is built, before navigate is called, so the detail
              // screen never starts with stale cached rating or feedback.
              OrderDetailViewModel.clearRatingAndFeedbackMemcached()
            }
    )
  }

  private fun onTapActiveOrderRateTip(o: Order) {
    // Both events are tracked before navigating, so they are logged even if no parent controller
    // is found.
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
          // Clears the cached rating and feedback before navigating, as when opening the order
          // detail.
          OrderDetailViewModel.clearRatingAndFeedbackMemcached()
        }
    )
  }

  private fun onTapActiveOrderRentReorder(request: MRTHomePageRequest) {
    launchRentReorder(request)
  }

  private fun onTapActiveOrderRecharge(it: RechargeOutstandingPaymentParam) {
    // Falls back to this fragment's own controller so the recharge screen still opens when no
    // parent controller is found. The other handlers here silently skip navigation in that case.
    val nav = findParentNavController() ?: findNavController()

    nav.navigateSlideHorizontal(
        MainFragmentDirections.actionToRechargeOutstandingPaymentFragment(it)
    )
  }

  fun trackRateTipDriverEvent() {
    trackingEventHelper.rateTipDriverEvent(
        TrackerTypeEnum.GOOGLEANALYTICS.value,
        TrackingEventHelper.Params(
            gaEvent = GoogleAnalyticsEvent(
                TrackerEventType.GA_RATE_TIP_DRIVER.value,
                TrackerEventType.GA_RATE_TIP_DRIVER.value,
                TrackerEventType.GA_RATE_TIP_DRIVER.value
            ),
            customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
            phoneTime = NetworkUtil.getDeviceTime()
        )
    )
  }

  fun onTapCLose(orderId: Long) {
    viewModel.deleteHomeRatingOrder(orderId)
  }

  fun actionToSchoolBusOrders() {
    trackSchoolBusClicked()
    this.navigateSlideHorizontal(
      addBottomPadding = true,
      MainFragmentDirections.actionToSchoolBusOrderFragment(
        SchoolBusOrdersParam()
      )
    )
  }

  fun handleSchoolBusAvailableModal() {
    homeAdapter.setDoScrollService(true)
    showModalSchoolBusAvailable(
      userName = UserUtil.getUser()?.name ?: "",
      onConfirm = { handleSchoolBusAvailableModalConfirm() },
      onCancel = { handleSchoolBusAvailableModalCancel() }
    )
  }

  private fun handleSchoolBusAvailableModalConfirm() {
    // Closes the availability sheet before leaving, so it does not stay over the onboarding
    // screen.
    dismissBottomSheetWidget()
    viewModel.markNavigationUserForSchoolBus()
    this.navigateSlideHorizontal(
        addBottomPadding = true,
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

  private fun handleSchoolBusAvailableModalCancel() {
    // Cancelling marks the user like confirming does, then reloads the school-bus navigation state
    // instead of navigating.
    viewModel.markNavigationUserForSchoolBus()
    viewModel.getNavigationUserForSchoolBus()
  }

  fun trackSchoolBusClicked() {
    trackingEventHelper.trackSBSMenuClicked(
        trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
        params = TrackingEventHelper.Params()
    )
  }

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
        trackerType = TrackerTypeEnum.CLEVERTAP.value,
        params = TrackingEventHelper.Params()
    )
  }

  fun trackingStreetHailingScanAvailableClicked() {
    trackingEventHelper.streetHailingScanAvailableClicked(
        trackerType = TrackerTypeEnum.CLEVERTAP.value,
        params = TrackingEventHelper.Params()
    )
  }

  fun trackingStreetHailingScannedView() {
    trackingEventHelper.streetHailingScannedView(
        trackerType = TrackerTypeEnum.CLEVERTAP.value,
        params = TrackingEventHelper.Params()
    )
  }

  fun trackingStreetHailingScannedClicked() {
    trackingEventHelper.streetHailingScannedClicked(
        trackerType = TrackerTypeEnum.CLEVERTAP.value,
        params = TrackingEventHelper.Params()
    )
  }

  fun getTitleWebViewMarketingParam(
      titleID: String,
      titleEN: String,
      defaultTitle: String
  ): String =
      when {
        // Picks the Indonesian title only when the English one is blank, or when both are set and
        // LanguageEnum.state is true. For example, ("Promo", "", "Default") gives "Promo", ("",
        // "Deal", "Default") gives "Deal", and ("", "", "Default") gives "Default". With both set
        // and state false, the English title wins.
        titleID.isBlank() && titleEN.isBlank() -> defaultTitle
        (titleID.isNotBlank() && titleEN.isBlank()) || (titleID.isNotBlank() && titleEN.isNotBlank() && LanguageEnum.state) -> titleID
        else -> titleEN
      }

  fun getUrlWebViewMarketingParam(urlID: String, urlEN: String, defaultUrl: String): String =
      when {
        // Uses the same rules as getTitleWebViewMarketingParam. A blank ID URL always falls to the
        // EN URL, or to defaultUrl when both are blank.
        urlID.isBlank() && urlEN.isBlank() -> defaultUrl
        (urlID.isNotBlank() && urlEN.isBlank()) || (urlID.isNotBlank() && urlEN.isNotBlank() && LanguageEnum.state) -> urlID
        else -> urlEN
      }

  fun sendToBrowser(urlID: String, urlEN: String, defaultUrl: String): Result<Unit> {
    // Any throw from building the Intent or from startActivity, such as no activity handling the
    // URI, is logged and returned as a failed Result instead of crashing the fragment.
    return runCatching {
      //Send to default browser
      val builder: Intent = Intent(
          Intent.ACTION_VIEW,
          Uri.parse(getUrlWebViewMarketingParam(urlID, urlEN, defaultUrl))
      )
      // Only activities that declare the BROWSABLE category can take this Intent, which keeps the
      // link in browser-capable apps.
      builder.addCategory(Intent.CATEGORY_BROWSABLE)
      startActivity(builder)
    }.onFailure {
      Timber.e(it)
    }
  }

  fun handleNativeDisplayDirectTo(directTo: String) {
    // Values other than the four listed are ignored.
    when(directTo) {
      "promo",
      "subscription" -> {
        // 0 opens the promo view, 1 the subscription view
        val tabIndex = if (directTo != "promo") 1 else 0

        this.navigateSlideHorizontal(
          addBottomPadding = true,
          MainFragmentDirections.actionToMainFragment(
            MainParam(
              navigationEnum = NavigationEnum.PROMO_V2,
              tabIndex = tabIndex
            )
          )
        )
      }
      "loyalty" -> {
        onTapPoint(false)
      }
      "end_year_campaign" -> {
        mainActivity?.fetchMarketingMeta(FileResourceMarketingIdentifierEnum.END_YEAR_PASSPORT.value)
      }
    }
  }
}
