/*
 * Backs the city shuttle order detail screen: it loads the active order page and its order widget
 * through the shuttle SDK and exposes them as live data, then handles cancel, refund fee,
 * reschedule, terms reload and analytics. initPage applies the page, and its callback stores the
 * order param and then fetches the widget; event bus events fetch the widget again only once that
 * param exists. getRefundFee also reads the param, so it needs initPage's callback to have run.
 * Tracking calls do nothing until setTrackingEventHelper has supplied a helper.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.shuttle.feature.activeorder.MSTActiveOrderFeature
import com.belnolin.my.sdk.shuttle.feature.activeorder.page.MSTActiveOrderPage
import com.belnolin.my.sdk.shuttle.feature.activeorder.params.ActiveOrderPageParam
import com.belnolin.my.sdk.shuttle.feature.activeorder.params.GetActiveOrderParam
import com.belnolin.my.sdk.shuttle.feature.activeorder.widget.activeOrder.MSTActiveOrderWidget
import com.belnolin.my.sdk.shuttle.feature.home.params.HomePageParam
import com.belnolin.my.sdk.shuttle.feature.refund.MSTRefundFeature
import com.belnolin.my.sdk.shuttle.feature.refund.params.RefundPageParam
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.SnackBarData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.SnackBarEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttleOrderDetailCancelEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.shuttleOrderDetailScreenEvent
import com.belnolin.my.sdk.foundation.domain.common.MFDServerError
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CityShuttleOrderDetailViewModel : BaseViewModel() {

  /**
   * Assigned only inside initPage's second callback; refreshWidget and getRefundFee both read it.
   */
  private lateinit var param: GetActiveOrderParam
  private lateinit var eventHelper: TrackingEventHelper

  /**
   * Starts null and is filled by applyPage through the page::set reference.
   */
  var page: ProLiveData<MSTActiveOrderPage?> = ProLiveData(null)
  var widget: ProLiveData<MSTActiveOrderWidget?> = ProLiveData(null)
  val loadingRefundFeeLiveData = PostLiveData<Boolean>()
  /**
   * Carries the fee from getRefundFee's success callback so the screen can ask for confirmation.
   */
  var displayRefundFeeConfirmation = PostLiveData<Double>()
  var actionToShuttleHome = PostLiveData<HomePageParam>()
  var actionToCorporateRefundPage = ActionLiveData()

  internal val reloadTncLiveData = ActionLiveData()

  override fun onEventBusSubscribe(data: EventBusData?) {
    super.onEventBusSubscribe(data)

    // Skips the refresh when an event arrives before initPage's callback has stored the param.
    if (::param.isInitialized) refreshWidget()
  }

  fun initPage(args: CityShuttleOrderDetailFragmentArgs) = viewModelScope.launch {
    // The page param takes only the order id from the navigation argument.
    val param = ActiveOrderPageParam(args.param.orderId)
    MSTActiveOrderFeature.applyPage(
      param,
      page::set,
      {
        // Stored before refreshWidget is called, because refreshWidget reads it.
        this@CityShuttleOrderDetailViewModel.param = it

        refreshWidget()
      }
    )
  }

  /**
   * Reads the lateinit param, so it throws if called before initPage's callback has stored it.
   * The event bus refresh is skipped until then.
   */
  fun refreshWidget() = viewModelScope.launch {
    // The lambdas run as loading start, loading end, success and error; an error that is not an
    // MFDServerError gives a snackbar with an empty message.
    MSTActiveOrderFeature.getActiveOrder(
      param,
      { loadingWidgetLiveData.value = true },
      { loadingWidgetLiveData.value = false},
      { this@CityShuttleOrderDetailViewModel.widget.value = it },
      { showSnackBar(SnackBarData(SnackBarEnum.ERROR, null, (it as? MFDServerError)?.message.orEmpty())) }
    )
  }

  fun onButtonCancelClick() {
    viewModelScope.launch {
      // The SDK decides which lambda runs: the first fetches the refund fee, the second posts the
      // corporate refund action.
      MSTActiveOrderFeature.onCancelClick(
        {
          getRefundFee()
        },
        {
          actionToCorporateRefundPage.postAction()
        }
      )
    }
  }

  fun getRefundFee() = viewModelScope.launch {

    // orZero turns a null order id into zero.
    val refundParam = RefundPageParam(param.orderId.orZero())
    // The refund page is applied with an empty callback before the fee request is made.
    MSTRefundFeature.applyPage(
      refundParam,
      {
        // do nothing
      }
    )
    // postValue is used on every result; the success lambda casts the fee to Double and ignores
    // its second value.
    MSTActiveOrderFeature.getRefundFee(
      {
        loadingRefundFeeLiveData.postValue(true)
      },
      {
        loadingRefundFeeLiveData.postValue(false)
      },
      {
        showSnackBar(SnackBarData(SnackBarEnum.ERROR, null, it.orEmpty()))
      },
      { refundFee, _ ->
        displayRefundFeeConfirmation.postValue(refundFee as Double)
      }
    )
  }

  fun onReschedule() = viewModelScope.launch {
    // The reference passes the SDK's HomePageParam straight into actionToShuttleHome.
    MSTActiveOrderFeature.onReschedule(actionToShuttleHome::set)
  }

  fun reloadTnc() {
    viewModelScope.launch {
      // Waits one second before posting the reload action.
      delay(1000)
      reloadTncLiveData.postAction()
    }
  }

  fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
    // Must be called before the tracking methods, which check this field and otherwise send
    // nothing.
    eventHelper = trackingEventHelper
  }

  /**
   * Sends the screen event once for each tracker type; userId falls back to an empty string when
   * there is no user.
   */
  fun trackShuttleOrderDetailScreentEvent(id:Long){
    if (::eventHelper.isInitialized) {
      eventHelper.shuttleOrderDetailScreenEvent(
        TrackerTypeEnum.GOOGLEANALYTICS,
        TrackingParams(
          orderID = id,
          userId = UserUtil.getUser()?.userId.orEmpty(),
          sessionId = ""
        )
      )
    }

    if (::eventHelper.isInitialized) {
      eventHelper.shuttleOrderDetailScreenEvent(
        TrackerTypeEnum.CLEVERTAP,
        TrackingParams(
          orderID = id,
          userId = UserUtil.getUser()?.userId.orEmpty(),
          sessionId = ""
        )
      )
    }
  }

  /**
   * Sends the cancel event once for each tracker type, with the same user fallback as the screen
   * event.
   */
  fun trackShuttleOrderCancelEvent(id:Long){
    if (::eventHelper.isInitialized) {
      eventHelper.shuttleOrderDetailCancelEvent(
        TrackerTypeEnum.GOOGLEANALYTICS,
        TrackingParams(
          orderID = id,
          userId = UserUtil.getUser()?.userId.orEmpty(),
          sessionId = ""
        )
      )
    }

    if (::eventHelper.isInitialized) {
      eventHelper.shuttleOrderDetailCancelEvent(
        TrackerTypeEnum.CLEVERTAP,
        TrackingParams(
          orderID = id,
          userId = UserUtil.getUser()?.userId.orEmpty(),
          sessionId = ""
        )
      )
    }
  }

}
