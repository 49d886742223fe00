/*
 * Backs the dialog for adding a saved location by holding its form fields as LiveData and talking
 * to MACFavoritePlaceFeature. The fields are seeded once at construction, some from the
 * PreOrderUtil singleton, and initPage then overwrites them with the caller's values. initPage
 * also starts the load of the existing favorites list. addSavedLocation sends a new place and
 * reports back either through the caller's callback or through genericErrorLiveData.
 */
package com.zalnelin.bluebird.ui.pages.modaladdsavedlocation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.account.favorite_place.feature.result.MACAddOrUpdateFavoritePlaceResult
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PreOrderUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.LocalizedMessageResponse
import kotlinx.coroutines.launch

class ModalAddSavedLocationViewModel : BaseViewModel() {

    val tagSavedLocation: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val landmarkSavedLocation: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val addressSavedLocation: MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }
    val placeType: MutableLiveData<MPLPlaceType> = MutableLiveData<MPLPlaceType>().apply { value = MPLPlaceType.NEUTRAL }
    val isAddressVisible: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }

    val savedLocationLiveData = PostLiveData<List<MACFavoritePlace>>()
    /**
     * The starting value is the note already held by PreOrderUtil; initPage later replaces it, so
     * this value only shows before initPage runs.
     */
    val notesToDriver = MutableLiveData<String?>().apply { value = PreOrderUtil.get().noteToDriver }
    val isFlightNumber = MutableLiveData<Boolean>().apply { value = false }

    private val placeName = MutableLiveData<String?>().apply { value = "" }
    private val placeAddress = MutableLiveData<String?>().apply { value = "" }
    /**
     * Taken from the drop-off place in PreOrderUtil when the ViewModel is created; it stays null
     * if no drop-off place is set.
     */
    private val placeId = MutableLiveData<String?>().apply { value = PreOrderUtil.get().dropOffPlaceModel?.externalId }

    /**
     * Call this once the page is shown; it fills the visible fields and then fetches the saved
     * list.
     */
    fun initPage(tag: String, name: String, displayAddress: String, hideAddress: Boolean, notesToDriverParam: String) {
        tagSavedLocation.value = tag
        landmarkSavedLocation.value = name
        addressSavedLocation.value = displayAddress
        // When the address is hidden, the driver note is cleared, so notesToDriverParam is
        // dropped.
        if (hideAddress) {
            notesToDriver.value = ""
        } else {
            notesToDriver.value = notesToDriverParam
        }
        getSavedLocation()
    }

    /**
     * The loading widget is shown before the request, and each callback hides it again, so the
     * spinner stays up until add answers.
     */
    fun addSavedLocation(request: MACAddFavoritePlace, onSuccess: (MACAddOrUpdateFavoritePlaceResult) -> Unit) {
        viewModelScope.launch {
            showLoadingWidget()

            MACFavoritePlaceFeature.add(request, {
                hideLoadingWidget()
                onSuccess(it)
            }, {
                hideLoadingWidget()
                // Failures get the fixed code "100", and the failure text is used as both
                // localized messages and the plain message.
                genericErrorLiveData.value = GenericErrorResponse("100", LocalizedMessageResponse(it, it), it)
            })
        }
    }

    fun getListPlaceName(): List<Any> {
        return listOf()
    }

    /**
     * The fetched list is delivered through savedLocationLiveData.postValue rather than returned,
     * so observers receive it asynchronously.
     */
    private fun getSavedLocation() {
        viewModelScope.launch {
            savedLocationLiveData.postValue(MACFavoritePlaceFeature.getList())
        }
    }
}
