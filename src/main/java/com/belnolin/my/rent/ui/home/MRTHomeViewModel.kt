/*
 * Holds the rent home screen's state as StateFlows and forwards each user action to
 * MRTHomeFeature, which reports back through callbacks that write those flows. Startup runs
 * onPageInit once. Its hideShimmer callback raises permissionRequired, and the UI then answers
 * with onPermissionGranted or onPermissionDenied, which clear that flag and load the page; the
 * granted path first resolves a device coordinate. Picker actions store the feature's request and
 * raise a matching show flag, and the dismiss methods clear both. Selections pass the value to the
 * feature and then rebuild the page, while refreshPage's extra callbacks switch the rent-end
 * loading flag on and off.
 */
package com.belnolin.my.rent.ui.home

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.foundation.utils.location.LocationUtils
import com.belnolin.my.rent.common.LocationPermissionHandler
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetRequest
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.home.feature.MRTHomeFeature
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePage
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * MRT Rent Home ViewModel
 * 
 * - Manages home screen state
 * - Handles location permission
 * - Fetches current location
 */
class MRTHomeViewModel(
    private val application: Application
) : ViewModel() {

    // Location Client
    private val fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    // Cancellation Token for location requests
    private var cancellationTokenSource: CancellationTokenSource? = null

    // Permission State
    private val _permissionRequired = MutableStateFlow(false)
    /**
     * Read-only view of the flag that asks the UI to request location permission; it is set true
     * only by the hideShimmer callback in onPageInit and reset to false by the permission handlers
     * and dismissPermissionRequired.
     */
    val permissionRequired: StateFlow<Boolean> = _permissionRequired.asStateFlow()

    // Home Page State
    private val _homePage = MutableStateFlow<MRTHomePage?>(null)
    /**
     * Null until the feature first emits a page through onPermissionDenied, onPermissionGranted,
     * refreshPage or onFleetListResult; each later emission replaces the whole value.
     */
    val homePage: StateFlow<MRTHomePage?> = _homePage.asStateFlow()

    // Loading State (for initial screen load)
    private val _isLoading = MutableStateFlow(true)
    /**
     * Starts true so the first frame shows the loading state; the showShimmer callbacks set it
     * true and only the hideShimmer callbacks of the two permission paths set it back to false.
     */
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    // Error Message State
    private val _errorMessage = MutableStateFlow<String?>(null)
    /**
     * Cleared to null whenever a shimmer starts or a page is emitted on the permission paths;
     * nothing in this class assigns a non-null message.
     */
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // Rent End Date Loading State
    private val _isRentEndLoading = MutableStateFlow(false)
    /**
     * True between the feature's emitPageUpdated and emitRentEnd callbacks in refreshPage and
     * onFleetListResult, so the rent-end value can show its own loading state while the rest of
     * the page is already visible.
     */
    val isRentEndLoading: StateFlow<Boolean> = _isRentEndLoading.asStateFlow()

    // One-time event states for sheets
    private val _calendarPickerRequest = MutableStateFlow<MRTCalendarPickerSheetRequest?>(null)
    /**
     * Holds the request the calendar sheet opens with; it is set together with showCalendarSheet
     * and both are reset in dismissCalendarPicker, so a non-null value means the sheet is pending
     * or open.
     */
    val calendarPickerRequest: StateFlow<MRTCalendarPickerSheetRequest?> = _calendarPickerRequest.asStateFlow()

    private val _durationPickerRequest = MutableStateFlow<MRTDurationPickerSheetRequest?>(null)
    val durationPickerRequest: StateFlow<MRTDurationPickerSheetRequest?> = _durationPickerRequest.asStateFlow()

    private val _timePickerRequest = MutableStateFlow<MRTPickupTimePickerSheetRequest?>(null)
    val timePickerRequest: StateFlow<MRTPickupTimePickerSheetRequest?> = _timePickerRequest.asStateFlow()

    private val _searchAreaRequest = MutableStateFlow<MRTSearchAreaPageRequest?>(null)
    /**
     * Private: the search area request reaches the UI through the navigation callback in
     * onAreaFieldClick rather than through this flow.
     */
    private val searchAreaRequest: StateFlow<MRTSearchAreaPageRequest?> = _searchAreaRequest.asStateFlow()

    // Sheet Visibility States
    private val _showCalendarSheet = MutableStateFlow(false)
    /**
     * Visibility flags are kept apart from the request flows so the UI can hide a sheet by its
     * flag alone; each dismiss method resets the flag first and then its request.
     */
    val showCalendarSheet: StateFlow<Boolean> = _showCalendarSheet.asStateFlow()

    private val _showTimePickerSheet = MutableStateFlow(false)
    val showTimePickerSheet: StateFlow<Boolean> = _showTimePickerSheet.asStateFlow()

    private val _showDurationSheet = MutableStateFlow(false)
    val showDurationSheet: StateFlow<Boolean> = _showDurationSheet.asStateFlow()

    private val _showOperationalAreaSheet = MutableStateFlow(false)
    /**
     * Only switches between true and false, because the operational area sheet takes no request.
     */
    val showOperationalAreaSheet: StateFlow<Boolean> = _showOperationalAreaSheet.asStateFlow()

    // Flag to prevent multiple initialization calls
    private var hasInitialized = false

    /**
     * Initialize home page
     */
    fun onPageInit(request: MRTHomePageRequest?): Job = viewModelScope.launch {
        // Prevent multiple initialization calls (e.g., on rotation)
        if (hasInitialized) {
            return@launch
        }
        // Set before the feature call, so a second call made while the first coroutine is still
        // suspended inside the feature also returns early.
        hasInitialized = true

        // Without a caller request, the page starts from the stored last location that
        // getDefaultCoordinate reads, wrapped as an MRTCoordinate.
        val pageRequest = request ?: MRTHomePageRequest(MRTCoordinate(getDefaultCoordinate()))
        
        // No emit callback is passed here, so init only drives the loading flags and the
        // permission prompt; the first page arrives later from one of the permission handlers.
        MRTHomeFeature.onPageInit(
            args = pageRequest,
            showShimmer = {
                _isLoading.value = true
                _errorMessage.value = null
            },
            hideShimmer = {
                _permissionRequired.value = true
            }
        )
    }

    /**
     * Handle permission rejected
     */
    fun onPermissionDenied() {
        // Cleared first so the permission prompt is not shown again while the feature builds the
        // page.
        _permissionRequired.value = false
        
        viewModelScope.launch {
            // No coordinate is passed on this path, and every emitted page also clears any error
            // message.
            MRTHomeFeature.onPermissionRejected(
                showShimmer = {
                    _isLoading.value = true
                    _errorMessage.value = null
                },
                hideShimmer = {
                    _isLoading.value = false
                },
                emit = { page ->
                    _homePage.value = page
                    _errorMessage.value = null
                }
            )
        }
    }

    /**
     * Handle permission granted
     * Fetches the current location and passes it to the feature
     */
    fun onPermissionGranted() {
        // Cleared before fetching, since the location lookup can take up to three seconds before
        // the feature is called.
        _permissionRequired.value = false
        
        viewModelScope.launch {
            // Get current location coordinate
            val coordinate = fetchCurrentLocation()
            
            // The coordinate is never null because fetchCurrentLocation falls back to the stored
            // location, so the feature receives a value even when the live fix fails or times out.
            MRTHomeFeature.onPermissionGranted(
                coordinate = MRTCoordinate(coordinate),
                showShimmer = {
                    _isLoading.value = true
                    _errorMessage.value = null
                },
                hideShimmer = {
                    _isLoading.value = false
                },
                emit = { page ->
                    _homePage.value = page
                    _errorMessage.value = null
                }
            )
        }
    }
    
    
    /**
     * Handle area field click and navigate to search area
     */
    fun onAreaFieldClick(navigateToSearchArea: (MRTSearchAreaPageRequest) -> Unit) {
        viewModelScope.launch {
            // The request is stored before the caller's navigation lambda runs, and both happen
            // inside the launched coroutine.
            MRTHomeFeature.onAreaFieldClick(
                open = { request ->
                    _searchAreaRequest.value = request
                    navigateToSearchArea(request)
                }
            )
        }
    }
    
    /**
     * Handle date field click using MRTHomeFeature
     */
    fun onDateFieldClick() {
        viewModelScope.launch {
            // The request is written before the show flag, so a UI that opens the sheet on the
            // flag already finds its request.
            MRTHomeFeature.onDateFieldClick(
                open = { request ->
                    _calendarPickerRequest.value = request
                    _showCalendarSheet.value = true
                }
            )
        }
    }
    
    /**
     * Show time picker sheet
     */
    fun showTimePicker() {
        viewModelScope.launch {
            // Same two-step open as the calendar: store the request, then raise
            // showTimePickerSheet.
            MRTHomeFeature.onTimeFieldClick(
                open = { request ->
                    _timePickerRequest.value = request
                    _showTimePickerSheet.value = true
                }
            )
        }
    }
    
    /**
     * Handle duration field click using MRTHomeFeature
     */
    fun showDurationPicker() {
        viewModelScope.launch {
            MRTHomeFeature.onDurationFieldClick(
                open = { request ->
                    _durationPickerRequest.value = request
                    _showDurationSheet.value = true
                }
            )
        }
    }
    
    /**
     * Handle area selection from search area page
     */
    fun onAreaSelected(place: MRTPlace) {
        println("\u23f1\ufe0f MRTHomeViewModel: onAreaSelected called - place = ${place.data.takeName()}")
        viewModelScope.launch {
            // The feature's callback is empty; refreshPage runs only after onAreaSelected has
            // returned, so the rebuilt page reflects the new area.
            MRTHomeFeature.onAreaSelected(place) {}
            refreshPage()
        }
    }
    
    /**
     * Handle date selection
     */
    fun onDateSelected(date: MRTDate) {
        viewModelScope.launch {
            MRTHomeFeature.onDateSelected(date) {}
            // Same order as onAreaSelected: the date goes to the feature first, then the page is
            // rebuilt.
            refreshPage()
        }
    }
    
    /**
     * Unlike area and date, the refresh is started from the feature's callback as a child
     * coroutine, and the sheet is dismissed right after the feature call without waiting for that
     * refresh; if the refresh suspends, the time sheet closes first and the page updates later.
     */
    fun onTimeSelected(time: MRTTime) {
        viewModelScope.launch {
            MRTHomeFeature.onTimeSelected(time) {
                // this is the outer launch's CoroutineScope, so the child refresh is cancelled
                // together with viewModelScope.
                this.launch {
                    refreshPage()
                }
            }
            dismissTimePickerSheet()
        }
    }
    
    /**
     * Handle duration selection
     */
    fun onDurationSelected(duration: MRTDuration) {
        println("\u23f1\ufe0f MRTHomeViewModel: onDurationSelected - duration = ${duration.id} ${duration.display}")
        viewModelScope.launch {
            // The helper receives the ViewModel itself together with the chosen duration.
            selectDurationAndRefresh(this@MRTHomeViewModel, duration)
        }
    }
    
    /**
     * Refresh home page
     */
    suspend fun refreshPage() {
        println("\ud83d\udd04 MRTHomeViewModel: refreshPage() called")
        // emitPage replaces the whole page, emitPageUpdated turns isRentEndLoading on and
        // emitRentEnd turns it off; the order in which they run is decided by MRTHomeFeature.
        MRTHomeFeature.refreshPage(
            emitPage = { page ->
                println("\ud83d\udce6 MRTHomeViewModel: Applying new page - rentEnd = ${page.ui.rentEnd}")
                println("\ud83d\udce6 MRTHomeViewModel: Page hashCode = ${page.hashCode()}")
                _homePage.value = page
                println("\u2705 MRTHomeViewModel: Page applied - rentEnd = ${_homePage.value?.ui?.rentEnd}")
            },
            emitPageUpdated = { _isRentEndLoading.value = true },
            emitRentEnd = { _isRentEndLoading.value = false }
        )
    }
    
    /**
     * Refresh page (public wrapper for UI calls)
     */
    fun refreshPageFromUI() {
        // Non-suspending entry point, so UI code without a coroutine can trigger refreshPage.
        viewModelScope.launch {
            refreshPage()
        }
    }
    
    /**
     * Update home page with fleet list result
     */
    fun onFleetListResult() {
        viewModelScope.launch {
            // Uses the same three callbacks as refreshPage, without the logging.
            MRTHomeFeature.onFleetListResult(
                emitPage = { page ->
                    _homePage.value = page
                },
                emitPageUpdated = {
                    _isRentEndLoading.value = true
                },
                emitRentEnd = {
                    _isRentEndLoading.value = false
                }
            )
        }
    }
    
    /**
     * this function is called when user click rent a car button
     * Here should be call [MRTHomeFeature] onClickRentCar function, and send to the view for what next process should do
     */
    fun onRentCarClick(navigateToFleetList: (MRTFleetListPageRequest) -> Unit) {
        viewModelScope.launch {
            // MRTHomeFeature builds the fleet list request; this only forwards it to the caller's
            // navigation lambda.
            MRTHomeFeature.onClickRentCar {
                navigateToFleetList(it)
            }
        }
    }

    /**
     * Dismiss permission required state
     */
    fun dismissPermissionRequired() {
        _permissionRequired.value = false
    }

    /**
     * Dismiss calendar picker
     */
    fun dismissCalendarPicker() {
        // The flag is lowered before the request is cleared, so the sheet is hidden before its
        // request disappears.
        _showCalendarSheet.value = false
        _calendarPickerRequest.value = null
    }

    /**
     * Dismiss time picker sheet
     */
    fun dismissTimePickerSheet() {
        _showTimePickerSheet.value = false
        _timePickerRequest.value = null
    }

    /**
     * Dismiss duration picker sheet
     */
    fun dismissDurationSheet() {
        _showDurationSheet.value = false
        _durationPickerRequest.value = null
    }

    /**
     * Show operational area sheet (display only, no input needed)
     */
    fun showOperationalAreaSheet() {
        _showOperationalAreaSheet.value = true
    }

    /**
     * Dismiss operational area sheet
     */
    fun dismissOperationalAreaSheet() {
        _showOperationalAreaSheet.value = false
    }

    /**
     * this function is called when user click FAQ button
     * Here should be call [MRTHomeFeature] onFaqWidgetClick function, and send to the view for what next process should do
     */
    fun openFAQ(navigateTo: (navigation: MRTNavigation) -> Unit) {
        viewModelScope.launch {
            // Forwards whatever navigation MRTHomeFeature supplies to the caller.
            MRTHomeFeature.onFaqWidgetClick {
                navigateTo(it)
            }
        }
    }

    /**
     * Fetch current location
     * 
     * First tries to get current location, if fails falls back to last known location.
     * If both fail, returns the default coordinate.
     */
    private suspend fun fetchCurrentLocation(): MPLCoordinate {
        // Without permission no location call is attempted, and the stored coordinate is used.
        if (!LocationPermissionHandler.hasLocationPermission(context)) {
            return getDefaultCoordinate()
        }
        
        // Any Exception thrown during the lookup, such as a SecurityException if permission is
        // withdrawn between the check and the call, ends in the stored coordinate.
        return try {
            // First try to get current location with a 3 second timeout
            val currentLocation = withTimeoutOrNull(3_000L) {
                // On timeout, withTimeoutOrNull cancels this suspension, which runs
                // invokeOnCancellation and cancels the pending location request.
                getCurrentLocationSuspend()
            }
            
            // Null here covers a timeout, a failed or cancelled request, or a successful call that
            // returned no fix; each of these falls through to the last known location and then to
            // the stored coordinate.
            if (currentLocation != null) {
                with(LocationUtils) { currentLocation.toMPLCoordinate() }
            } else {
                // Fallback to last location
                getLastLocationSuspend()?.let { lastLocation ->
                    with(LocationUtils) { lastLocation.toMPLCoordinate() }
                } ?: getDefaultCoordinate()
            }
        } catch (e: Exception) {
            // Fallback to default coordinate
            getDefaultCoordinate()
        }
    }
    
    /**
     * Get default coordinate from the last stored location
     */
    private fun getDefaultCoordinate(): MPLCoordinate {
        // Reads the location LocationUtils has stored; used for init without a request, for
        // missing permission and for every failed lookup.
        return LocationUtils.getLastLocation(context)
    }

    /**
     * The lint permission check is suppressed here because the only caller, fetchCurrentLocation,
     * checks the permission first.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getCurrentLocationSuspend(): Location? =
        suspendCancellableCoroutine { cont ->
            cancellationTokenSource?.cancel()
            // Any earlier pending request is cancelled and replaced, so only one token is live and
            // onCleared cancels the latest one.
            cancellationTokenSource = CancellationTokenSource()

            // Asks for a fresh high-accuracy fix; the success, failure and cancel listeners each
            // resume the coroutine, turning every outcome other than a fix into null.
            fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                cancellationTokenSource!!.token
            )
                .addOnSuccessListener { location -> cont.resume(location, null) }
                .addOnFailureListener { e -> cont.resume(null, null) }
                .addOnCanceledListener { cont.resume(null, null) }

            cont.invokeOnCancellation {
                cancellationTokenSource?.cancel()
            }
        }

    /**
     * Returns the provider's cached fix, which can be null; a failure also resumes with null.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getLastLocationSuspend(): Location? = suspendCancellableCoroutine { cont ->
        fusedLocationClient.lastLocation
            .addOnSuccessListener { location -> cont.resume(location, null) }
            .addOnFailureListener { e -> cont.resume(null, null) }
    }

    /**
     * A getter without a backing field, so fusedLocationClient can use it during initialisation
     * even though it is declared later; it only reads application, which the constructor sets.
     */
    private val context: Context get() = application.applicationContext

    override fun onCleared() {
        super.onCleared()
        // Cancels a location request that is still in flight when the ViewModel is cleared.
        cancellationTokenSource?.cancel()
    }

    companion object
}
