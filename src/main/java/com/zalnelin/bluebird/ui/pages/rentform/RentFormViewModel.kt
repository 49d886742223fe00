/*
 * Backs a rental booking form by mirroring the shared PreOrder singleton (pickup, drop-off,
 * schedule, rent hour) into LiveData for the view. Each mutator writes to PreOrder, and some also
 * set their own LiveData. Each then calls refresh, which re-derives button state, visibility and
 * display text from PreOrder. Initial values are read from PreOrder when the ViewModel is built.
 * Location snapping and area checks run as coroutines in viewModelScope and report failure through
 * ActionLiveData modals.
 */
package com.zalnelin.bluebird.ui.pages.rentform

import android.content.Context
import android.location.Location
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapProvider
import com.belnolin.my.sdk.place.autosnap.domain.model.MPLAutoSnapRequest
import com.belnolin.my.sdk.place.autosnap.feature.MPLAutoSnapFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.domain.location.GetAreaUseCase
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ActionLiveData
import com.zalnelin.bluebird.utils.MyLocationLiveData
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orZero
import java.util.Date
import kotlinx.coroutines.launch

class RentFormViewModel(
    val context: Context,
    private val getTripUseCase: GetTripUseCase,
    private val getAreaUseCase: GetAreaUseCase
) : BaseViewModel() {

    private var language: String = "id"

    val myLocationLiveData by lazy {
        MyLocationLiveData(context)
    }

    val myInitialLocationLiveData = MediatorLiveData<Location>()

    val pickupEditTextValue = MutableLiveData<String>().apply { value = pickupDisplayTextValue }

    val dropOffTextValue = MutableLiveData<String>().apply { value = dropOffDisplayTextValue }

    val scheduleDate = MutableLiveData<Date?>().apply { value = PreOrder.get().scheduledTime?.date }

    val selectedHour = MutableLiveData<Int>().apply { value = PreOrder.get().rentHour }

    val isScheduleHourLoading = MutableLiveData<Boolean>().apply { value = false }

    /**
     * actionButtonEnable reads selectedHour and isScheduleHourLoading, so both must be declared
     * above this line or their fields are still unset during construction.
     */
    val isActionButtonEnable = MutableLiveData<Boolean>().apply { value = actionButtonEnable }

    private val scheduleHourVisibility =
        MutableLiveData<Int>().apply { value = scheduleHourVisible }
    val rentEndTimeVisibility =
        MutableLiveData<Int>().apply { value = getRentEndTimeVisible() }

    /**
     * Shown only when a schedule date exists and the rent hour is positive; for example, a date
     * with rentHour 0 gives INVISIBLE, which keeps the view's layout space.
     */
    fun getRentEndTimeVisible(): Int {
        return if (PreOrder.get().scheduledTime?.date != null && PreOrder.get().rentHour > 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    val serviceNotAvailableModal = ActionLiveData()
    val serviceNotAvailableInAirportModal = ActionLiveData()

    /**
     * True yields WRAP_CONTENT so the container fits its content; false yields MATCH_PARENT to
     * fill the parent.
     */
    fun getContainerHeight(isFromMustBeSet: Boolean): Int {
        return if (isFromMustBeSet) {
            WRAP_CONTENT
        } else {
            MATCH_PARENT
        }
    }

    /**
     * Every derived value is recomputed from PreOrder here, so callers must write PreOrder before
     * calling this; the inherited refresh event is posted last.
     */
    fun refresh() {
        isActionButtonEnable.value = actionButtonEnable
        scheduleHourVisibility.value = scheduleHourVisible
        rentEndTimeVisibility.value = getRentEndTimeVisible()
        pickupEditTextValue.value = pickupDisplayTextValue
        dropOffTextValue.value = dropOffDisplayTextValue
        refresh.post()
    }

    /**
     * The flag chooses which PreOrder setter stores the place: the initial-pickup one for an
     * automatic snap, the regular one for a user choice.
     */
    fun updatePickup(placeModel: MPLData, isInitialUpdated: Boolean) {
        if (isInitialUpdated) {
            PreOrder.updateInitialPickUp(placeModel)
        } else {
            PreOrder.updatePickUp(placeModel)
        }
        refresh()
    }

    /**
     * The timezone is stored alongside the date so PreOrder keeps both together.
     */
    fun updateSchedule(it: Date, timezone: String) {
        scheduleDate.value = it
        PreOrder.updateSchedule(it)
        PreOrder.updateTimezone(timezone)
        refresh()
    }

    fun deleteSchedule() {
        scheduleDate.value = null
        PreOrder.deleteSchedule()
        refresh()
    }

    fun updateSelectedHour(hour: Int) {
        selectedHour.value = hour
        PreOrder.updateRentHour(hour)
        refresh()
    }

    /**
     * A null hour counts as 0 through orZero. For example, hour 3 with a pickup set and loading
     * false gives true, while a null hour gives false.
     */
    val actionButtonEnable: Boolean
        get() = selectedHour.value.orZero() > 0 &&
            PreOrder.get().pickupPlaceModel != null &&
            !(isScheduleHourLoading?.value.orFalse())

    val scheduleHourVisible: Int
        get() = if (PreOrder.get().pickupPlaceModel != null && PreOrder.get().scheduledTime?.date != null) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

    /**
     * Returns an empty string when no pickup is set, so the field clears instead of showing null.
     */
    val pickupDisplayTextValue get() = PreOrder.get().pickupPlaceModel?.takeNameWithAddress() ?: ""

    private val dropOffDisplayTextValue get() = PreOrder.get().dropOffPlaceModel?.takeNameWithAddress() ?: ""

    // Snaps the given location to a pickup place for the current trip
    fun handleInitialLocation(location: Location) {
        // The snap request uses the current trip's id, or an empty id when there is no trip. A
        // null result shows the service-not-available modal instead of setting a pickup.
        viewModelScope.launch {
            val snappedPlace = MPLAutoSnapFeature.getOrNull(
                MPLAutoSnapRequest(
                    MPLAutoSnapProvider.GMO,
                    MPLPlaceType.PICKUP,
                    null,
                    MPLCoordinate(location.latitude, location.longitude),
                    false,
                    getTripUseCase()?.tripId.orEmpty()
                )
            )
            if (snappedPlace != null) {
                updatePickup(snappedPlace, true)
            } else {
                serviceNotAvailableModal.post()
            }
        }
    }

    /**
     * Returns null only when pickup is missing; drop-off, date and hour may each still be null in
     * the result.
     */
    fun getFormResult(): RentFormResult? {
        return PreOrder.get().pickupPlaceModel?.let {
            RentFormResult(
                it,
                PreOrder.get().dropOffPlaceModel,
                scheduleDate.value,
                selectedHour.value
            )
        }
    }

    fun updateFromSearchLocation() {
        refresh()
    }

    fun onSwitch(onClickListener: (pickupPlaceModel: MPLData?, dropOffPlaceModel: MPLData?) -> Unit) {
        // The arguments are passed in swapped order, so the listener's pickup parameter receives
        // the current drop-off and vice versa.
        onClickListener.invoke(PreOrder.get().dropOffPlaceModel, PreOrder.get().pickupPlaceModel)
    }

    fun updatePickupAndDropOffBySwitch(pickupPlaceModel: MPLData?, dropOffPlaceModel: MPLData?) {
        // Both texts are read before PreOrder changes, so they hold the pre-switch places.
        // postValue delivers them later on the main thread, after refresh has already set values
        // directly.
        pickupEditTextValue.postValue(dropOffDisplayTextValue)
        dropOffTextValue.postValue(pickupDisplayTextValue)

        PreOrder.updatePickUp(pickupPlaceModel)
        PreOrder.updateDropOff(dropOffPlaceModel)
        // Driver notes come from the new pickup's favorite; when there are none or they are blank,
        // the notes are reset to an empty string.
        val driverNotes = pickupPlaceModel?.takeFavorite()?.driverNotes
        if (!driverNotes.isNullOrBlank()) {
            PreOrder.updateNotesToDriver(driverNotes)
        } else {
            PreOrder.updateNotesToDriver("")
        }
        refresh()
    }

    fun updateLanguage(fragmentLanguage: String) {
        this.language = fragmentLanguage
    }

    fun validatePickupFromAirportAndDropOffMandatory(onAction: () -> Unit) {
        val pickupPlaceModel = PreOrder.get().pickupPlaceModel
        val dropOffPlaceModel = PreOrder.get().dropOffPlaceModel
        // With no pickup there is nothing to validate, so the action runs at once.
        if (pickupPlaceModel == null) {
            onAction.invoke()
        } else { // validate pickup from airport
            viewModelScope.launch {
                when (val response = getAreaUseCase(pickupPlaceModel.takeCoordinate())) {
                    is NetworkResponse.Success -> {
                        val areaInfo = response.body.data

                        // service is not available because supported product empty
                        if (areaInfo?.getSupportedProduct().isNullOrEmpty()) {
                            return@launch serviceNotAvailableModal.post()
                        }

                        // service is not available because pickup is an airport and no drop-off is set
                        if (areaInfo?.isAirport == true && dropOffPlaceModel == null) {
                            return@launch serviceNotAvailableInAirportModal.post()
                        } else {
                            onAction.invoke()
                        }
                    }
                    else -> {
                        serviceNotAvailableModal.post()
                    }
                }
            }
        }
    }
}
