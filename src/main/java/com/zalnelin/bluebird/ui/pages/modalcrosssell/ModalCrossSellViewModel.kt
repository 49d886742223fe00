/*
 * Loads native display units for the cross-sell modal and publishes them through
 * descriptionLiveData. A load shows the loading widget, waits a fixed delay inside viewModelScope,
 * then posts the use case's result. Tracking goes through an optional TrackingEventHelper, which
 * must be supplied with setTrackingEventHelper first. Until then, both track methods do nothing.
 */
package com.zalnelin.bluebird.ui.pages.modalcrosssell

import androidx.lifecycle.viewModelScope
import com.zalnelin.bluebird.domain.promo.GetBannerCrossSellUseCase
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.nativeDisplayViewedCTEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.showModalCrossSellBottomSheetEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ModalCrossSellViewModel(
  private val getBannerCrossSellUseCase: GetBannerCrossSellUseCase) : BaseViewModel() {

  val descriptionLiveData = PostLiveData<List<NativeDisplayUnit>>()
  private var eventHelper: TrackingEventHelper? = null


  fun getDescriptionNativeDisplay() {
    viewModelScope.launch {
      showLoadingWidget(true) //Memberikan loading view
      // Waits two seconds before calling the use case; the wait is cancelled along with
      // viewModelScope.
      delay(2000)
      descriptionLiveData.postValue(getBannerCrossSellUseCase())
    }
  }

  fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
    eventHelper = trackingEventHelper
  }

  /**
   *  Fungsi untuk track event saat native display muncul
   *  @see nativeDisplayViewedCTEvent
   */
  fun trackNativeDisplayViewedEvent(unitId: String) {
    // Silently skipped when no helper has been set.
    eventHelper?.let { it.nativeDisplayViewedCTEvent(unitId) }
  }

  fun trackLandingPageEvent() {
    eventHelper?.let {
      // Sends with the CLEVERTAP tracker type. The user id is null when no user is stored.
      it.showModalCrossSellBottomSheetEvent(
          trackingType = TrackerTypeEnum.CLEVERTAP,
          param = TrackingParams(
              userId = UserUtil.getUser()?.takeUserId(),
              timestamp = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: ""))


    }


  }

}
