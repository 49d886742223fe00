/*
 * Loads contact-center data and picks the entry for the user's city. getCallCenterCity fetches the
 * joined contact-center list once and caches it in contactCenter. It then resolves the city
 * through getCurrentCity and posts the city name with its matching entry, possibly null, to
 * callCenterCityLiveData. From the account flow it also stores the match in currentCallCenterCity,
 * which later getCurrentCity calls prefer over the area lookup. An empty or missing list raises a
 * general error instead.
 */
package com.zalnelin.bluebird.ui.pages.contactcenter

import android.content.Context
import android.location.Location
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.cloudstorage.models.ContactCenters
import com.zalnelin.bluebird.data.common.models.CallCenterCity
import com.zalnelin.bluebird.domain.common.GetJoinedContactCentersMethodsUseCase
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class ContactCenterViewModel(
    private val context: Context,
    private val getAreaUseCase: GetAreaUseCase,
    private val getJoinedContactCentersMethodsUseCase: GetJoinedContactCentersMethodsUseCase
) : BaseViewModel() {

    /**
     * Built lazily, so the location source exists only once something reads it.
     */
    val myLocationLiveData by lazy { MyLocationLiveData(context) }
    val contactCenter = ProLiveData<ContactCenters?>(null)
    val currentCallCenterCity = ProLiveData<CallCenterCity?>(null)
    val callCenterCityLiveData = PostLiveData<Pair<String, CallCenterCity?>>()

    var currentLocation: Location? = null
    var adapterClickable: Boolean = true

    fun getCallCenterCity(
        coordinate: MPLCoordinate, defaultCity: String,
        isMaintenanceMode: Boolean, isFromAccount: Boolean
    ) {
        viewModelScope.launch {
            showLoadingWidget()
            // A list cached by an earlier call is reused; only a null value triggers the use case,
            // so a fetch that yields null is tried again on the next call.
            val contactCenter: ContactCenters? = if (this@ContactCenterViewModel.contactCenter.value != null) {
                this@ContactCenterViewModel.contactCenter.value
            } else {
                val apiResultContactCenters = getJoinedContactCentersMethodsUseCase(isMaintenanceMode)
                this@ContactCenterViewModel.contactCenter.setValue(apiResultContactCenters)
                apiResultContactCenters
            }

            val contactCenterCities = contactCenter?.contactCenter.orEmpty()
            // The loading widget is hidden here as well, since this early return skips the end of
            // the coroutine.
            if (contactCenterCities.isEmpty()) {
                genericErrorLiveData.setValue(GenericErrorResponse.generalError())
                hideLoadingWidget()
                return@launch
            }

            val currentCity = getCurrentCity(coordinate, defaultCity)
            // Exact match on area; with no match the pair carries null, so observers still receive
            // the city name.
            val callCenterCity = contactCenterCities.firstOrNull { it.area == currentCity }
            callCenterCityLiveData.post(currentCity to callCenterCity)

            if (isFromAccount) {
                currentCallCenterCity.setValue(callCenterCity)
            } else {
                hideLoadingWidget()
            }

            hideLoadingWidget()
        }
    }

    // Prefers the already selected city, then the area lookup, then the default city
    suspend fun getCurrentCity(center: MPLCoordinate, defaultCity: String): String {
        val currentCallCenterCity = currentCallCenterCity.value
        if (!currentCallCenterCity?.area.isNullOrBlank()) {
            // The elvis fallback only satisfies the nullable type, since area was just checked to
            // be non-blank.
            return currentCallCenterCity?.area ?: defaultCity
        }

        var currentCity = ""
        // Any non-success response leaves currentCity empty, and a blank city from a success
        // counts the same, so both end at defaultCity.
        when(val areaApiResult = getAreaUseCase(center)) {
            is NetworkResponse.Success -> {
                currentCity = areaApiResult.body.data?.city.orEmpty()
            }
            else -> {}
        }

        if (currentCity.isBlank()) {
            currentCity = defaultCity
        }

        return currentCity
    }
}
