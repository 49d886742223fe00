/*
 * Drives a fleet list screen. It builds the page model, loads fleets for the stored preorder, and
 * turns the result or the error into header and body states that it hands back through callbacks.
 * State is kept in this singleton: the current page and a pickup-time window taken from a server
 * error. The shared preorder in MRTCommonFeature is read and rewritten by the area, time,
 * fleet-choice and refresh paths. onPageInit has to run first, because refreshPage, the click
 * handlers and the body builders all read the lateinit page. Choosing a fleet sends a choose
 * request and routes to a daily or hourly form, and the result of either form re-runs onPageInit.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature

import com.belnolin.my.sdk.analytics.MTL
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError
import com.belnolin.my.sdk.foundation.network.domain.model.MFDErrorValues
import com.belnolin.my.sdk.rent.common.data.mappers.toCapacityWidget
import com.belnolin.my.sdk.rent.common.domain.model.MRTAvailableTime
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.model.MRTNavigation
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.domain.model.error.MRTErrorCode
import com.belnolin.my.sdk.rent.common.domain.model.error.asErrorConfirmationSheet
import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.common.feature.MRTCommonFeature
import com.belnolin.my.sdk.rent.common.feature.MRTGlobalCallbacks
import com.belnolin.my.sdk.rent.fleetlist.analytics.MRTFleetListEvents
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTFleetListData
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTChooseFleetRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTFleetListRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.usecase.MRTChooseFleetUseCase
import com.belnolin.my.sdk.rent.fleetlist.domain.usecase.MRTGetFleetListUseCase
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPage
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageBodyUI
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageHeader
import com.belnolin.my.sdk.rent.fleetlist.feature.page.MRTFleetListPageRequest
import com.belnolin.my.sdk.rent.fleetlist.feature.page.mapper.buildInitialPage
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemNotAvailableWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemNotAvailableWidgetData
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemNotAvailableWidgetUI
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemPriceWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemPriceWidgetData
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemPriceWidgetUI
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemWidget
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemWidgetData
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTFleetItemWidgetUI
import com.belnolin.my.sdk.rent.fleetlist.feature.widget.MRTShimmerUI
import com.belnolin.my.sdk.rent.form_daily.feature.page.MRTFormDailyPageRequest
import com.belnolin.my.sdk.rent.form_hourly.feature.page.MRTFormHourlyPageRequest
import com.belnolin.my.sdk.rent.home.domain.usecase.MRTGetAvailableHourAndMinutesUseCase
import com.belnolin.my.sdk.rent.no_internet.feature.MRTNoInternetFeature
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.search_area.feature.page.MRTSearchAreaPageRequest

import org.koin.core.component.inject

/**
 * A Kotlin object, so one instance and one page state are shared by every caller. Starting a
 * second fleet list replaces the page of the first.
 */
object MRTFleetListFeature : MRTBaseFeature() {

    /**
     * The use cases are resolved through Koin's inject, which is lazy, so each one is looked up on
     * first access rather than when the object is created.
     */
    val getFleetUseCase: MRTGetFleetListUseCase by inject()
    val chooseFleetUseCase: MRTChooseFleetUseCase by inject()
    val getAvailableHourAndMinutes: MRTGetAvailableHourAndMinutesUseCase by inject()

    /**
     * Set by onPageInit and replaced on every refresh. Any member that reads it before onPageInit
     * has run throws Kotlin's uninitialized-property exception.
     */
    private lateinit var page: MRTFleetListPage
    /**
     * Null until a DurationChangedRefreshNeeded error supplies a window. It is written only in
     * that branch of refreshPage, so a later successful load leaves the last window in place for
     * the pickup-time picker.
     */
    private var availableTime: MRTAvailableTime? = null

    suspend fun onPageInit(
        request: MRTFleetListPageRequest,
        onHeader: (MRTFleetListPageHeader) -> Unit,
        onBody: (MRTFleetListPageBodyUI) -> Unit,
        onSessionExpired: (MRTPreorderSessionExpiredSheetRequest) -> Unit
    ) {
        // The header is emitted from the freshly built page before any network call, so the screen
        // has a title while fleets load.
        page = buildInitialPage(request)
        onHeader.invoke(
            page.ui.header
        )

        // refreshPage rebuilds the page from the request just stored and runs the fleet request.
        refreshPage(
            onHeader = onHeader,
            onBody = onBody,
            onSessionExpired = onSessionExpired
        )
    }

    suspend fun onAreaSelected(
        place: MRTPlace,
        function: () -> Unit
    ) {
        // Read, copy, write: only the area changes. Other preorder fields, such as time and
        // sessionId, keep whatever the shared store held at this moment.
        var preorder = MRTCommonFeature.getPreorder()

        // area always takes the picked place.
        preorder = preorder.copy(
            area = place,
        )

        MRTCommonFeature.setPreorder(preorder)

        // The callback runs after the preorder is stored, so anything it triggers, such as a
        // refresh, sees the new area.
        function.invoke()
    }

    suspend fun onTimeSelected(
        time: MRTTime,
        function: () -> Unit
    ) {
        var preorder = MRTCommonFeature.getPreorder()

        // Only time is replaced, and the stored preorder is written before the callback, as in
        // onAreaSelected.
        preorder = preorder.copy(
            time = time
        )

        MRTCommonFeature.setPreorder(preorder)

        function.invoke()
    }

    suspend fun onChangeRentalLocationClick(
        function: (MRTSearchAreaPageRequest) -> Unit
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        // The search page gets the currently stored area together with the initial device
        // coordinate.
        val request = MRTSearchAreaPageRequest(
            selectedArea = preorder.area,
            deviceCoordinate = MRTCommonFeature.getInitialCoordinate()
        )

        function.invoke(request)
    }

    suspend fun onChangePickupTimeButtonClick(
        function: (MRTPickupTimePickerSheetRequest) -> Unit
    ) {
        val preorder = MRTCommonFeature.getPreorder()

        // availableTime may still be null here if no server error has supplied a window yet. It is
        // passed to the use case as it stands.
        val request = MRTPickupTimePickerSheetRequest(
            selectedTime = preorder.time,
            availableHourAndMinutes = getAvailableHourAndMinutes.invoke(availableTime)
        )

        function.invoke(request)
    }

    suspend fun onFleetSelected(
        widget: MRTFleetItemWidget,
        onLoadingStart: () -> Unit,
        onLoadingEnd: () -> Unit,
        onPreorderSessionExpired: (MRTPreorderSessionExpiredSheetRequest) -> Unit,
        onHourlyForm: (MRTFormHourlyPageRequest) -> Unit,
        onDailyForm: (MRTFormDailyPageRequest) -> Unit
    ) {

        // Three analytics events are sent before loading starts and before the request, so they
        // are recorded even when choosing the fleet fails. SelectRentFleet goes out twice, once
        // per event type.
        MRTFleetListEvents.FleetCarSelect.invoke(
            fleetWidget = widget,
            page = page
        ).let {
            MTL.track(it)
        }

        MRTFleetListEvents.SelectRentFleet.invoke(
            fleetWidget = widget,
            page = page,
            type = MRTFleetListEvents.EventType.CLEVERTAP
        ).let {
            MTL.track(it)
        }

        MRTFleetListEvents.SelectRentFleet.invoke(
            fleetWidget = widget,
            page = page,
            type = MRTFleetListEvents.EventType.GOOGLE_ANALYTICS
        ).let {
            MTL.track(it)
        }

        // This snapshot is what the later copy is built from, so its sessionId is the one written
        // back on success.
        val preorder = MRTCommonFeature.getPreorder()

        // Each catch below also calls onLoadingEnd, so the loading indicator is closed whichever
        // way the request ends.
        onLoadingStart.invoke()

        try {
            val request = MRTChooseFleetRequest(
                sessionId = preorder.sessionId,
                fleetId = widget.data.fleet.fleetId
            )

            // getOrThrow turns a failed result into a thrown error, which lands in one of the
            // typed catches below.
            val cart = chooseFleetUseCase.invoke(
                request = request
            ).getOrThrow()

            // Loading is closed before the preorder is written and before navigation, so the form
            // opens with no indicator over it.
            onLoadingEnd.invoke()

            // The chosen fleet is kept and the pickup is reset for the new cart. sessionId comes
            // from the snapshot read before the request.
            MRTCommonFeature.setPreorder(
                preorder = preorder.copy(
                    fleetId = widget.data.fleet.fleetId,
                    pickup = null
                )
            )

            // The form type comes from the server's cart, not from the widget. Both forms receive
            // the cart and the fare shown on the tapped widget.
            if (cart.properties.isDaily) {
                val formDailyRequest = MRTFormDailyPageRequest(
                    fleet = cart,
                    price = widget.data.fleet.fare
                )

                onDailyForm.invoke(formDailyRequest)
            } else {
                val formHourlyRequest = MRTFormHourlyPageRequest(
                    fleet = cart,
                    price = widget.data.fleet.fare
                )

                onHourlyForm.invoke(formHourlyRequest)
            }
        } catch (error: MFDError.ServerError) {
            onLoadingEnd.invoke()
            val errorCode = MRTErrorCode.fromCode(error.errorCode)

            when (errorCode) {
                MRTErrorCode.PreorderSessionExpired -> {
                    onPreorderSessionExpired.invoke(
                        MRTPreorderSessionExpiredSheetRequest(
                            error.asErrorConfirmationSheet()
                        )
                    )
                }

                else -> {
                    MRTGlobalCallbacks.showToastError(error.message)
                }
            }
        } catch (error: MFDError.NetworkError) {
            onLoadingEnd.invoke()

            // An online network failure shows a toast. Offline opens the no-internet sheet, and
            // unlike refreshPage this path passes no retry action.
            if (!error.isOffline) {
                MRTGlobalCallbacks.showToastError(error.message)
            } else {
                MRTNoInternetFeature.showNoInternetSheet()
            }
        } catch (error: Exception) {
            onLoadingEnd.invoke()
            // A null message becomes an empty toast text rather than a failure.
            MRTGlobalCallbacks.showToastError(error.message ?: "")
        }
    }

    suspend fun onFormDailyResult(
        onHeader: (MRTFleetListPageHeader) -> Unit,
        onBody: (MRTFleetListPageBodyUI) -> Unit,
        onSessionExpired: (MRTPreorderSessionExpiredSheetRequest) -> Unit
    ) {
        // The new request carries only the current page's orderId. onPageInit then rebuilds the
        // page, re-emits the header and reloads the fleets.
        val request = MRTFleetListPageRequest(
            orderId = page.request.orderId
        )

        onPageInit(
            request = request,
            onHeader = onHeader,
            onBody = onBody,
            onSessionExpired = onSessionExpired
        )
    }

    suspend fun onFormHourlyResult(
        onHeader: (MRTFleetListPageHeader) -> Unit,
        onBody: (MRTFleetListPageBodyUI) -> Unit,
        onSessionExpired: (MRTPreorderSessionExpiredSheetRequest) -> Unit
    ) {
        // Follows the same path as onFormDailyResult: a request holding the orderId, then a full
        // onPageInit.
        val request = MRTFleetListPageRequest(
            orderId = page.request.orderId
        )

        onPageInit(
            request = request,
            onHeader = onHeader,
            onBody = onBody,
            onSessionExpired = onSessionExpired
        )
    }

    suspend fun onLearnMoreClick(
        function: (MRTNavigation) -> Unit
    ) {
        // The navigation is set only when a successful refresh returned rightText. Before that, or
        // when the server sent none, the click does nothing.
        val information = page.ui.header.learnMoreNavigation

        if (information != null) {
            function.invoke(information)
        }
    }

    suspend fun onNavigateBack(
        function: () -> Unit
    ) {
        // Only forwards to the callback. No state here is cleared on the way back.
        function.invoke()
    }

    suspend fun onReloadButtonClick(
        function: () -> Unit
    ) {
        // Only forwards to the callback. It does not call refreshPage itself.
        function.invoke()
    }

    /**
     * onHeader is nullable, so a caller can skip header updates. The page is still rebuilt with
     * the new learn-more label in that case.
     */
    suspend fun refreshPage(
        onHeader: ((MRTFleetListPageHeader) -> Unit)?,
        onBody: (MRTFleetListPageBodyUI) -> Unit,
        onSessionExpired: (MRTPreorderSessionExpiredSheetRequest) -> Unit
    ) {
        // The page is rebuilt from its stored request, which drops any learn-more label from an
        // earlier load until rightText arrives again.
        page = buildInitialPage(page.request)

        // The initial body is emitted first. It stays on screen if the session-expired branch
        // below emits nothing else.
        onBody.invoke(
            page.ui.body.ui
        )

        val preorder = MRTCommonFeature.getPreorder()

        // The coordinate falls back to the initial device coordinate when there is no area or the
        // area yields no coordinate.
        val request = MRTFleetListRequest(
            sessionId = preorder.sessionId,
            coordinate = getCoordinateWithFailover(
                coordinate = preorder.area?.takeCoordinate()
            ),
            date = preorder.date.date,
            time = preorder.time.asString(),
            duration = preorder.duration.id,
            orderId = page.request.orderId
        )

        try {
            val fleet = getFleetUseCase.invoke(
                request = request
            ).getOrThrow()

            // The sessionId from the response replaces the stored one, so later requests such as
            // choosing a fleet send the session the server just returned.
            MRTCommonFeature.setPreorder(
                preorder = preorder.copy(
                    sessionId = fleet.sessionId
                )
            )

            val text = fleet.rightText

            // The header is copied and re-emitted only when the response has rightText. Without
            // it, the header from onPageInit stays as it is.
            if (text != null) {
                val header = page.ui.header.copy(
                    learnMoreLabel = text.text,
                    learnMoreNavigation = text.navigation
                )

                page = page.copy(
                    ui = page.ui.copy(
                        header = header
                    )
                )

                onHeader?.invoke(page.ui.header)
            }

            // The body is built from the page's initial body state, not from the body last
            // emitted. Every section except the fleet list ends up hidden.
            onBody(
                transformBody(fleet)
            )

            // The view event counts every returned fleet, including unavailable ones. For example,
            // 5 fleets with 2 unavailable reports 5.
            MRTFleetListEvents.FleetListView.invoke(
                page = page,
                totalCarsAvailable = fleet.fleet.size
            ).let {
                MTL.track(it)
            }

            MRTFleetListEvents.OpenRentFleetListLanding.invoke(
                page = page,
                type = MRTFleetListEvents.EventType.CLEVERTAP
            ).let {
                MTL.track(it)
            }

            MRTFleetListEvents.OpenRentFleetListLanding.invoke(
                page = page,
                type = MRTFleetListEvents.EventType.GOOGLE_ANALYTICS
            ).let {
                MTL.track(it)
            }
        } catch (error: MFDError.ServerError) {
            // Every error branch starts from a body with all four sections and the shimmer hidden,
            // then turns on at most one section.
            val body = hideAllWidget()

            when (MRTErrorCode.fromCode(error.errorCode)) {
                MRTErrorCode.FleetNotAvailable -> {
                    val serviceNotAvailable = body.serviceNotAvailable
                    // Keys are matched without regard to case, so "title" matches "TITLE". A
                    // missing key, or a value that is blank like "  ", gives "" for that field.
                    val title = error.errorData
                        ?.find {
                            it.key.equals(other = "TITLE", ignoreCase = true)
                        }
                        ?.value?.takeIf { !it.isBlank() } ?: ""
                    val image = error.errorData
                        ?.find {
                            it.key.equals(other = "IMAGE", ignoreCase = true)
                        }
                        ?.value?.takeIf { !it.isBlank() } ?: ""
                    val message = error.errorData
                        ?.find {
                            it.key.equals(other = "MESSAGE", ignoreCase = true)
                        }
                        ?.value?.takeIf { !it.isBlank() } ?: ""
                    val button = error.errorData
                        ?.find {
                            it.key.equals(other = "BUTTON", ignoreCase = true)
                        }
                        ?.value?.takeIf { !it.isBlank() } ?: ""
                    // copy is called with positional arguments, so these four values fill the
                    // first four constructor parameters of the UI type in that order.
                    val displayUI = serviceNotAvailable.ui.copy(title, image, message, button)

                    onBody(
                        body.copy(
                            serviceNotAvailable = serviceNotAvailable.copy(
                                ui = displayUI,
                                data = serviceNotAvailable.data.copy(
                                    isVisible = true
                                )
                            )
                        )
                    )
                }

                MRTErrorCode.DurationChangedRefreshNeeded -> {
                    // Keeps the start, end and minute-step window from the error for the next
                    // pickup-time picker. It becomes null if any of those values is missing or
                    // unusable.
                    availableTime = transformAvailableTime(
                        error.errorData
                    )

                    // The same key lookup as the not-available branch, but the result fills the
                    // pickup-too-soon section.
                    val pickupTooSoon = body.pickupTimeTooSoon
                    val title = error.errorData
                        ?.find {
                            it.key.equals(other = "TITLE", ignoreCase = true)
                        }
                        ?.value?.takeIf { !it.isBlank() } ?: ""
                    val image = error.errorData
                        ?.find {
                            it.key.equals(other = "IMAGE", ignoreCase = true)
                        }
                        ?.value?.takeIf { !it.isBlank() } ?: ""
                    val message = error.errorData
                        ?.find {
                            it.key.equals(other = "MESSAGE", ignoreCase = true)
                        }
                        ?.value?.takeIf { !it.isBlank() } ?: ""
                    val button = error.errorData
                        ?.find {
                            it.key.equals(other = "BUTTON", ignoreCase = true)
                        }
                        ?.value?.takeIf { !it.isBlank() } ?: ""
                    val displayUI = pickupTooSoon.ui.copy(title, image, message, button)

                    onBody(
                        body.copy(
                            pickupTimeTooSoon = pickupTooSoon.copy(
                                ui = displayUI,
                                data = pickupTooSoon.data.copy(
                                    isVisible = true
                                )
                            )
                        )
                    )
                }

                // No body is emitted in this branch. The screen keeps the body sent at the start
                // of this call while the expired-session sheet is shown.
                MRTErrorCode.PreorderSessionExpired -> {
                    onSessionExpired.invoke(
                        MRTPreorderSessionExpiredSheetRequest(
                            error.asErrorConfirmationSheet()
                        )
                    )
                }

                else -> {
                    // Any other server code shows the failed-load section with its UI text
                    // unchanged.
                    val failedLoad = body.failedLoad

                    onBody(
                        body.copy(
                            failedLoad = failedLoad.copy(
                                data = failedLoad.data.copy(
                                    isVisible = true
                                )
                            )
                        )
                    )
                }
            }
        } catch (error: MFDError.NetworkError) {
            val body = hideAllWidget()
            val failedLoad = body.failedLoad

            onBody(
                body.copy(
                    failedLoad = failedLoad.copy(
                        data = failedLoad.data.copy(
                            isVisible = true
                        )
                    )
                )
            )

            // Both online and offline failures show the failed-load section. Offline also opens
            // the sheet, whose retry runs refreshPage again with the same callbacks.
            if (error.isOffline) {
                MRTNoInternetFeature.showNoInternetSheet(
                    onRetryClicked = {
                        refreshPage(
                            onHeader = onHeader,
                            onBody = onBody,
                            onSessionExpired = onSessionExpired
                        )
                    }
                )
            }
        } catch (_: Exception) {
            // Any other exception shows the failed-load section, with no sheet or toast.
            val body = hideAllWidget()
            val failedLoad = body.failedLoad

            onBody(
                body.copy(
                    failedLoad = failedLoad.copy(
                        data = failedLoad.data.copy(
                            isVisible = true
                        )
                    )
                )
            )
        }
    }

    /**
     * Builds on page.ui.body.ui, the stored initial body, and returns it without emitting it.
     * Callers then set one section visible before passing it to onBody.
     */
    fun hideAllWidget(): MRTFleetListPageBodyUI {
        val body = page.ui.body.ui
        val available = body.fleetList

        return body.copy(
            fleetList = available.copy(
                ui = available.ui.copy(
                    availableFleetsShimmer = available.ui.availableFleetsShimmer.copy(
                        isVisible = false
                    )
                ),
                data = available.data.copy(
                    isVisible = false
                )
            ),
            failedLoad = body.failedLoad.copy(
                data = body.failedLoad.data.copy(
                    isVisible = false
                )
            ),
            serviceNotAvailable = body.serviceNotAvailable.copy(
                data = body.serviceNotAvailable.data.copy(
                    isVisible = false
                )
            ),
            pickupTimeTooSoon = body.pickupTimeTooSoon.copy(
                data = body.pickupTimeTooSoon.data.copy(
                    isVisible = false
                )
            )
        )
    }

    fun transformBody(fleetList: MRTFleetListData): MRTFleetListPageBodyUI {
        // indexId is the zero-based position in the server list. For example, the third fleet gets
        // 2.
        val item = fleetList.fleet.mapIndexed { index, fleet ->
            MRTFleetItemWidget(
                ui = MRTFleetItemWidgetUI(
                    icon = fleet.icon,
                    title = fleet.name,
                    capacity = fleet.capacity.toCapacityWidget(),
                    price = MRTFleetItemPriceWidget(
                        ui = MRTFleetItemPriceWidgetUI(
                            title = fleet.fare.total.display,
                            desc = fleet.description.text
                        ),
                        data = MRTFleetItemPriceWidgetData(
                            isVisible = fleet.available
                        )
                    ),
                    notAvailable = MRTFleetItemNotAvailableWidget(
                        ui = MRTFleetItemNotAvailableWidgetUI(
                            message = fleet.notAvailableInfo.orEmpty()
                        ),
                        data = MRTFleetItemNotAvailableWidgetData(
                            isVisible = !fleet.available
                        )
                    )
                ),
                data = MRTFleetItemWidgetData(
                    indexId = index,
                    fleet = fleet,
                    isEnabled = fleet.available
                )
            )
        }

        val body = page.ui.body
        val fleet = body.ui.fleetList

        return body.ui.copy(
            fleetList = fleet.copy(
                ui = fleet.ui.copy(
                    description = fleetList.description,
                    infoBanner = fleetList.information?.text.orEmpty(),
                    availableFleets = item,
                    availableFleetsShimmer = MRTShimmerUI(
                        isVisible = false
                    )
                ),
                data = fleet.data.copy(
                    isVisible = true
                )
            ),
            failedLoad = body.ui.failedLoad.copy(
                data = body.ui.failedLoad.data.copy(
                    isVisible = false
                )
            ),
            serviceNotAvailable = body.ui.serviceNotAvailable.copy(
                data = body.ui.serviceNotAvailable.data.copy(
                    isVisible = false
                )
            ),
            pickupTimeTooSoon = body.ui.pickupTimeTooSoon.copy(
                data = body.ui.pickupTimeTooSoon.data.copy(
                    isVisible = false
                )
            )
        )
    }

    /**
     * Returns a window only when START_TIME, END_TIME and MINUTE_STEP are all present, matched
     * without regard to case. A null list is treated as empty, so it yields null.
     */
    fun transformAvailableTime(errorData: List<MFDErrorValues>?): MRTAvailableTime? {
        val startTime = errorData.orEmpty()
            .find {
                it.key.equals(other = "START_TIME", ignoreCase = true)
            }
            ?.value ?: return null
        val endTime = errorData.orEmpty()
            .find {
                it.key.equals(other = "END_TIME", ignoreCase = true)
            }
            ?.value ?: return null
        // MINUTE_STEP must parse as an Int. "15" gives 15, while "15m" or "" makes the whole
        // result null.
        val minuteGap = errorData.orEmpty()
            .find {
                it.key.equals(other = "MINUTE_STEP", ignoreCase = true)
            }
            ?.value?.toIntOrNull() ?: return null

        return MRTAvailableTime(
            startTime = startTime,
            endTime = endTime,
            minuteStep = minuteGap
        )
    }

    /**
     * Returns the given coordinate when there is one, and otherwise the initial coordinate from
     * MRTCommonFeature.
     */
    suspend fun getCoordinateWithFailover(coordinate: MRTCoordinate?): MRTCoordinate {
        return coordinate ?: MRTCommonFeature.getInitialCoordinate()
    }
}
