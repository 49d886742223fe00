/*
 * Holds the state of the favorite location list. It loads saved places from
 * MACFavoritePlaceFeature into LiveData, and it stages a chosen place's name, address and data
 * before signalling the add-location modal. Each load goes through getSavedLocation, which posts
 * both the item list and whether the list is full.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationlist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.extension.orDash
import kotlinx.coroutines.launch

class FavoriteLocationListViewModel : ViewModel() {
    var savedLocationLiveData = PostLiveData<List<MACFavoritePlace>>()
    var onDeletedSavedLocation = ActionLiveData()
    val landmarkSavedLocation = MutableLiveData<String>().apply { value = "" }
    val addressSavedLocation = MutableLiveData<String>().apply { value = "" }
    val placeModelSavedLocation = MutableLiveData<MPLData>()

    val onShowAddSaveLocationModal = ActionLiveData()
    val onBackToSavedList = ActionLiveData()
    var getMaximumSavedLocationLiveData = PostLiveData<Boolean>()


    /**
     * Both branches load the list. An empty initial list goes through refreshPage, which only
     * wraps the same call in an outer coroutine.
     */
    fun initialPage(initialLists: List<*>) {
        if (initialLists.toList().isNotEmpty())
            getSavedLocation()
        else
            refreshPage()
    }

    fun refreshPage() {
        viewModelScope.launch {
            getSavedLocation()
        }
    }

    private fun getSavedLocation() {
        viewModelScope.launch {
            // When getOrNull returns null, nothing is posted, so observers keep their previous
            // values.
            MACFavoritePlaceFeature.getOrNull()?.let { response ->
                savedLocationLiveData.postValue(response.items)
                getMaximumSavedLocationLiveData.postValue(response.isFull)
            }
        }
    }

    fun updateLocation(placeModel: MPLData, language: String) {
        // These setters assign value directly, so the call must come from the main thread. A
        // missing address is shown through orDash.
        landmarkSavedLocation.value = placeModel.takeName()
        addressSavedLocation.value = placeModel.takeAddress().orDash()
        placeModelSavedLocation.value = placeModel
        onShowAddSaveLocationModal.postAction()
    }
}
