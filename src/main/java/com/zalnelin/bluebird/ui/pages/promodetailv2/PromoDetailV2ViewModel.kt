/*
 * Fetches a promo's detail through the use case in viewModelScope and publishes it on
 * promoDetailLiveData, while server, network and unknown failures go to the error LiveData
 * inherited from BaseViewModel. The loading widget is shown before the request and hidden after
 * whichever outcome arrives. copyLastTechPromo writes the chosen code into the shared PromoUtils
 * state after wiping the subscription and promo state. The tracking methods send CleverTap events
 * through trackingEventHelper, which the page must assign first; while it is null they do nothing.
 */
package com.zalnelin.bluebird.ui.pages.promodetailv2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.promo.request.PromoExplorationDetailRequest
import com.zalnelin.bluebird.data.promo.response.PromoExplorationDetailResponse
import com.zalnelin.bluebird.domain.promo.GetPromoDetailUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.detailPromoWithCodeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.detailPromoWithoutCodeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.usePromoClickedEvent
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

/**
 * Promo detail page: loads one promo by its code, copies it for the next order on "use", and
 * tracks the page and the use button.
 */
class PromoDetailV2ViewModel(private val getPromoDetailUseCase: GetPromoDetailUseCase) : BaseViewModel() {

    /**
     * Assigned by the page; every track call below is skipped while this is null.
     */
    var trackingEventHelper: TrackingEventHelper? = null

    /**
     * Receives response.body.data on success, and that data may itself be null.
     */
    val promoDetailLiveData = MutableLiveData<PromoExplorationDetailResponse?>()

    fun getPromoDetail(promoCode: String, language: String, request: PromoExplorationDetailRequest?) {
        viewModelScope.launch {
            showLoadingWidget()
            // A null request is replaced by one built with null, so the use case is never handed a
            // null request.
            when (val response = getPromoDetailUseCase(promoCode, language, request ?: PromoExplorationDetailRequest(null))) {
                is NetworkResponse.Success -> promoDetailLiveData.value = response.body.data
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError -> genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Runs after any of the four branches, so the widget is hidden whatever the outcome.
            hideLoadingWidget()
        }
    }

    /** The promo replaces any selected subscription and any earlier copied promo. */
    fun copyLastTechPromo(promoCode: String) {
        SubscriptionUtils.clearSubscription()
        PromoUtils.clearPromo()
        // Order matters: the code is set after clearPromo, so the clear cannot wipe it, and the
        // copied flag is raised last.
        PromoUtils.promoCode = promoCode
        PromoUtils.setPromoCopiedOrNot(true)
    }

    /**
     * Shared payload builder: a missing user gives an empty userId, a missing helper gives an
     * empty timestamp, and promotionCode defaults to empty for events that carry no code.
     */
    private fun params(promoCode: String = "") = TrackingParams(
        userId = UserUtil.getUser()?.userId ?: "",
        timestamp = trackingEventHelper?.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
        promotionCode = promoCode
    )

    fun trackUseButtonClickedEvent() {
        trackingEventHelper?.usePromoClickedEvent(TrackerTypeEnum.CLEVERTAP, params())
    }

    /**
     * Uses params() with no code, so promotionCode is sent empty; the with-code variant below
     * passes the code through.
     */
    fun trackPromoWithoutPromoCodeEvent() {
        trackingEventHelper?.detailPromoWithoutCodeEvent(TrackerTypeEnum.CLEVERTAP, params())
    }

    fun trackPromoWithPromoCodeEvent(promoCode: String) {
        trackingEventHelper?.detailPromoWithCodeEvent(TrackerTypeEnum.CLEVERTAP, params(promoCode))
    }
}
