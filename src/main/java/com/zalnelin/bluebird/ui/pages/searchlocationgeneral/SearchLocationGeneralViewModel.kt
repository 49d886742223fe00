/*
 * Backs a place-search page: it keeps the page arguments, runs autocomplete searches into the
 * search widget's state, loads and deletes saved favorite places, and writes the chosen place into
 * the shared PreOrder as pickup or drop-off. The UI observes the LiveData fields, and initPage
 * must be called before searchPlace because searchPlace reads the lateinit args.
 */
package com.zalnelin.bluebird.ui.pages.searchlocationgeneral

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest
import com.belnolin.my.sdk.place.autocomplete.feature.MPLAutoCompleteFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.gms.maps.model.LatLng
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidgetParam
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.WidgetLiveData
import com.zalnelin.bluebird.utils.extension.toLatLng
import kotlinx.coroutines.launch

class SearchLocationGeneralViewModel(private val getTripUseCase: GetTripUseCase) : BaseViewModel() {

    /**
     * Reading this before initPage throws UninitializedPropertyAccessException.
     */
    lateinit var args: SearchLocationGeneralFragmentArgs
    val widgetData = WidgetLiveData(SearchPlaceWidgetParam())
    val newPlaceModel = PostLiveData<MPLData?>()
    val savedLocationLiveData = PostLiveData<List<MACFavoritePlace>>()
    val namePlace = MutableLiveData<String>("")
    val noteToDriver = MutableLiveData<String>("")

    fun initPage(args: SearchLocationGeneralFragmentArgs) {
        this.args = args
    }


    /**
     * Falls back to the last known location when there is no pickup place, it has no coordinate,
     * or toLatLng yields null.
     */
    fun getPickUpLocation() : LatLng {
        return PreOrder.get().pickupPlaceModel?.takeCoordinate()?.run {
            this.toLatLng() ?: LocationUtil.getLastLatLng()
        } ?: LocationUtil.getLastLatLng()
    }

    /**
     * Only PICKUP updates the pickup; DROP_OFF, NEUTRAL and any other type all update the
     * drop-off.
     */
    fun updatePickUpOrDropOff(type: MPLPlaceType, placeModel: MPLData) {
        when (type) {
            MPLPlaceType.PICKUP -> PreOrder.updatePickUp(placeModel)
            else -> PreOrder.updateDropOff(placeModel)
        }
    }

    fun setNoteToDriver(param: String) {
        noteToDriver.value = param
    }

    /**
     * Returns an empty string while the value is null.
     */
    fun getNoteToDriver() = noteToDriver.value.orEmpty()

    fun searchPlace(type: MPLPlaceType, keyword: String, coordinate: MPLCoordinate) {
        viewModelScope.launch {
            // Only the slot that matches the type gets the place model from args; the others stay
            // null. For example, type DROP_OFF gives pickup = null, dropOff = args place and
            // neutral = null.
            val selected = MPLAutoCompleteRequest.MPLAutoCompleteSelected(
                pickup = args.param?.placeModel.takeIf { type == MPLPlaceType.PICKUP },
                dropOff = args.param?.placeModel.takeIf { type == MPLPlaceType.DROP_OFF },
                neutral = args.param?.placeModel.takeIf { type == MPLPlaceType.NEUTRAL }
            )
            // The trip id is null when the use case returns no trip.
            val param = MPLAutoCompleteRequest(
                type,
                coordinate,
                keyword,
                getTripUseCase()?.tripId,
                selected
            )
            // Both onSuccess and onNoResult copy the current widget state with its first
            // positional argument set to false and the searched type recorded. onSuccess keeps
            // only the MPLData results, while onNoResult stores an empty list. If the widget value
            // is null, it stays null.
            MPLAutoCompleteFeature.getWithCallback(
                param,
                onLoading = {
                    widgetData.loadingState()
                },
                onComplete = {

                },
                onSuccess = {
                    widgetData.value = widgetData.value?.let { current ->
                        current.copy(
                            false,
                            data = current.data.copy(
                                type = type,
                                searchResult = it.filterIsInstance<MPLData>()
                            )
                        )
                    }
                }, onNoResult = {
                    widgetData.value = widgetData.value?.let { current ->
                        current.copy(
                            false,
                            data = current.data.copy(
                                type = type,
                                searchResult = arrayListOf()
                            )
                        )
                    }
                }
            )
        }
    }

    fun refreshSetOnMapData(result: SetOnMapParam) {
        // A null place model is passed through to observers unchanged.
        newPlaceModel.value = result.placeModel
    }

    fun getSavedLocation() {
        viewModelScope.launch {
            // The fetched list reaches observers only through postValue.
            val data = MACFavoritePlaceFeature.getList()
            savedLocationLiveData.postValue(data)
        }
    }

    /**
     * onFinally is required and receives the same favorite on both outcomes, after onSuccess or
     * onFailed has run.
     */
    fun deleteSavedLocation(favorite: MPLFavorite,
                            onSuccess: () -> Unit = { },
                            onFailed: () -> Unit = { },
                            onFinally: (MPLFavorite) -> Unit) {
        viewModelScope.launch {
            // The loading widget is hidden in both delete callbacks, so it is cleared whether the
            // delete succeeds or fails.
            showLoadingWidget()
            MACFavoritePlaceFeature.delete(favorite.id, {
                onSuccess()
                onFinally(favorite)
                hideLoadingWidget()
            }, {
                onFailed()
                onFinally(favorite)
                hideLoadingWidget()
            })
        }
    }
}
