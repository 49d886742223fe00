/*
 * Decides which order tab to open and publishes it, with booking flags, through
 * autoRedirectLiveData. autoRedirectPage reposts the position cached in the companion's
 * lastPosition when one exists. Otherwise it asks MFDOrderFeature for the initial tab state, maps
 * that tab to an index with toTabIndex, caches the index and posts it. Because the cache sits in
 * the companion object, every instance shares it, and any call after it is set skips the SDK. A
 * push-notification event reruns the redirect.
 */
package com.zalnelin.bluebird.ui.pages.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.foundation.domain.order.MFDInitialOrderTab
import com.belnolin.my.sdk.foundation.feature.order.MFDOrderFeature
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.isNegative
import kotlinx.coroutines.launch

class OrderViewModel : BaseViewModel() {

    companion object {
        /**
         * Shared by all instances; null means no tab has been resolved yet.
         */
        var lastPosition : Int? = null
    }

    data class AutoRedirectOrderData(
        val position: Int?,
        val hasActiveBooking: Boolean = false,
        val hasAdvanceBooking: Boolean = false
    )

    var nextPage = MutableLiveData<Any>()
    val autoRedirectLiveData = PostLiveData<AutoRedirectOrderData>()

    fun autoRedirectPage(orderTab: Int?) {
        viewModelScope.launch {
            // 1. If a tab position was previously saved, restore it
            if (lastPosition != null) {
                // Only the position is restored here, so both booking flags take their false
                // defaults.
                autoRedirectLiveData.value = AutoRedirectOrderData(lastPosition)
                return@launch
            }

            // 2. A negative tab index requests no specific tab, otherwise start from history
            val initialTab = if (orderTab != null && orderTab.isNegative()) null
                else MFDInitialOrderTab.HISTORY

            // 3. Fetch initial tab state from SDK
            val state = MFDOrderFeature.getInitialOrderTabState(initialTab)

            // 4. Navigate to tab from SDK
            lastPosition = toTabIndex(state.initialTab)

            autoRedirectLiveData.value = AutoRedirectOrderData(
                position = lastPosition,
                hasActiveBooking = state.hasActiveBooking,
                hasAdvanceBooking = state.hasAdvanceBooking
            )
        }
    }

    /**
     * The when has no else branch, so it compiles only while it covers every MFDInitialOrderTab
     * value.
     */
    fun toTabIndex(tab: MFDInitialOrderTab): Int {
        return when (tab) {
            MFDInitialOrderTab.HISTORY -> 0
            MFDInitialOrderTab.ACTIVE -> 1
            MFDInitialOrderTab.SCHEDULE -> 2
        }
    }

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        when (data?.data) {
            is EventBusData.PushNotification -> {
                // -1 is negative, so the SDK is asked with a null tab instead of HISTORY, but only
                // when no position is cached yet.
                autoRedirectPage(-1)
            }
            else -> {}
        }
    }

}
