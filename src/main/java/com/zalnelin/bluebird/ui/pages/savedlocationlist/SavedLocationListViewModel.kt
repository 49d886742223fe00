/*
 * Holds the saved-location list screen's state as LiveData. It loads favourite places along with a
 * flag telling whether the list is full, and it deletes an entry by id. It also stages a chosen
 * place's name and address before asking the screen to show the add modal. Loads and deletes run
 * in viewModelScope coroutines and report back through postValue or postAction, while
 * updateLocation sets values directly.
 */
package com.zalnelin.bluebird.ui.pages.savedlocationlist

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

class SavedLocationListViewModel : ViewModel(){

    var savedLocationLiveData = PostLiveData<List<MACFavoritePlace>>()
    var onDeletedSavedLocation = ActionLiveData()
    /**
     * Both fields start as an empty string, so observers see "" rather than null before
     * updateLocation runs.
     */
    val landmarkSavedLocation = MutableLiveData<String>().apply { value = "" }
    val addressSavedLocation = MutableLiveData<String>().apply { value = "" }
    val placeModelSavedLocation = MutableLiveData<MPLData>()
    val onShowAddSaveLocationModal = ActionLiveData()
    val onBackToSavedList = ActionLiveData()
    var getMaximumSavedLocationLiveData = PostLiveData<Boolean>()

    /**
     * Both branches end in getSavedLocation; an empty list only adds one extra coroutine launch
     * through refreshPage.
     */
    fun initialPage(initialLists: List<MACFavoritePlace>) {
        if (initialLists.toList().isEmpty()) refreshPage() else getSavedLocation()
    }

    fun refreshPage() {
        viewModelScope.launch {
            getSavedLocation()
        }
    }

    private fun getSavedLocation() {
        viewModelScope.launch {
            // A null result posts nothing, so the list and the full flag keep their last values.
            val data = MACFavoritePlaceFeature.getOrNull()
            data?.let {
                savedLocationLiveData.postValue(it.items)
                getMaximumSavedLocationLiveData.postValue(
                    it.isFull
                )
            }

        }
    }


    /**
     * The list LiveData is not changed here; only the deleted action fires.
     */
    fun deleteSavedLocation(id: String) {
        viewModelScope.launch {
            // Only a success posts the action; a failed delete removed nothing.
            MACFavoritePlaceFeature.delete(id, { data ->
                onDeletedSavedLocation.postAction()
            }, {})
        }
    }

    fun updateLocation(placeModel: MPLData, language: String) {
        // The fields are set before the action is posted so the modal reads the new values.
        // Assigning value directly must happen on the main thread.
        landmarkSavedLocation.value = placeModel.takeName()
        addressSavedLocation.value = placeModel.takeAddress().orDash()
        placeModelSavedLocation.value = placeModel
        onShowAddSaveLocationModal.postAction()
    }

}
