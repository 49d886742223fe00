package com.belnolin.my.sdk.rent.home.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.rent.calendar_picker.feature.sheet.MRTCalendarPickerSheetRequest
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationTarget
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigationWebView
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.MRTPreorder
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.duration_picker.feature.sheet.MRTDurationPickerSheetRequest
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.home.analytics.MRTHomeEvents
import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableDateUseCase
import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableDurationUseCase
import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableHourAndMinutesUseCase
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePage
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.belnolin.my.sdk.rent.home.feature.page.mapper.buildInitialUI
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeFaqWidget
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeFaqWidgetData
import com.belnolin.my.sdk.rent.home.feature.widget.MRTHomeFaqWidgetUI
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.operational_area.feature.sheet.mapper.toWidget
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Feature handler for the rental home page.
 * 
 * Manages the orchestration logic for the home screen, handling:
 * - Location permission results
 * - Booking field selection (area, date, time, duration)
 * - Page state management and UI reconciliation
 * - Data fetching and refresh coordination
 */
object MRTHomeFeature : MRTBaseFeature(), KoinComponent {

    /** Dependency injection: use case for fetching available rental dates. */
    val getAvailableDateUseCase: MRTGetAvailableDateUseCase by inject()

    /** Use case for fetching available pickup hours and minutes. */
    private val getAvailableHourAndMinutes: MRTGetAvailableHourAndMinutesUseCase by inject()

    /** Use case for fetching available rental durations. */
    val getAvailableDurationUseCase: MRTGetAvailableDurationUseCase by inject()

    /**
     * Stores the last coordinate received when location permission was granted.
     */
    var lastGpsCoordinate: MRTCoordinate? = null

    /** Reference to current page state. */
    lateinit var page: MRTHomePage

    private suspend fun getPreorder(): MRTPreorder = MRTCommonFeature.getPreorder()
    /**
     * onPageInit and applyPage call MRTCommonFeature.setPreorder directly, which has the same
     * effect as this helper.
     */
    private suspend fun setPreorder(preorder: MRTPreorder) { MRTCommonFeature.setPreorder(preorder) }

    // ========================================
    // Page Lifecycle
    // ========================================

    /**
     * Initializes the home page.
     * 
     * This function:
     * - Builds initial UI structure
     * - Updates the shared preorder with the promotion parameter
     * - Shows and hides shimmer (loading) effect
     * 
     * @param args Page initialization data
     * @param showShimmer Callback to display loading skeleton
     * @param hideShimmer Callback to hide loading skeleton
     */
    suspend fun onPageInit(
        args: MRTHomePageRequest,
        showShimmer: () -> Unit,
        hideShimmer: () -> Unit,
    ) {
        // page is lateinit, so this must run before any other handler. applyPage, the click
        // handlers and refreshPage all read it, and reading it earlier throws.
        page = buildInitialUI(args)

        // copy keeps every other preorder field and replaces only the promotion parameter.
        val preorder = getPreorder().copy(promotionParameters = args.promotionParameter)
        MRTCommonFeature.setPreorder(preorder)

        showShimmer()
        hideShimmer()
    }

    /**
     * Handles location permission rejection.
     * 
     * When the user denies location permission, this:
     * - Hides loading indicator
     * - Uses the device coordinate from the initial page request
     * - Triggers full page load with that coordinate and tracks the landing
     * 
     * @param showShimmer Callback to show loading
     * @param hideShimmer Callback to hide loading
     * @param emit Callback to emit UI updates
     */
    suspend fun onPermissionRejected(
        showShimmer: () -> Unit,
        hideShimmer: () -> Unit,
        emit: (MRTHomePage) -> Unit,
    ) {
        // applyPage shows the shimmer again itself. This hides any shimmer still visible from
        // init.
        hideShimmer.invoke()

        // This uses the coordinate from the page request, not lastGpsCoordinate, which is left
        // unchanged here.
        applyPage(
            coordinate = page.request.deviceCoordinate,
            showShimmer = showShimmer,
            hideShimmer = hideShimmer,
        ) {
            // This runs inside the emit callback, so it tracks only after a successful load. The
            // label is the area field title of the finished page. The same label feeds three
            // events, one per analytics target.
            val label = it.ui.area.ui.field.ui.title
            MTL.track(MRTHomeEvents.Landing(label))
            MTL.track(MRTHomeEvents.OpenRentHomeLanding(label, MRTHomeEvents.EventType.CLEVERTAP))
            MTL.track(MRTHomeEvents.OpenRentHomeLanding(label, MRTHomeEvents.EventType.GOOGLE_ANALYTICS))
            emit.invoke(it)
        }
    }

    /**
     * Handles location permission acceptance.
     * 
     * When user grants location permission, this:
     * - Hides loading indicator
     * - Saves the received coordinate
     * - Orchestrates full page load with this coordinate and tracks the landing
     * 
     * @param coordinate GPS coordinate received from device
     * @param showShimmer Callback to show loading
     * @param hideShimmer Callback to hide loading
     * @param emit Callback to emit UI updates
     */
    suspend fun onPermissionGranted(
        coordinate: MRTCoordinate,
        showShimmer: () -> Unit,
        hideShimmer: () -> Unit,
        emit: (MRTHomePage) -> Unit,
    ) {
        hideShimmer.invoke()

        // The coordinate is stored before loading, so it is kept even if applyPage fails.
        lastGpsCoordinate = coordinate

        applyPage(
            coordinate = coordinate,
            showShimmer = showShimmer,
            hideShimmer = hideShimmer,
        ) {
            val label = it.ui.area.ui.field.ui.title
            MTL.track(MRTHomeEvents.Landing(label))
            MTL.track(MRTHomeEvents.OpenRentHomeLanding(label, MRTHomeEvents.EventType.CLEVERTAP))
            MTL.track(MRTHomeEvents.OpenRentHomeLanding(label, MRTHomeEvents.EventType.GOOGLE_ANALYTICS))
            emit.invoke(it)
        }
    }

    /**
     * Core page loading function by location.
     * 
     * This is the central orchestration point that:
     * - Shows loading indicator
     * - Loads the initial preorder and decoration for the coordinate
     * - Stores the updated preorder
     * - Hides loading indicator
     * - Finalizes UI with all properties updated
     * - Emits the updated page
     * - Handles network and general errors; when offline, retries from the no-internet sheet
     * 
     * @param coordinate Location coordinate to load
     * @param showShimmer Callback to show loading
     * @param hideShimmer Callback to hide loading
     * @param emit Callback to emit page updates
     */
    suspend fun applyPage(
        coordinate: MRTCoordinate,
        showShimmer: () -> Unit,
        hideShimmer: () -> Unit,
        emit: (MRTHomePage) -> Unit,
    ) {
        showShimmer.invoke()

        try {
            // getOrThrow rethrows a failed result, so a failure reaches the catch blocks below.
            // The first destructured component is ignored.
            val (_, preorder, decoration) = MRTCommonFeature.initial(coordinate, page.request.orderId).getOrThrow()
            MRTCommonFeature.setPreorder(preorder)

            // The shimmer is hidden once the data has arrived, before the UI is mapped. Each catch
            // hides it on its own failure path.
            hideShimmer.invoke()

            val greeting = page.ui.greeting.copy(
                page.ui.greeting.ui.copy(
                    decoration.greeting.title,
                    decoration.greeting.description,
                )
            )

            val operationalArea = page.ui.operationalArea.copy(
                page.ui.operationalArea.ui.copy(
                    decoration.operationalArea.desc.toWidget(),
                )
            )

            val actionButton = page.ui.actionButton.copy(
                ui = page.ui.actionButton.ui.copy(
                    decoration.actionButton
                )
            )

            // A missing faq still yields a widget, with empty title, description and url rather
            // than null.
            val faq = MRTHomeFaqWidget(
                MRTHomeFaqWidgetUI(
                    decoration.faq?.title ?: "",
                    decoration.faq?.description ?: ""
                ),
                MRTHomeFaqWidgetData(
                    decoration.faq?.url ?: ""
                )
            )
            page = page.copy(
                ui = page.ui.copy(
                    greeting = greeting,
                    operationalArea = operationalArea,
                    rentEnd = decoration.estimateEndTimeText.ifBlank { null },
                    actionButton = actionButton,
                    faq = faq
                )
            )

            // This runs last so the area, date, time and duration fields and the button state
            // reflect the preorder stored above.
            page = page.updatePageUIProperties()
            emit.invoke(page)
        } catch (e: MFDError.NetworkError) {
            hideShimmer.invoke()
            // A network error while online shows a toast and stops. No page is emitted, so the
            // previous page stays on screen.
            if (!e.isOffline) {
                MRTGlobalCallbacks.showToastError(e.message)
            } else {
                // The retry re-runs applyPage with the same coordinate and callbacks, so each
                // retry shows the shimmer again and can reopen this sheet if still offline. On
                // success, the retry also reaches the original emit lambda and its landing
                // tracking.
                MRTNoInternetFeature.showNoInternetSheet {
                    applyPage(
                        coordinate = coordinate,
                        showShimmer = showShimmer,
                        hideShimmer = hideShimmer,
                        emit = emit,
                    )
                }
            }
        } catch (e: Exception) {
            hideShimmer.invoke()
            // A null message becomes an empty toast text.
            MRTGlobalCallbacks.showToastError(e.message.orEmpty())
        }
    }


    // ========================================
    // Field Click Handlers
    // ========================================

    /**
     * Opens the area (location) picker sheet.
     * 
     * Passes the current area selection and the device coordinate
     * from the page request.
     * 
     * @param open Callback to open the area picker sheet
     */
    suspend fun onAreaFieldClick(open: (MRTSearchAreaPageRequest) -> Unit) {
        // area may be null before the user has picked one.
        val area = getPreorder().area
        val coordinate = page.request.deviceCoordinate
        open.invoke(MRTSearchAreaPageRequest(area, coordinate))
    }

    /**
     * Opens the date picker sheet.
     * 
     * Passes current selected date and available dates list.
     * 
     * @param open Callback to open the date picker sheet
     */
    suspend fun onDateFieldClick(open: (MRTCalendarPickerSheetRequest) -> Unit) {
        val date = getPreorder().date
        // The available dates are fetched on every click, not cached here.
        val dates = getAvailableDateUseCase()
        open.invoke(MRTCalendarPickerSheetRequest(date, dates))
    }

    /**
     * Opens the pickup time picker sheet.
     * 
     * Passes current selected time and available time options.
     * 
     * @param open Callback to open the time picker sheet
     */
    suspend fun onTimeFieldClick(open: (MRTPickupTimePickerSheetRequest) -> Unit) {
        val time = getPreorder().time
        // The time options are fetched on each click, like the dates.
        val times = getAvailableHourAndMinutes()
        open.invoke(MRTPickupTimePickerSheetRequest(time, times))
    }

    /**
     * Opens the duration picker sheet.
     * 
     * Passes current selected duration and available duration options.
     * 
     * @param open Callback to open the duration picker sheet
     */
    suspend fun onDurationFieldClick(open: (MRTDurationPickerSheetRequest) -> Unit) {
        val duration = getPreorder().duration
        // The duration options are fetched on each click, like the dates.
        val durations = getAvailableDurationUseCase()
        open.invoke(MRTDurationPickerSheetRequest(duration, durations))
    }

    // ========================================
    // Field Selection Handlers
    // ========================================

    /**
     * Updates the shared preorder with the selected area and sets the pickup
     * unless the place is an area category.
     */
    suspend fun onAreaSelected(place: MRTPlace, emitPage: (() -> Unit)) {
        val preorder = getPreorder().copy(area = place)
        setPreorder(preorder)

        // A place whose category is an area clears the pickup; any other place also becomes the
        // pickup. This assignment is made on the object already passed to setPreorder.
        preorder.pickup = if (place.data.isPlaceCategoryIsArea())
            null
        else
            place
            
        emitPage.invoke()
    }

    /**
     * Updates the shared preorder with the selected date.
     */
    suspend fun onDateSelected(date: MRTDate, emitPage: (() -> Unit)) {
        val preorder = getPreorder().copy(date = date)
        setPreorder(preorder)
        emitPage.invoke()
    }

    /**
     * Updates the shared preorder with the selected time.
     */
    suspend fun onTimeSelected(time: MRTTime, emitPage: (() -> Unit)) {
        val preorder = getPreorder().copy(time = time)
        setPreorder(preorder)
        emitPage.invoke()
    }

    /**
     * Updates the shared preorder with the selected duration.
     */
    suspend fun onDurationSelected(duration: MRTDuration, emitPage: (() -> Unit)) {
        val preorder = getPreorder().copy(duration = duration)
        setPreorder(preorder)
        emitPage.invoke()
    }

    // ========================================
    // Page Refresh & Updates
    // ========================================

    /**
     * Refreshes the page UI from the current preorder.
     * 
     * This function:
     * - Updates field display values from preorder and clears the rent end text
     * - Emits the UI change immediately
     * - Recalculates rent end time
     * - Emits the complete updated page
     * 
     * @param emitPage Callback to emit updated page
     * @param emitPageUpdated Callback invoked after the first emit
     * @param emitRentEnd Callback invoked once the rent end time is calculated
     */
    suspend fun refreshPage(
        emitPage: (MRTHomePage) -> Unit,
        emitPageUpdated: () -> Unit,
        emitRentEnd: () -> Unit,
    ) {
        page = page.updatePageUIProperties()
        // The rent end text is cleared before the first emit so an outdated estimate is not shown
        // while calculateRentEnd suspends.
        page = page.copy(ui = page.ui.copy(rentEnd = null))
        emitPage.invoke(page)
        emitPageUpdated.invoke()

        // The second emit below is the only one that carries the newly calculated rent end.
        // emitRentEnd fires before that emit, not after it.
        val rentEnd = MRTCommonFeature.calculateRentEnd()
        emitRentEnd.invoke()
        page = page.copy(
            ui = page.ui.copy(
                rentEnd = rentEnd
            )
        )
        emitPage.invoke(page)
    }

    /**
     * Updates all dynamic page properties from the current preorder state.
     * 
     * Synchronizes UI field display values with the shared preorder,
     * updating the area field value, date display, time display, duration display,
     * and action button state based on whether an area is selected.
     * 
     * @return Updated MRTHomePage with all properties current with preorder
     */
    suspend fun MRTHomePage.updatePageUIProperties(): MRTHomePage {
        // The preorder is read once, so every field below is mapped from the same snapshot.
        val preorder = getPreorder()

        // For a category area the field shows only the original name; otherwise it shows the name
        // with address. With no area selected it shows an empty string. The action button flag is
        // true only when an area is set.
        return copy(
            ui = ui.copy(
                area = ui.area.copy(
                    ui.area.ui.copy(
                        ui.area.ui.field.copy(
                            ui = ui.area.ui.field.ui.copy(
                                title = if (preorder.area?.data?.isPlaceCategoryIsArea() == true)
                                    preorder.area?.data?.takeOriginalName().orEmpty() else
                                    preorder.area?.data?.takeNameWithAddress().orEmpty()
                            )
                        )
                    )
                ),
                date = ui.date.copy(
                    ui.date.ui.copy(
                        ui.date.ui.field.copy(
                            ui = ui.date.ui.field.ui.copy(
                                title = preorder.date.takeDisplayDate()
                            )
                        )
                    )
                ),
                time = ui.time.copy(
                    ui.time.ui.copy(
                        ui.time.ui.field.copy(
                            ui = ui.time.ui.field.ui.copy(
                                title = preorder.time.display
                            )
                        )
                    )
                ),
                duration = ui.duration.copy(
                    ui.duration.ui.copy(
                        ui.duration.ui.field.copy(
                            ui = ui.duration.ui.field.ui.copy(
                                title = preorder.duration.display
                            )
                        )
                    )
                ),
                actionButton = ui.actionButton.copy(
                    data = ui.actionButton.data.copy(
                        preorder.area != null,
                    )
                )
            )
        )
    }

    // ========================================
    // FAQ Navigation
    // ========================================

    /**
     * Handles FAQ widget click.
     * 
     * Navigates to an FAQ webview with title and URL.
     */
    suspend fun onFaqWidgetClick(
        onNavigate: (MRTNavigation) -> Unit,
    ) {
        onNavigate.invoke(
            MRTNavigation(
                MRTNavigationTarget.WEBVIEW,
                page.ui.faq?.data?.url.orEmpty(),
                MRTNavigationWebView(
                    page.ui.faq?.ui?.title.orEmpty()
                )
            )
        )
    }

    // ========================================
    // Fleet List Navigation
    // ========================================

    /**
     * Handles result from fleet list page.
     * 
     * Called when user returns from fleet list.
     * Triggers full page refresh.
     */
    suspend fun onFleetListResult(
        emitPage: (MRTHomePage) -> Unit,
        emitPageUpdated: () -> Unit,
        emitRentEnd: () -> Unit,
    ) {
        // This only remaps the page from the stored preorder and recalculates the rent end. It
        // does not call initial again.
        refreshPage(
            emitPage = emitPage,
            emitPageUpdated = emitPageUpdated,
            emitRentEnd = emitRentEnd
        )
    }

    /**
     * Handles rent car button click.
     * 
     * Tracks analytics and navigates to fleet list page.
     */
    suspend fun onClickRentCar(
        navigate: (MRTFleetListPageRequest) -> Unit
    ) {
        // The preorder is read once, so all three events describe the same state.
        val preorder = getPreorder()
        MTL.track(MRTHomeEvents.CtaClick(preorder))
        MTL.track(MRTHomeEvents.ClickRentACar(preorder, MRTHomeEvents.EventType.CLEVERTAP))
        MTL.track(MRTHomeEvents.ClickRentACar(preorder, MRTHomeEvents.EventType.GOOGLE_ANALYTICS))
        navigate.invoke(MRTFleetListPageRequest(page.request.orderId))
    }

}
