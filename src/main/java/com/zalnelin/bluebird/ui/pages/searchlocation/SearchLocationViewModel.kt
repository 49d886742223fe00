/*
 * Backs the location search screen. It reads and writes the pickup, drop-off, schedule,
 * driver-note and promo state held in the shared PreOrder and PromoUtils objects. It runs
 * debounced autocomplete searches whose results land in widgetData, and loads, deletes and
 * refreshes favourite places through two posted live data streams. Schedule checks go from
 * checkScheduleService through validateTimezone, which asks the timezone use case about the
 * current pickup coordinate, and then through getPickupTimePicker, which turns the reply into an
 * hour shift. Every tracking call does nothing until setTrackingEventHelper has supplied a helper.
 */
package com.zalnelin.bluebird.ui.pages.searchlocation

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.account.favorite_place.feature.MACFavoritePlaceFeature
import com.belnolin.my.sdk.place.autocomplete.domain.model.MPLAutoCompleteRequest
import com.belnolin.my.sdk.place.autocomplete.feature.MPLAutoCompleteFeature
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common.domain.model.MPLPlaceType
import com.google.android.gms.maps.model.LatLng
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.GlobalSettings
import com.zalnelin.bluebird.data.location.models.SearchSets
import com.zalnelin.bluebird.data.order.models.PickupLocation
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.order.response.ValidateTimezoneResponse
import com.zalnelin.bluebird.domain.location.GetTripUseCase
import com.zalnelin.bluebird.domain.order.ValidateTimezoneUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.pages.schedulepicker.ValidateTimezoneParam
import com.zalnelin.bluebird.ui.pages.setonmap.SetOnMapParam
import com.zalnelin.bluebird.ui.widgets.searchplace.SearchPlaceWidgetParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.WidgetLiveData
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.add
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.orTrue
import com.zalnelin.bluebird.utils.extension.toLatLng
import com.zalnelin.bluebird.utils.extension.toStringParam
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.changeDetailEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.confirmLocationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.EZPayDestinationSelectedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.previousDestinationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.searchLocationBackEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.searchLocationDropOffEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.searchLocationPickupSelectEvent
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Only the two use cases are injected. Order and promo state is read from and written to the
 * PreOrder and PromoUtils objects rather than kept in this instance, so it outlives the view
 * model.
 */
class SearchLocationViewModel(
        private val getTripUseCase: GetTripUseCase,
        private val validateTimezoneUseCase: ValidateTimezoneUseCase) : BaseViewModel() {

    var pickUpAlreadyChoose: Boolean = false

    /**
     * Stays null until setTrackingEventHelper is called. Each track method checks it with a safe
     * call and skips the event while it is null.
     */
    private var eventHelper: TrackingEventHelper? = null
    /**
     * Starts from a default SearchPlaceWidgetParam. The search callbacks build new states by
     * copying the current value, so an update is dropped if the value were ever null.
     */
    val widgetData = WidgetLiveData(SearchPlaceWidgetParam())

    fun getLastLocation(): LatLng = LocationUtil.getLastLatLng()

    fun getPickUp(): MPLData? = PreOrder.get().pickupPlaceModel
    fun getDropOff(): MPLData? = PreOrder.get().dropOffPlaceModel
    /**
     * Falls back to the device's last known location when there is no pickup yet or the pickup has
     * no coordinate.
     */
    fun getPickUpLocation(): LatLng {
        return PreOrder.get()
                .pickupPlaceModel?.takeCoordinate()?.toLatLng()
                ?: getLastLocation()
    }

    fun getNoteToDriver(): String = PreOrder.get().noteToDriver.orEmpty()

    /**
     * Any type other than PICKUP, including DROP_OFF, is written as the drop-off.
     */
    fun updatePickUpOrDropOff(type: MPLPlaceType, placeModel: MPLData) {
        when (type) {
            MPLPlaceType.PICKUP -> PreOrder.updatePickUp(placeModel)
            else -> PreOrder.updateDropOff(placeModel)
        }
    }

    /**
     * Only a pickup carries driver notes. They come from the place's favourite entry and become an
     * empty string when the place is not a favourite or has no notes, which replaces any earlier
     * notes.
     */
    fun updateNoteToDriver(type: MPLPlaceType, placeModel: MPLData) {
        when (type) {
            MPLPlaceType.PICKUP -> PreOrder.updateNotesToDriver(placeModel.takeFavorite()?.driverNotes.orEmpty())
            else -> {
            }
        }
    }

    fun isPreOrderScheduled() = PreOrder.get().isScheduled

    /**
     * The date and the timezone are written together so the stored schedule and its zone stay in
     * step.
     */
    fun updateSchedule(date: Date, timezone: String) {
        PreOrder.updateSchedule(date = date)
        PreOrder.updateTimezone(timezone)
    }

    fun deleteSchedule() = PreOrder.deleteSchedule()
    fun setDefaultService() = PreOrder.updateService(null)

    fun clearDropOff() {
        PreOrder.updateDropOff(null)
    }

    /**
     * The place is written only when the result carries one. The notes (pickup only) and the
     * flight number are written even when it does not.
     */
    fun updateSetOnMapData(result: SetOnMapParam) {
        result.placeModel?.let {
            updatePickUpOrDropOff(result.placeType, it)
            if (result.placeType == MPLPlaceType.PICKUP) {
                PreOrder.setPickUpHasSetOnMap()
            }
        }
        updateNotesToDriver(result.placeType == MPLPlaceType.PICKUP, result.noteToDriver)
        PreOrder.updateFlightNumber(result.flightNumber)
    }

    fun updateNotesToDriver(isPickUp: Boolean, notesToDriver: String) {
        if (isPickUp) {
            PreOrder.updateNotesToDriver(notesToDriver)
        }
    }


    fun isDropOffFilled(): Boolean = PreOrder.get().dropOffPlaceModel != null

    private var searchJob: Job? = null

    /**
     * Each call cancels the pending job. For example, three keystrokes arriving inside
     * GlobalSettings.debounceToleranceInMillis trigger a single searchPlace call, for the last
     * SearchSets. The cancel only stops a job that is still in its delay, because searchPlace
     * launches its own coroutine in viewModelScope that is not a child of searchJob.
     */
    fun searchDebounced(searchSets: SearchSets) {
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(GlobalSettings.debounceToleranceInMillis)
            searchPlace(searchSets)
        }
    }

    fun searchPlace(searchSets: SearchSets) {
        viewModelScope.launch {
            // The current pickup and drop-off are sent as the already selected places. tripId is
            // null when the trip use case returns no trip.
            val getParam = MPLAutoCompleteRequest(
                    type = searchSets.type,
                    coordinate = searchSets.coordinate,
                    keyword = searchSets.keyword,
                    selectedPlace = MPLAutoCompleteRequest.MPLAutoCompleteSelected(
                            pickup = PreOrder.get().pickupPlaceModel,
                            dropOff = PreOrder.get().dropOffPlaceModel),
                    tripId = getTripUseCase()?.tripId)
            // On success, only the MPLData entries of the result are kept. Both success and
            // no-result copy the current state with false as its first argument and record the
            // searched type. No-result stores an empty list so that stale results are cleared.
            MPLAutoCompleteFeature.getWithCallback(
                    request = getParam,
                    onLoading = { widgetData.loadingState() },
                    onSuccess = {
                        widgetData.value = widgetData.value?.let { current ->
                            current.copy(false, current.data.copy(type = searchSets.type,
                                        searchResult = it.filterIsInstance<MPLData>()))
                        }
                    },
                    onNoResult = {
                        widgetData.value = widgetData.value?.let { current ->
                            current.copy(false, current.data.copy(type = searchSets.type, searchResult = emptyList()))
                        }
                    },
                    onComplete = {}
            )
        }
    }

    /**
     * Fed by getSavedLocation. The getter below hands out this same instance for observing.
     */
    private val savedLocationLiveData = PostLiveData<List<MACFavoritePlace>>()
    /**
     * Fed by refreshSearchData after its delay.
     */
    private val refreshSearchPlaceLiveData = PostLiveData<MPLFavorite>()
    fun getSavedLocationLiveData() = savedLocationLiveData
    fun getRefreshSearchPlaceLiveData() = refreshSearchPlaceLiveData

    /**
     * Wraps the loading widget around the delete. Success and error run the matching callback
     * first, then onFinally with the same favourite, then hide the loading widget.
     */
    fun deleteSavedLocation(
            favorite: MPLFavorite,
            onSuccess: () -> Unit = {},
            onFailed: () -> Unit = {},
            onFinally: (MPLFavorite) -> Unit) {
        viewModelScope.launch {
            showLoadingWidget()
            MACFavoritePlaceFeature.delete(
                    id = favorite.id,
                    onSuccess = {
                        onSuccess.invoke()
                        onFinally.invoke(favorite)
                        hideLoadingWidget()
                    },
                    onError = {
                        onFailed.invoke()
                        onFinally.invoke(favorite)
                        hideLoadingWidget()
                    }
            )
        }
    }

    // Promo location mandatory type: 0 = none, 1 = pick-up, 2 = drop-off, 3 = both
    fun isAppliedPromoLocation(placeType: MPLPlaceType): Boolean {
        // Returns false when no promo location is stored or the type is 0. For example, type 3
        // with DROP_OFF returns true, while type 2 with PICKUP falls through to false.
        PromoUtils.promoLocation ?: return false
        if (PromoUtils.promoLocationMandatoryType == 0) return false

        if (placeType == MPLPlaceType.PICKUP &&
                (PromoUtils.promoLocationMandatoryType == 1 || PromoUtils.promoLocationMandatoryType == 3))
            return true

        if (placeType == MPLPlaceType.DROP_OFF &&
                (PromoUtils.promoLocationMandatoryType == 2 || PromoUtils.promoLocationMandatoryType == 3))
            return true

        return false
    }

    /**
     * Types 1 and 2 map directly. Type 3 ("both"), type 0 and any other value all default to
     * PICKUP.
     */
    fun gettingPlaceType() = when (PromoUtils.promoLocationMandatoryType) {
        1 -> MPLPlaceType.PICKUP
        2 -> MPLPlaceType.DROP_OFF
        else -> MPLPlaceType.PICKUP
    }

    fun deletePromo() {
        // handleDeletePromo reads PromoUtils.promoLocationMandatoryType, so it is called before
        // clearPromo.
        handleDeletePromo()
        PromoUtils.clearPromo()
        PreOrder.updatePromoCodeWithValidation(null)
    }

    /**
     * Clears whichever locations the promo made mandatory. Type 0 or an unknown value leaves both
     * untouched.
     */
    private fun handleDeletePromo() {
        when (PromoUtils.promoLocationMandatoryType) {
            1 -> PreOrder.updatePickUp(null)
            2 -> PreOrder.updateDropOff(null)
            3 -> {
                PreOrder.updatePickUp(null)
                PreOrder.updateDropOff(null)
            }
            else -> {
            }
        }
    }

    /**
     * onResult is never called when there is no pickup, the pickup has no coordinate, the response
     * is not a Success, or its data is null. Callers such as checkScheduleService then do nothing.
     * The current device time is sent formatted with DATE_FORMAT_UTC.
     */
    fun validateTimezone(onResult: (ValidateTimezoneParam) -> Unit) {
        viewModelScope.launch {
            val pickup = PreOrder.get().pickupPlaceModel ?: return@launch
            val pickupLoc = pickup.takeCoordinate() ?: return@launch
            val timezone = DateUtils.dateToString(Calendar.getInstance().time, DateUtils.DATE_FORMAT_UTC)
            val response = validateTimezoneUseCase(
                    PickupLocation(pickupLatitude = pickupLoc.latitude, pickupLongitude = pickupLoc.longitude),
                    timezone)

            if (response is NetworkResponse.Success) {
                val data = response.body as RetrofitResponse<ValidateTimezoneResponse>
                val timezoneData = data.data ?: return@launch
                onResult(
                        ValidateTimezoneParam(
                                differentLocation = timezoneData.differentLocation,
                                zone = timezoneData.zone,
                                locationTimezone = timezoneData.locationTimezone,
                                deviceTime = timezoneData.deviceTime))
            }
        }
    }

    fun getPickupTimePicker(param: ValidateTimezoneParam?): Int {
        // Reads the device's current zone offset as text, for example "+07:00".
        val deviceTimezone = SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(Date().time)
        // Converts the raw offset of the location's zone from milliseconds to whole hours. An
        // empty or unknown id resolves to GMT and gives 0.
        val differenceInHours = TimeUnit.MILLISECONDS
                .toHours(getOffset(param?.locationTimezone.orEmpty()).toLong()).toInt()

        // The shift is non-zero only when differentLocation is true. For example, location
        // "Asia/Tokyo" gives 9, and device "+07:00" becomes "07" and then 7, giving 2. Something
        // like "+05:30" does not parse and falls back to 7, and "-03:00" gives -3.
        return if (param?.differentLocation.orFalse()) {
            val deviceOffset = deviceTimezone.replace("+", "")
                    .replace(":00", "").toIntOrNull() ?: 7
            differenceInHours - deviceOffset
        } else 0
    }

    /**
     * rawOffset excludes daylight saving, so the result is the zone's standard offset in
     * milliseconds.
     */
    private fun getOffset(idTimezone: String) =
            TimeZone.getTimeZone(idTimezone).rawOffset

    /**
     * Only acts when an order is already scheduled. The earliest allowed time is now plus the hour
     * shift plus estimationMin added as seconds. For example, 10:02 with a shift of 2 and 600
     * seconds gives 12:12. That time is passed to getCurrentDateRoundup15Minutes for the stored
     * value.
     */
    fun checkScheduleService(onAction: () -> Unit) {
        var pickupDate = Date()
        val estimationMin = PreOrder.get().serviceTypeBundle?.eta?.estimationMin ?: 0
        validateTimezone {
            val shiftedDate = pickupDate.add(Calendar.HOUR, getPickupTimePicker(it)).add(Calendar.SECOND, estimationMin)
            pickupDate = DateUtils.getCurrentDateRoundup15Minutes(shiftedDate)
            if (isPreOrderScheduled()) {
                val scheduledDateTime = PreOrder.get().scheduledTime?.date
                // Compares against the unrounded shifted time. A missing scheduled date counts as
                // too early, so the schedule is replaced and onAction runs. A schedule at 12:00
                // versus 12:12 would also be replaced.
                if (scheduledDateTime?.before(shiftedDate).orTrue()) {
                    updateSchedule(pickupDate, it.zone.orEmpty())
                    onAction.invoke()
                }
            }
        }
    }


    /**
     * Chooses the hint by the id of the fragment the search was opened from. Any id other than the
     * delivery or rent home fragments gets the ride hint.
     */
    fun getHintDestination(from: Int) =
            when (from) {
                R.id.deliveryHomeFragment -> R.string.destination_edit_text_widget_hint_delivery
                R.id.rentHomeFragment -> R.string.destination_edit_text_widget_hint_rent
                else -> R.string.destination_edit_text_widget_hint_ride
            }

    fun setTrackingEventHelper(trackingEventHelper: TrackingEventHelper) {
        this.eventHelper = trackingEventHelper
    }

    /**
     * The user id is sent as an empty string when no user is stored, as in the other Google
     * Analytics events below.
     */
    fun trackSearchBackEvent() {
        eventHelper?.let {
            it.searchLocationBackEvent(trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                    param = TrackingParams(userId = UserUtil.getUser()?.userId ?: ""))
        }
    }

    fun trackChangeDetailEvent() {
        eventHelper?.let {
            it.changeDetailEvent(trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                    param = TrackingParams(userId = UserUtil.getUser()?.userId ?: ""))
        }
    }

    /**
     * Pickup and drop-off selections go to CleverTap rather than Google Analytics. The coordinate
     * is sent as its string parameter, or as an empty string when it is null.
     */
    fun trackPickUpSelectEvent(pickupName: String, lng: LatLng?) {
        eventHelper?.let {
            it.searchLocationPickupSelectEvent(
                    trackingType = TrackerTypeEnum.CLEVERTAP,
                    param = TrackingParams(
                            pickUpLocationName = pickupName,
                            pickUpLocationLatlong = lng?.toStringParam() ?: ""))
        }
    }

    fun trackDropOffEvent(dropOffName: String, lng: LatLng?) {
        eventHelper?.let {
            it.searchLocationDropOffEvent(
                    trackingType = TrackerTypeEnum.CLEVERTAP,
                    param = TrackingParams(
                            dropOffLocationName = dropOffName,
                            dropOffLocationLatlong = lng?.toStringParam() ?: ""))
        }
    }

    /**
     * Sends only the destination address, with no user id.
     */
    fun trackEZPayDestinationEvent(address: String) {
        eventHelper?.let {
            it.EZPayDestinationSelectedEvent(
                    trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                    param = TrackingParams(destinationAddress = address))
        }
    }

    fun trackPreviousDestinationEvent() {
        eventHelper?.let {
            it.previousDestinationEvent(trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                    param = TrackingParams(
                            userId = UserUtil.getUser()?.userId.orEmpty()))
        }
    }

    fun trackConfirmLocationEvent() {
        eventHelper?.let {
            it.confirmLocationEvent(trackingType = TrackerTypeEnum.GOOGLEANALYTICS,
                    param = TrackingParams(userId = UserUtil.getUser()?.userId.orEmpty()))
        }
    }

    /**
     * Posts whatever list MACFavoritePlaceFeature.getList returns, from a coroutine, so observers
     * receive it asynchronously.
     */
    fun getSavedLocation() {
        viewModelScope.launch {
            savedLocationLiveData.postValue(MACFavoritePlaceFeature.getList())
        }
    }

    /**
     * Posts the favourite after a fixed one-second wait. Later calls do not cancel earlier ones,
     * so two quick calls post twice.
     */
    fun refreshSearchData(favorite: MPLFavorite) {
        viewModelScope.launch {
            delay(1000L)
            refreshSearchPlaceLiveData.postValue(favorite)
        }
    }

}
