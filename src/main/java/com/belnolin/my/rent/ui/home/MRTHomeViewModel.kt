package com.belnolin.my.rent.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.home.feature.MRTHomeFeature
import kotlinx.coroutines.launch

class MRTHomeViewModel : ViewModel() {

    suspend fun refreshPage() {

    }

    /**
     * this function is called when user click rent a car button
     * Here should be call [MRTHomeFeature] onClickRentCar function, and send to the view for what next process should do
     */
    fun onRentCarClick(navigateToFleetList: (MRTFleetListPageRequest?) -> Unit) {
        // Launched in viewModelScope so the work is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            MRTHomeFeature.onClickRentCar {
                // A null request is passed to the view unchanged.
                navigateToFleetList(it)
            }
        }
    }

    /**
     * this function is called when user click FAQ button
     * Here should be call [MRTHomeFeature] onFaqWidgetClick function, and send to the view for what next process should do
     */
    fun openFAQ(navigateTo: (navigation: MRTNavigation) -> Unit) {
        viewModelScope.launch {
            MRTHomeFeature.onFaqWidgetClick {
                navigateTo(it)
            }
        }
    }

    fun dismissTimePickerSheet() {
    }

    fun onTimeSelected(time: MRTTime) {
        viewModelScope.launch {
            MRTHomeFeature.onTimeSelected(time) {
                // refreshPage suspends, so it runs in a new child coroutine. The sheet dismissal
                // below does not wait for the refresh to finish.
                this.launch {
                    refreshPage()
                }
            }
            dismissTimePickerSheet()
        }
    }
}
