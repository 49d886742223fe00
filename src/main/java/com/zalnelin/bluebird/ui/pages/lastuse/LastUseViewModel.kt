/*
 * Keeps the last-use page's query state and loads its data through two SDK callbacks: last orders
 * go to listLiveData and a nearby-place result goes to onDisplayWidget. initialPage must run
 * before getLastOrders or getNearBy, because both read lateinit fields that throw if unset. A
 * RefreshLastUse event-bus message replaces only placeType and reloads last orders, so the other
 * fields keep their initialPage values.
 */
package com.zalnelin.bluebird.ui.pages.lastuse

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.business.enums.MBBProductCategory
import com.belnolin.my.sdk.order.last_orders.domain.model.MORLastOrdersRequest
import com.belnolin.my.sdk.order.last_orders.feature.MORLastOrdersFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.belnolin.my.sdk.place.nearby.domain.model.MPLNearbyRequest
import com.belnolin.my.sdk.place.nearby.feature.MPLNearbyFeature
import com.belnolin.my.sdk.place.nearby.feature.result.MPLGetNearbyPlaceResult
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PostLiveData
import kotlinx.coroutines.launch

/**
 * getTripUseCase is called only to supply the trip id for nearby requests.
 */
class LastUseViewModel(
    private val getTripUseCase: GetTripUseCase
) : BaseViewModel() {

    lateinit var coordinate: MPLCoordinate
    /**
     * Readable from outside but set only through initialPage, and false until then.
     */
    var isExpanded = false
        private set
    lateinit var placeType: MPLPlaceType
    lateinit var productCategory: MBBProductCategory

    val listLiveData = PostLiveData<List<MPLData>>()
    val onDisplayWidget = PostLiveData<MPLGetNearbyPlaceResult>()
    val onHideWidget = ActionLiveData()

  fun initialPage(
      coordinate: MPLCoordinate, placeType: MPLPlaceType,
      productCategory: MBBProductCategory, isExpanded: Boolean
  ) {
    this.coordinate = coordinate
    this.placeType = placeType
    this.productCategory = productCategory
    this.isExpanded = isExpanded
  }

  override fun onEventBusSubscribe(data: EventBusData?) {
    super.onEventBusSubscribe(data)

    (data?.data as? EventBusData.RefreshLastUse)?.let {
      this.placeType = it.PlaceType
      getLastOrders()
    }

  }

  /**
   * The loading widget is hidden in both the success and failure callbacks, so it does not stay
   * visible after a failed load; on failure listLiveData keeps its previous list.
   */
  fun getLastOrders() = viewModelScope.launch {
    showLoadingWidget()
    // The request is built from the fields as they are at call time, so a placeType from a refresh
    // event takes effect.
    MORLastOrdersFeature.getWithCallback(MORLastOrdersRequest(placeType, productCategory, isExpanded),
        onLastOrdersLoadSuccess = {
          hideLoadingWidget()
          listLiveData.value = it.places
        }, onLastOrdersLoadFail = {
      hideLoadingWidget()
    })
  }

  /**
   * Unlike getLastOrders, this shows no loading widget; onStart posts onHideWidget and each result
   * is pushed to onDisplayWidget.
   */
  fun getNearBy() = viewModelScope.launch {
    // A new coordinate is built from latitude and longitude, and the trip id falls back to an
    // empty string when getTripUseCase returns null.
    MPLNearbyFeature.getWithCallback(
        MPLNearbyRequest(placeType,
            MPLCoordinate(coordinate.latitude, coordinate.longitude), getTripUseCase()?.tripId ?: ""
        ),
        onResult = {
          onDisplayWidget.value = it
        }, onStart = {
      onHideWidget.postAction()
    }
    )
  }

}
