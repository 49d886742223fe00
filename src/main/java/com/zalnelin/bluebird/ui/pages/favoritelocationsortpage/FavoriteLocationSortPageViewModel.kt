/*
 * Loads the saved favorite places and exposes them as reorderable items. It also exposes a flag
 * telling whether the saved list is full. getSavedLocation launches a coroutine in viewModelScope
 * and posts both values from a single result.
 */
package com.zalnelin.bluebird.ui.pages.favoritelocationsortpage

import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.zalnelin.bluebird.domain.location.models.ReArrangeSavedLocation
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData

import kotlinx.coroutines.launch

class FavoriteLocationSortPageViewModel : BaseViewModel() {

    var savedLocationLiveData = ProLiveData<List<ReArrangeSavedLocation>>(emptyList())
    var getMaximumSavedLocationLiveData = PostLiveData<Boolean>()

    fun getSavedLocation() {
        viewModelScope.launch {
            // When the feature returns null, nothing is posted and the list keeps its previous
            // value, which starts out empty.
            MACFavoritePlaceFeature.getOrNull()?.let { result ->
                savedLocationLiveData.postValue(result.items.map {
                    // Every place is wrapped with its boolean set to false.
                    ReArrangeSavedLocation(
                        false,
                        it
                    )
                })
                // isFull comes from the same result as the items.
                getMaximumSavedLocationLiveData.postValue(result.isFull)
            }
        }
    }
}
