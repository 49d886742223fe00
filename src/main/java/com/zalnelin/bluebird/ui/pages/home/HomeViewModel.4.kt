package com.zalnelin.bluebird.ui.pages.home

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.foundation.feature.order.MFDOrderFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.HomeRateOrder
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.user.models.User
import com.zalnelin.bluebird.domain.loyalty.GetPointAndTierUseCase
import com.zalnelin.bluebird.domain.order.GetHomeLastOrderUseCase
import com.zalnelin.bluebird.domain.order.GetHomeRateOrderUseCase
import com.zalnelin.bluebird.domain.streethailing.GetJoinedFeatureEligibleUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.TripUpgradePopupCache
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.extension.isCash
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel() {

    val getHomeLastOrderUseCase: GetHomeLastOrderUseCase = GetHomeLastOrderUseCase()
    val getHomeRateOrderUseCase: GetHomeRateOrderUseCase = GetHomeRateOrderUseCase()
    val getPointAndTierUseCase: GetPointAndTierUseCase = GetPointAndTierUseCase()

    lateinit var user: User

    fun checkWelcomeModalVisibility(list: List<PaymentMethod>) {
        viewModelScope.launch {
            if (!isWelcomeModalVisited()) {
                val nonCashList = list.filter { !it.isCash() }
                // An empty list also counts as having no non-cash methods, so the modal shows.
                if (nonCashList.isEmpty()) {
                    showWelcomeModal.postAction()
                }
            }
        }
    }

    fun getActiveOrders() = viewModelScope.launch {
        // The third callback is empty, so that outcome posts nothing.
        MFDOrderFeature.getHomeActiveOrders({
            TripUpgradePopupCache.clear()
            hideActiveOrderLiveData.postAction()
        }, {
            activeOrderLiveData.postValue(it)
        }, {

        })
    }

    fun getRateOrder() {
        viewModelScope.launch {
            val response = getHomeRateOrderUseCase.invoke()
            if (response is NetworkResponse.Success)
                rateOrderLiveData.value = response.body.data
            else
                rateOrderLiveData.value = HomeRateOrder()
        }
    }

    fun getLastOrders() {
        viewModelScope.launch {
            lastOrdersLiveData.value = getHomeLastOrderUseCase.invoke()
        }
    }

    fun getSavedLocation() {
        viewModelScope.launch {
            savedLocationLiveData.postValue(MACFavoritePlaceFeature.getList())
        }
    }

    fun updatePickUpOrDropOff(type: MPLPlaceType, placeModel: MPLData) {
        when (type) {
            // Any type other than PICKUP updates the drop-off.
            MPLPlaceType.PICKUP -> PreOrder.updatePickUp(placeModel)
            else -> PreOrder.updateDropOff(placeModel)
        }
    }


    fun getPointAndTier() {
        viewModelScope.launch {
            pointAndTierLoadingLiveData.postValue(true)
            val response = getPointAndTierUseCase.invoke()
            if (response is NetworkResponse.Success) {
                // The tier cache updates only when data is non-null, but the LiveData below still
                // gets the value even when it is null.
                response.body.data?.let {
                    UserUtil.updateLastTierInfo(it)
                }
                pointAndTierLiveData.value = response.body.data
            } else {
                // A failed call posts null, so observers must treat null as "no tier data".
                pointAndTierLiveData.value = null
            }
            pointAndTierLoadingLiveData.postValue(false)
            // Runs after every point-and-tier load, whether it succeeded or not, so the
            // street-hailing flag refreshes on each call.
            getStreetHailingFlag()
        }
    }

    val getJoinedFeatureEligibleUseCase = GetJoinedFeatureEligibleUseCase()
    fun getStreetHailingFlag() {
        viewModelScope.launch {
            getJoinedFeatureEligibleUseCase.invoke().also {
                val user = UserUtil.user
                // The feature flag is saved only when a user exists; scan eligibility is stored
                // and posted either way.
                user?.streetHailingFeatureEnable = it.isFeatureEnable
                if (user != null) UserUtil.update(user)
                StateUtil.setStreetHailingEligible(it.isScanEligible)
                streetHailingLiveData.postValue(it)
            }
        }
    }

}
