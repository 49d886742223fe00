/*
 * Loads the user's favorite places from MACFavoritePlaceFeature into savedLocationLiveData and
 * shows the loading widget during each fetch. A fetch starts from initialPage and again whenever
 * the event bus posts RefreshSavedLocation.
 */
package com.zalnelin.bluebird.ui.pages.savedlocation

import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.PostLiveData
import kotlinx.coroutines.launch

class SavedLocationViewModel : BaseViewModel() {

    val savedLocationLiveData = PostLiveData<List<MACFavoritePlace>?>()

    /**
     * Both branches end in the same fetch, so a non-empty initial list does not skip loading; it
     * only changes whether the fetch is wrapped in an extra launch.
     */
    fun initialPage(initialLists: List<MACFavoritePlace>) {
        if (initialLists.isNotEmpty()) {
            getSavedLocation()
        } else {
            refreshPage()
        }
    }

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        // Other event payloads go only to the base class handler.
        if (data?.data is EventBusData.RefreshSavedLocation) {
            refreshPage()
        }
    }

    fun refreshPage() {
        viewModelScope.launch {
            getSavedLocation()
        }
    }

    private fun getSavedLocation() {
        // The loading widget stays up until the result, which may be null, is assigned to the
        // LiveData.
        viewModelScope.launch {
            showLoadingWidget()
            val getSavedLocationResponse = MACFavoritePlaceFeature.getList()
            savedLocationLiveData.value = getSavedLocationResponse
            hideLoadingWidget()
        }
    }
}
