package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.clevertap.android.sdk.isNotNullAndBlank
import com.haroldadmin.cnradapter.NetworkResponse.NetworkError
import com.haroldadmin.cnradapter.NetworkResponse.ServerError
import com.haroldadmin.cnradapter.NetworkResponse.Success
import com.haroldadmin.cnradapter.NetworkResponse.UnknownError
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.fileresourcemarketing.GetFileResourceMarketingUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.CampaignLocationUtil
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.FileResourceMarketingIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeRecommendationClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.homeRecommendationClicked2Event
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomeViewModel(
    private val getTripUseCase: GetTripUseCase,
    private val getFileResourceMarketingUseCase: GetFileResourceMarketingUseCase
) : BaseViewModel() {

    var user: User? = null

    // to cancel job when need
    private var navigateFavoriteLocation: Job? = null

    fun getMarketingMeta(metaKey : String) {
        viewModelScope.launch {

            when (val response = getFileResourceMarketingUseCase.invoke(metaKey, null)) {
                is Success -> {
                    marketingMetaLiveData.postValue(response.body.data)
                }
                is ServerError -> {
                    getGenericErrorLiveData().value = response.body
                }
                is NetworkError -> {
                    getNetworkErrorLiveData().value = response.error
                }
                is UnknownError -> {
                    // Unknown errors carry no body, so a generic error is built from the status
                    // code.
                    getGenericErrorLiveData().value =
                        GenericErrorResponse.errorByCode(response.code)

                }
            }

        }
    }

    companion object {
        /**
         * Companion state is shared by every instance and outlives each view model.
         */
        var listService = listOf<MACService?>()
        var payments = listOf<PaymentMethod>()
        var selectedPaymentMethod: PaymentMethod? = null
    }

    var eventHelper: TrackingEventHelper? = null

    fun trackingRecommendationClickedEvent(campaignId : String) {
        eventHelper?.homeRecommendationClickedEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                campaignCode = campaignId
            )
        )
    }

    fun trackingRecommendationClicked2Event(url : String) {
        eventHelper?.homeRecommendationClicked2Event(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty(),
                url = url
            )
        )

        // The second event goes to Smartech and carries only the user id, not the url.
        eventHelper?.homeRecommendationClicked2Event(
            TrackerTypeEnum.SMARTECH,
            TrackingParams(
                userId = UserUtil.getUser()?.userId.orEmpty()
            )
        )
    }

    fun onTapSavedLocation(
        pickup: MPLCoordinate,
        dropOff: MACFavoritePlace,
        onLoading: (Boolean) -> Unit,
        openRideConfirmation: () -> Unit
    ) {
        // Ignores repeat taps while a previous navigation is still running; a null job counts as
        // inactive, so the first tap always proceeds.
        if (navigateFavoriteLocation?.isActive.orFalse()) return

        trackHomeClickFavoriteLocationEvent(dropOff)

        navigateFavoriteLocation = viewModelScope.launch {
            // Clears the previous pre-order before the new pickup and drop-off are written into
            // it.
            clearPreOrder()
            onLoading(true)
            // create auto snap to snap initial location
            val feature = MPLAutoSnapFeature
            val request = MPLAutoSnapRequest(
                MPLAutoSnapProvider.GMO,
                MPLPlaceType.PICKUP,
                null,
                pickup,
                false,
                getTripUseCase()?.tripId.orEmpty()
            )
            // A failed snap gives null; the pickup is then left as it was, while the drop-off is
            // still set and the confirmation still opens.
            val pickupResult = feature.getOrNull(request)
            onLoading(false)
            pickupResult?.let { it ->
                updatePickUpOrDropOff(MPLPlaceType.PICKUP, it)
            }
            // set drop off place
            updatePickUpOrDropOff(MPLPlaceType.DROP_OFF, dropOff.takePlace())
            // open ride confirmation
            openRideConfirmation()
        }
    }

    /**
     * Cancelling also lets the next tap through the guard in onTapSavedLocation.
     */
    fun cancelNavigateFavoriteLocation() {
        navigateFavoriteLocation?.cancel()
    }

    fun checkTtl(callGps: () -> Unit) {
        // Local copy of the mutable property so the null checks below smart-cast.
        val user = user
        val userTtl = user?.lastLocationTtl

        if (user != null && userTtl != null) {
            val lastLocationTtl = userTtl.toInt()
            val lastLocationUpdateTime =
                user.lastLocationUpdateTime ?: System.currentTimeMillis()

            // The TTL is in minutes, so 5 becomes 5 * 60 * 1000 = 300000 ms. With no stored update
            // time, the current time is used, the elapsed time is about zero, and GPS is not
            // requested.
            if (DateUtils.moreThan(
                    Date(),
                    Date(lastLocationUpdateTime),
                    lastLocationTtl * 60L * 1000
                )
            ) {
                getTtlLocationUpdate()
                callGps()
            }
        } else {
            // With no user or no TTL, the TTL is always refetched, but GPS is only requested while
            // either campaign flag is still unsent.
            getTtlLocationUpdate()
            if (!CampaignLocationUtil.isGetCitySent || !CampaignLocationUtil.isGeofencingSent) {
                callGps()
            }
        }

    }

    fun getTtlLocationUpdate() = viewModelScope.launch {
            when (val response = getFileResourceMarketingUseCase.invoke(
            FileResourceMarketingIdentifierEnum.getFileResourceIdentifierByValue(
                FileResourceMarketingIdentifierEnum.LOCATION_TTL.value
            ).value,
            null
        )
        ) {
            is Success -> {
                try {
                    val user = user
                    user?.apply {
                        val locationTTL = response.body.data.content
                        if (locationTTL.isNotNullAndBlank()) {
                            // A non-numeric content string makes toInt() throw; the catch below
                            // then leaves the user and UserUtil unchanged.
                            this.lastLocationTtl = locationTTL.toInt().orZero()
                            this.lastLocationUpdateTime = System.currentTimeMillis()
                        } else{
                            // A blank TTL clears the stored one, so the next checkTtl takes its
                            // no-TTL branch.
                            this.lastLocationTtl = null
                        }

                        UserUtil.update(this)
                        // Re-reads the user from UserUtil so this field matches what was just
                        // stored.
                        this@HomeViewModel.user = UserUtil.getUser()
                    }
                } catch (e: Exception) {}
            }
            is ServerError -> {
                getGenericErrorLiveData().value = response.body
            }
            is NetworkError -> {
                getNetworkErrorLiveData().value = response.error
            }
            is UnknownError -> {
                getGenericErrorLiveData().value =
                    GenericErrorResponse.errorByCode(response.code)
            }
        }
    }

}
